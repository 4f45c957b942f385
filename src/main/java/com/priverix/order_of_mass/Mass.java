package com.priverix.order_of_mass;

import com.priverix._14stations.AssetPageActivity;

/** The parts of the Mass in order. */
public class Mass extends AssetPageActivity {
    public Mass() {
        // The path is relative to assets. The title shows in the action bar.
        super("pages/order_of_mass.html", "Order of Mass");
    }
}
