package com.priverix._14stations;

/** The fourteen Stations of the Cross. */
public class StationsHtmls extends AssetPageActivity {
    public StationsHtmls() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/stations.html", "Stations of the Cross");
    }
}
