package com.priverix._14stations;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.priverix._1firstpage.MainActivity;

/**
 * A page screen: shows one page from the app's assets in a WebView under the given title. Up and
 * Back go home to the main menu, which finished itself when it opened this page.
 */
public abstract class AssetPageActivity extends AppCompatActivity {
    private final String page;
    private final String title;

    /**
     * page is a path under the assets root, for example "pages/help.html".
     */
    protected AssetPageActivity(String page, String title) {
        this.page = page;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_page);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The leading space is shown in front of the title.
        setTitle(" " + title);
        WebView webView = findViewById(R.id.pageWebView);
        webView.loadUrl("file:///android_asset/" + page);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // A fresh main menu is started, because the earlier one is no longer on the stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does the same as Up, so it always lands on a new main menu.
        onSupportNavigateUp();
    }
}
