/*
 * Shows one bundled HTML page in a WebView, using the asset path and title that DoctrineActivity
 * puts in the strHtml and strTitle extras. Back and up both start a new DoctrineActivity and
 * finish this screen, and onDestroy releases the ad and the WebView.
 */
package com.priverix._1doctr_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DoctrineHtmls extends AppCompatActivity {
    private WebView webView;
    /**
     * A path relative to the assets folder, such as doctrine_html/mass.html, taken from the
     * strHtml extra.
     */
    protected String htmlPath;
    protected String htmlTitle;
    Dialog dialog;
    AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        // go back to the doctrine list
         startActivity(new Intent(this, DoctrineActivity.class));

        finish();
        return true;
    }

    @Override
    public void onBackPressed(){
        // go back to the doctrine list on back pressed
        onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_html);
        // add back arrow to toolbar
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // get name of html file from calling activity
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            htmlPath = extras.getString("strHtml");
            htmlTitle = extras.getString("strTitle");
        }
        dialog = new Dialog(this);
        // The title gets a leading space. For example, strTitle MISSAL is shown as " MISSAL".
        setTitle(" " + htmlTitle);
        webView = findViewById(R.id.simpleWebView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // now call the html file
        webView.loadUrl("file:///android_asset/" + htmlPath);

        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with the overview mode setting above, this lays the page out at full width and
        // shows it zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);

        // Enable pinch to zoom without scrollbars
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // ********************************
        // FIND ADVIEW
        // ********************************
        adView = findViewById(R.id.id_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The ad and the WebView are destroyed before the superclass call, while their views still
        // exist.
        adView.destroy();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
