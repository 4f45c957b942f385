package com.priverix._14stations;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;

/**
 * The rosary's prayers as text, read from an asset page in a WebView. Up and Back both return to
 * MainActivity.
 */
public class PrayingHolyRosary extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praying_holy_rosary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(" Holy Rosary");
        WebView webView = findViewById(R.id.rosaryWebView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/holy_rosary.html");
    }
}
