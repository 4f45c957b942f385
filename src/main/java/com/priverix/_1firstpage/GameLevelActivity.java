/*
 * Level picker: tapping the easy, medium or hard panel starts GamePlayActivity with that level's
 * CSV path, level index and time value, then finishes this screen. A looping background sample
 * plays once it has loaded, guarded by the static soundPlayed flag that onDestroy clears when it
 * releases the pool. The volume button mutes or unmutes the music stream, and the question button
 * shows a help snackbar. The Game Zop button fetches a text response on a background thread and
 * opens a web page when that text allows it. Views and listeners are bound again in each onStart
 * and onResume.
 */
package com.priverix._1firstpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class GameLevelActivity extends AppCompatActivity{
     RelativeLayout playLayout;
    RelativeLayout gameActivityLayout;
    protected LinearLayout easyLayout;
    protected LinearLayout mediumLayout;
    protected LinearLayout hardLayout;
     ImageButton volumeButton;
     ImageButton questionButton;
     ImageButton gameZopButton;

     /**
      * Sample id returned by load in initSound; the load listener set in onCreate plays it.
      */
     int soundId;
    private SoundPool soundPool;
    private final float VOLUME = 0.5f;
    private AudioManager audioManager = null;
    /**
     * Whether this screen has the music stream unmuted; it starts true in the constructor, so the
     * first volume tap mutes.
     */
    private boolean soundOn;
    private Intent intent;
    TextView highScoreText;

      AdView adView;
      /**
       * Static; set while the background sound plays, so it plays once at a time, and cleared
       * when the screen releases its pool.
       */
      static boolean soundPlayed;
      final ArrayList[] easyLevelData = {null};
      final ArrayList[] mediumLevelData = {null};

     GameLevelActivity self = this;

    public GameLevelActivity() {
        soundOn = true;
        intent = new Intent();
    }
    private static void dismissSnackbar(Snackbar snackbar, View v)
    {
       snackbar.dismiss();
    }

    /**
     * The three handlers differ only in their arguments: the CSV asset path, level index 0, 1 or
     * 2, and a time value that falls from 250 to 150 as the level gets harder.
     */
    private void onEasyClick(View view) {
        startGame("game_data_csv/easy_data.csv", 0, 250);
    }

    private void onMediumClick(View view) {
        startGame("game_data_csv/medium_data.csv", 1, 200);
    }

    private void onHardClick(View view) {
        startGame("game_data_csv/hard_data.csv", 2, 150);
    }

    /**
     * Runs on the thread started by onGameZopClick. Each line of the response body is appended to
     * the caller's builder with a newline. If connecting or reading throws, the exception is
     * printed and whatever was read so far, possibly nothing, is still tested below.
     */
    private void fetchGameZop(StringBuilder response, final String[] openOrClose){
        try {
            // Open a connection to the URL
            URL url = new URL("https://www.app-backend.example/gamezop");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Set the request method to GET (which is the default for connections)
            connection.setRequestMethod("GET");
            // Connect to the server
            connection.connect();
            // Read the response from the server
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line).append("\n");
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw text is also stored in openOrClose[0] and logged.
        String responseText = response.toString();
        openOrClose[0] = responseText;
        Log.d("HHH", "" + openOrClose[0]);
        // A plain substring test: any response containing "open" or the digit 1 anywhere, such as
        // "1\n" or "closed 10", opens the page, while an empty response opens nothing.
        if (responseText.contains("open".toLowerCase()) || responseText.contains("1".toLowerCase())) {
            // Open the link (e.g., in a web browser)
            try {
                URL url = new URL("https://GAMEZOP_PROPERTY_ID.play.gamezop.com/");
                // An ACTION_VIEW intent for the https URI lets the system pick a browser or other
                // handler.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(String.valueOf(url))));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    private void onGameZopClick(View view)
    {
          // Only the connectivity check runs on the main thread; the blocking HTTP work goes to a
          // new thread. When offline, a snackbar asks the user to connect.
          if (isNetworkConnected())
        {

            // Starts as "close" and is overwritten with the response text by fetchGameZop.
            final String[] openOrClose = {"close"}; // This will be updated based on the response
            final StringBuilder response = new StringBuilder();

                new Thread(() -> {
                   fetchGameZop(response, openOrClose);
                }).start();

        }else{
              showSnackbar(view, "Connect To Internet Data &", "  Try Again");
          }
    }

    @SuppressLint("ResourceAsColor")
    private void onVolumeClick(View view)
    {
        // Mute and unmute act only on Android M and later; below that, only the icon and soundOn
        // change. Either way a snackbar points to the hardware volume keys.
        if (soundOn)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            volumeButton.setImageResource(R.drawable.no_spk);
            soundOn = false;
        }else{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_UNMUTE,0);
                volumeButton.setImageResource(R.drawable.spk);
                soundOn = true;
        }
        showSnackbar(view, "You May Also Adjust;The Volume via Side Button", "  Ok");
    }

    @SuppressLint("ResourceAsColor")
    private void onQuestionClick(View view)
    {
        String message = "Each Level contents timed bible questions.json; Answer each question on Time";
        showSnackbar(view, message, "  Ok");
    }

    /**
     * The new intent replaces the field and carries the extras "path", "level" and "time";
     * finishing takes this screen off the back stack.
     */
    private void startGame(String pathname, int levelNo, int timeDuration){
        intent = new Intent(getApplicationContext(), GamePlayActivity.class);
        intent.putExtra("path", pathname);
        intent.putExtra("level", levelNo);
        intent.putExtra("time", timeDuration);
        startActivity(intent);
        finish();
    }
    private void playSound(int id)
    {
        // A loop value of -1 makes SoundPool repeat the sample until it is stopped or released;
        // the static flag stops a second load event or another instance of this screen from
        // starting another loop.
        if (!soundPlayed)
        {
            soundPool.play(id, VOLUME, VOLUME,  0,  -1, 1);
            soundPlayed = true;
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The snackbar is always anchored on mediumLayout, so initViews must have run first. It stays
     * until its action is tapped, sits 680 px above the bottom, and shows strMessage, which
     * replaces the "LookUp:" text passed to make.
     */
    @SuppressLint("ResourceAsColor")
    private void showSnackbar(View view, String strMessage, String strAction){
        // Set up the snackbar
        Snackbar snackbar = Snackbar.make(mediumLayout, ("LookUp:" +
                "          " + strMessage), Snackbar.LENGTH_INDEFINITE);

        // Get the Snackbar view
        View snackbarView = snackbar.getView();
        // Get the layout parameters of the Snackbar view as FrameLayout.LayoutParams
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // Set the bottom margin to control vertical positioning
        layoutParams.bottomMargin = 680;
        // Apply the updated layout parameters to the Snackbar view
        snackbarView.setLayoutParams(layoutParams);
        snackbarView.setBackgroundColor(Color.RED);
        // Modify the Snackbar text and action
        TextView snackbar_text = snackbar.getView().findViewById(R.id.snackbar_text);
        TextView snackbar_action = snackbar.getView().findViewById(R.id.snackbar_action);

        // Set text size and content
        snackbar_text.setTextSize(16);
        snackbar_text.setText(strMessage);
        // Set text color
        snackbar_text.setTextColor(Color.WHITE);

        // Set action text and style
        snackbar_action.setTextSize(18);
        snackbar_action.setTextColor(Color.BLACK);
        snackbar_action.setBackgroundColor(Color.LTGRAY);
        snackbar_action.setGravity(Gravity.CENTER_VERTICAL);
        // Set the action for the Snackbar
        snackbar.setAction(strAction, v -> dismissSnackbar(snackbar, v));

        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Each handler is a method reference, so calling this again just replaces the previous
     * listeners.
     */
    private void setClickListeners() {
        easyLayout.setOnClickListener(this::onEasyClick);
        mediumLayout.setOnClickListener(this::onMediumClick);
        hardLayout.setOnClickListener(this::onHardClick);
        gameZopButton.setOnClickListener(this::onGameZopClick);
        volumeButton.setOnClickListener(this::onVolumeClick);
        questionButton.setOnClickListener(this::onQuestionClick);
    }

    /**
     * Called from both onStart and onResume. The layout is set in onCreate, so these lookups find
     * views, and repeated calls rebind the same views and listeners.
     */
    public void initViews(){

        easyLayout = findViewById(R.id.easyPlayLayout);
        mediumLayout = findViewById(R.id.mediumPlayLayout);
        hardLayout = findViewById(R.id.hardPlayLayout);
        gameZopButton = findViewById(R.id.id_game_zop);
        volumeButton = findViewById(R.id.vol);
        questionButton = findViewById(R.id.questn);
        gameActivityLayout = findViewById(R.id.game_activity);

        setClickListeners();

        // Initialize the RelativeLayout
        playLayout  = findViewById(R.id.playLayout);


    }
    /**
     * Makes the volume keys control the music stream, then builds a pool of at most 3 simultaneous
     * streams and starts an asynchronous load of the background sample.
     */
    public void initSound(){

        // Initialize the audio manager for managing audio playback
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Set the appropriate audio stream for volume control
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Create a new SoundPool for loading and playing sound effects
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundPool.release();
        // Create a new SoundPool for loading and playing sound effects
        soundPool = new SoundPool (3, AudioManager.STREAM_MUSIC, 0);
        // Initialize the sound effect for the button click
        soundId = soundPool.load(this, R.raw.game_bgd2, 1);

    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back opens the menu screen and finishes this one, instead of returning to whatever
        // started it.
        startActivity(new Intent(getApplicationContext(), GameMenuActivity.class));
        finish();
        super.onBackPressed();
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
        setContentView(R.layout.activity_game_level);

        // Initialize UI components
        highScoreText = findViewById(R.id.highScoreVal);
        adView = findViewById(R.id.id_adView);
        // Load ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // initSound must run before the listener is attached, since it creates the pool the
        // listener is set on.
        initSound();
        // Plays once the sample has loaded, and only if soundPlayed is not already set.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> playSound(soundId));
    }

    @Override
    protected void onDestroy() {
        // Releasing the pool stops the looping sample, and clearing the static flag lets the next
        // instance of this screen play it again.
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
        initViews();
    }

    @Override
    protected void onStart() {
        initViews();
        super.onStart();
    }
}
