/*
 * Shows the splash frame animation, then opens MainActivity once every frame has had its time, and
 * finishes itself so Back does not return here. The launch is posted to the main looper and
 * removed again in onDestroy, so a splash destroyed early never starts MainActivity.
 */
package com.priverix._1firstpage;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;

public class BeginActivity extends AppCompatActivity {
    private Handler handler;
    private Runnable openMainRunnable;

    private void openMainActivity() {
        Intent intent = new Intent(BeginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView iv = findViewById(R.id.imageView);
        iv.setBackgroundResource(R.drawable.splash_animation);
        AnimationDrawable anim = (AnimationDrawable) iv.getBackground();
        anim.start();

        // Initialize Handler and Runnable in onCreate
        handler = new Handler(Looper.getMainLooper());
        openMainRunnable = () -> openMainActivity();

        // Calculate the total duration of the animation
        int totalDuration = 0;
        // Sums each frame's duration. For example, frames of 100, 200 and 300 ms give a 600 ms
        // delay, and an animation with no frames gives 0, so the launch is posted at once.
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            totalDuration += anim.getDuration(i);
        }

        // Schedule the task to open the new activity after the animation is complete
        handler.postDelayed(openMainRunnable, totalDuration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove the pending launch callback
        if (handler != null && openMainRunnable != null) {
            handler.removeCallbacks(openMainRunnable);
        }
    }
}
