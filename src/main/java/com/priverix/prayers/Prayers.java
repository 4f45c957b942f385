package com.priverix.prayers;

import com.priverix._14stations.AssetPageActivity;

/** Common prayers and a novena. */
public class Prayers extends AssetPageActivity {
    public Prayers() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/prayers.html", "Prayers");
    }
}
