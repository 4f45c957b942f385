package com.priverix._14stations;

/** Prayers and hymns for Adoration and Benediction. */
public class BenedictionHtmls extends AssetPageActivity {
    public BenedictionHtmls() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/benediction.html", "Adoration and Benediction");
    }
}
