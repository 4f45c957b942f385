package com.priverix._14stations;

/** How to use the app (options menu). */
public class Helphtml extends AssetPageActivity {
    public Helphtml() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/help.html", "Help");
    }
}
