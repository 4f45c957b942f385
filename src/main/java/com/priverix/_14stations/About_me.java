package com.priverix._14stations;

/** The About page (options menu). */
public class About_me extends AssetPageActivity {
    public About_me() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/about_me.html", "About");
    }
}
