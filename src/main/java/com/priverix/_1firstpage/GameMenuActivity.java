/*
 * Start menu: shows the best score, animates a pointing hand while the window has focus, and on a
 * play tap sounds a sample and opens the level screen. Close and Back both go to MainActivity. The
 * sound pool is built in onCreate and released in onDestroy, which also clears the static
 * soundPlayed flag; that flag is separate from the level screen's flag of the same name.
 */
package com.priverix._1firstpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;

public class GameMenuActivity extends AppCompatActivity {
    SharedPreferences prefs;
    String prefName = "MyPref1";
    String scoreKey = "ScoreID";
    /**
     * Last score read from the "MyPref1" preferences under "ScoreID", or 0 when absent.
     */
    static int savedScore;
    RelativeLayout gameActivityLayout;
    private ImageButton pointingHand;
    private ImageButton playButton;
    private final float VOLUME = 0.5f;
    private final float RATE = 1.0f;
    ImageView life1;
    ImageView life2;
    ImageView life3;
    ImageView life4;
    ImageView life5;
    int soundId;
    private SoundPool soundPool;
    static boolean soundPlayed;
    private AudioManager audioManager = null;
    RelativeLayout playLayout;
    /**
     * Compared with savedScore in onCreate, and the larger of the two is shown.
     */
    static int highScore;
    TextView highScoreText;
    GameMenuActivity self = this;

    private void onPlayClick(View view)
    {
        // The sample starts looping, and the 400 ms sleep blocks the UI thread so it is heard
        // before the level screen opens and finish leads to onDestroy releasing the pool.
        playSound(soundId);
        SystemClock.sleep(400);
        startActivity(new Intent(self, GameLevelActivity.class));
        finish();
    }
    private void onCloseClick(View view)
    {
        onSupportNavigateUp();
    }

    /**
     * Runs 50 ms after each focus change: gaining focus restarts the movehand animation, and
     * losing it clears the animation.
     */
    private void animatePointingHand(boolean hasFocus){
        if (hasFocus) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.movehand);
            pointingHand.startAnimation(animation);
        } else {
            pointingHand.clearAnimation();
        }
    }
    private void playSound(int id)
    {
        // With loop -1 the sample repeats until the pool is released, so the flag keeps repeated
        // taps from stacking loops.
        if (!soundPlayed)
        {
            soundPool.play(id,VOLUME,VOLUME,  0,  -1, RATE);
            soundPlayed = true;
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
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
        // Make the activity full-screen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Set the content view
        setContentView(R.layout.activity_game_menu);
        // Initialize UI components
        highScoreText = findViewById(R.id.highScoreVal);
        playButton = findViewById(R.id.play);
        // Initialize SharedPreferences for storing user scores
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);

        savedScore = prefs.getInt(scoreKey, 0);
        // Display the highest score
        highScoreText.setText("" + (highScore > savedScore ? highScore : savedScore));

        initSound();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
        soundPlayed = false;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // initViews runs on every start and needs playButton, which onCreate has already found.
        initViews();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Use a handler to delay the pointing hand animation
        new Handler().postDelayed(
                () -> animatePointingHand(hasFocus),
                50 // Adjust delay as needed
        );
    }

    /**
     * Rebinds the layouts, the hand and the life images, and sets the play and close listeners.
     */
    public void initViews(){
        gameActivityLayout = findViewById(R.id.game_activity);
        // Set click listener for the play button
        playButton.setOnClickListener(this::onPlayClick);
        findViewById(R.id.closeGame).setOnClickListener(this::onCloseClick);
        pointingHand = findViewById(R.id.pointing_hand);

        life1 = findViewById(R.id.gameLife1);
        life2 = findViewById(R.id.gameLife2);
        life3 = findViewById(R.id.gameLife3);
        life4 = findViewById(R.id.gameLife4);
        life5 = findViewById(R.id.gameLife5);

        // Initialize the RelativeLayout
        playLayout  = findViewById(R.id.playLayout);
    }

    /**
     * The pool allows 3 simultaneous streams. Unlike the level screen, no load listener is set
     * here; the sample is played only on a play tap.
     */
    public void initSound(){

        // Initialize the audio manager for managing audio playback
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Set the appropriate audio stream for volume control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Create a new SoundPool for loading and playing sound effects
        soundPool = new SoundPool (3, AudioManager.STREAM_MUSIC, 0);
        // Initialize the sound effect for the button click
        soundId = soundPool.load(this, R.raw.game_bgd2, 1);
    }

}
