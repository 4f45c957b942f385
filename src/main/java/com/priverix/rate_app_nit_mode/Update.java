package com.priverix.rate_app_nit_mode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the app's online page (privacy policy and update news) in the browser, then closes.
 * The main menu starts it only when a network is connected.
 */
public class Update extends AppCompatActivity {
    static final String PAGE_URL = "https://www.appsite.example/privacy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Opens in whichever app handles ACTION_VIEW for this address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE_URL)));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can open the address.
            Toast.makeText(this, "No browser to open the page", Toast.LENGTH_SHORT).show();
        }
        // Closes whether or not the page opened.
        finish();
    }
}
