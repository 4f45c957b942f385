/*
 * Shows pages/additional_info.html titled Additional Info through AssetPageActivity.
 */
package com.priverix._14stations;

/** The Info tile's page. */
public class Additional_Info extends AssetPageActivity {
    public Additional_Info() {
        super("pages/additional_info.html", "Additional Info");
    }
}
