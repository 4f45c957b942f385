package com.priverix._14stations;

/** The rosary's prayers as text (rosary screens' menu and the main menu's rosary chooser). */
public class PrayingHolyRosary extends AssetPageActivity {
    public PrayingHolyRosary() {
        // This page sits at the assets root, not under pages/.
        super("holy_rosary.html", "Holy Rosary");
    }
}
