/*
 * Shows a sheet-music image read from a file on external storage, named by the "GIF" extra, over a
 * fixed drawable background; back and up both return to Hymn0.
 */
package com.priverix.hymnz;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;

public class Gif extends AppCompatActivity {

    /**
     * Static, so the name outlives the activity: an intent without extras reuses the last name
     * shown.
     */
    private static String gifName = "";

    private ImageView gifView;
    final String gifDirectory = "/Android/data/com.mycatholicapps/gifs/";

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Hymn0.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        setTitle("SHEET MUSIC");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gifName = extras.getString("GIF");
        }


        gifView = findViewById(R.id.img_gif);

        // The fixed drawable is only the backdrop; the picture is the named file in gifDirectory.
        gifView.setBackgroundResource(R.drawable.adoration_);
        // createFromPath returns null when the file cannot be read or decoded, which leaves only
        // the background drawable visible.
        gifView.setImageDrawable(Drawable.createFromPath(Environment.getExternalStorageDirectory() + gifDirectory + gifName));

    }
}
