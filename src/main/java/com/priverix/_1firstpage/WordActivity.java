package com.priverix._1firstpage;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.priverix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordActivity extends AppCompatActivity {
    private GridLayout gameGrid;
    private ProgressBar timerBar;
    private List<Button> cardButtons;
    private CountDownTimer countDownTimer;
    private Button selectedButton = null;
    /**
     * Equals the number of distinct images, since imageIds lists each of the eight drawables
     * twice.
     */
    private static int pairsToWin = 8;
    private int pairsFound = 0;
    private int score = 0;
    /**
     * Sixteen entries fill a 4-wide board; each drawable appears exactly twice, and the tag
     * compare in onCardClicked relies on that pairing.
     */
    private int[] imageIds = {
            R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
            R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8,
            R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4,
            R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8
    };
    private TextView scoreText,timerText, lifeText,levelText;
    /**
     * Lives live in a static field, so the count outlives this activity instance and is shared by
     * every instance of it.
     */
    public static class Lives{


        static int lives=5;

    }
    private int level=1;

    private Animation particleAnim, touchAnim,wrongAnim;
    private MyParticleView particleView;
    private Handler handler;
    private Runnable animationTicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        // Initialize views and set up game
        gameGrid = findViewById(R.id.gameGridLayout);
        scoreText = findViewById(R.id.scoreTextView);
        lifeText = findViewById(R.id.lifeCountTextView);
        timerBar = findViewById(R.id.progressBar);
        timerText = findViewById(R.id.timerTextView);
        levelText = findViewById(R.id.levelTextView);
        cardButtons = new ArrayList<>();

        particleAnim = AnimationUtils.loadAnimation(this, R.anim.particle_effect);
        touchAnim = AnimationUtils.loadAnimation(this, R.anim.touch_effect);
        wrongAnim = AnimationUtils.loadAnimation(this, R.anim.particle_effect2);

        particleView = findViewById(R.id.particleView);
        handler = new Handler();

        // Reposts itself every 16 ms, roughly 60 frames a second, until onDestroy removes it.
        animationTicker = new Runnable() {
            @Override
            public void run() {
                particleView.animate(16); // ~60fps
                handler.postDelayed(this, 16);
            }
        };
        handler.post(animationTicker);

        // Load game state and initialize game
        loadState();
        buildBoard();
        startTimer();
    }

    private void startRound() {
        loadState();
        buildBoard();
        startTimer();
    }

    /**
     * Rebuilds the whole board. Views and the button list are cleared first so repeated rounds
     * don't stack cards, and a new board starts with no pairs found.
     */
    private void buildBoard() {
        gameGrid.removeAllViews();
        cardButtons.clear();
        pairsFound = 0;

        List<Integer> imageIdList = new ArrayList<>();
        for (int id : imageIds) imageIdList.add(id);
        Collections.shuffle(imageIdList);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Quarter of the width minus a 24th. At 1080 px that is 270 - 45 = 225 px per card,
        // leaving room for the margins.
        int cardWidth = screenWidth / 4 - screenWidth / 24; // account for margins
        int cardHeight = cardWidth;

        for (int i = 0; i < imageIdList.size(); i++) {
            Button card = new Button(this);
            card.setLayoutParams(new ViewGroup.LayoutParams(cardWidth, cardHeight));
            card.setBackgroundResource(imageIdList.get(i));
            card.setId(View.generateViewId());
            // The tag holds the drawable id, and two cards match when their tags are equal.
            card.setTag(imageIdList.get(i));
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCardClicked(card);
                }
            });

            // Create a CardView to wrap the button
            CardView cardView = new CardView(this);
            cardView.setCardBackgroundColor(Color.WHITE);
            cardView.setRadius(8);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cardWidth;
            params.height = cardHeight;
            // At 225 px this gives an 11 px margin on each side of the card.
            int margin = (int) (cardWidth * 0.05); // 5% of cardWidth as margin

            params.setMargins(margin, margin, margin, margin);

            cardView.setLayoutParams(params);
            cardView.addView(card);
            cardButtons.add(card);

            gameGrid.addView(cardView);
        }
    }

    /**
     * The first tap stores the card in selectedButton. The second tap either matches or misses,
     * and both outcomes resolve after a 200 ms delay.
     */
    private void onCardClicked(Button card) {


        // Prevent double taps on the same card or already matched
        if (!card.isClickable() || card.getVisibility() == View.GONE || card == selectedButton) {

            card.startAnimation(wrongAnim);

            return;
        }

        if (selectedButton == null) {
            // First card selected
            selectedButton = card;
            card.startAnimation(touchAnim);
        } else {
            // Second card selected
            // The pair leaves the selection at once, so a tap within the delay starts a new one.
            Button first = selectedButton;
            selectedButton = null;
            if (first.getTag().equals(card.getTag())) {

                card.setClickable(false);
                first.setClickable(false);
                // Button tag's match, handle the matched pair
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPairMatched(card, first);
                    }
                },200);
                card.startAnimation(particleAnim);
                first.startAnimation(particleAnim);
            } else {

                // Clears any newer selection first, as the board starts again. While lives
                // remain, one is taken and the wrong-move dialog shows the new count; at zero the
                // game resets instead.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedButton = null;
                        if (Lives.lives > 0) {
                            Lives.lives -= 1; // Decrement lives
                            onWrongMove(Lives.lives); // Handle wrong move
                        } else {

                            showDialog("Oops You Missed It","Keep Trying","OK");

                            resetGame();
                        }

                    }
                },200);

                card.startAnimation(wrongAnim);
                first.startAnimation(wrongAnim);


            }

        }
    }

    /**
     * Hides both cards of the pair and bursts particles at their centres.
     */
    private void onPairMatched(Button card, Button first) {
        // Hide buttons and cards for matching pairs
        card.setVisibility(View.GONE);
        first.setVisibility(View.GONE);


        // Get card's position for particle system
        int[] location = new int[2];
        card.getLocationOnScreen(location);
        // Turns the top-left screen position into the centre. A 225-px card at x=40 gives a centre
        // x of 152.
        int cardCenterX = location[0] + card.getWidth() / 2;
        int cardCenterY = location[1] + card.getHeight() / 2;


        int[] secondLocation = new int[2];
        first.getLocationOnScreen(secondLocation);
        int secondCardCenterX = secondLocation[0]+first.getWidth()/2;
        int secondCardCenterY = secondLocation[1]+first.getHeight()/2;


        // Spawn particle burst
        particleView.spawnBurst(cardCenterX, cardCenterY, Color.RED); // Customize color
        particleView.spawnBurst(secondCardCenterX,secondCardCenterY,Color.RED);

        // Update game stats
        pairsFound++;
        score += 10;
        updateHud();

        Log.d("HHH ",pairsFound+" TOTAL_REMOVED_PAIRS "+pairsToWin);
        // Check if game is won
        if (pairsFound == pairsToWin) {
            // Reset pairs and show win dialog
            pairsFound=0;

            showWinDialog("Awesome You Win!","Check Out Nice Matching Pair","Next Level");
            // The timer is stopped so it can't take a life while the win dialog is showing.
            countDownTimer.cancel();
        }

    }

    /**
     * Saves state before the dialog, because Continue calls startRound, which reloads everything
     * from SharedPreferences.
     */
    private void onWrongMove(int lives) {
        // Stop the countdown, save state and show the wrong-move dialog
        countDownTimer.cancel();
        saveState();
        updateHud();

        new AlertDialog.Builder(this)
                .setTitle("Oops wrong Move!")
                .setMessage("You've "+lives+" Life Left\nYour Score: "+score)
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        lifeText.setText(buildLifeString(lives));
                        updateHud();
                        startRound();
                        // After the round restarts, zero lives adds the game-over dialog on top.
                        if (lives==0){
                            showDialog("Game Over!","Timing is Very Important","Try Again");

                        }

                    }
                })
                .setCancelable(false).show();
    }

    private void updateHud() {
        // Update life text, score, and level display
        lifeText.setText(buildLifeString(Lives.lives));
        scoreText.setText("Score: " + score);
        levelText.setText("L: " + level);
    }

    /**
     * Lives, score, pairsFound and level all persist under the "GameState" preferences. startRound
     * restores them from there.
     */
    private void saveState() {
        // Save current game state to SharedPreferences
        SharedPreferences prefs = getSharedPreferences("GameState", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("life", Lives.lives);
        editor.putInt("score", score);
        editor.putInt("pairsFound", pairsFound);
        editor.putInt("level", level);
        editor.apply();
    }

    /**
     * Defaults of 5 lives, score 0 and level 1 apply when nothing has been saved yet.
     */
    private void loadState() {
        Log.d("WordActivity", "Loading game state...");
        // Load game state from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("GameState", MODE_PRIVATE);
        Lives.lives = prefs.getInt("life", 5);
        score = prefs.getInt("score", 0);
        level = prefs.getInt("level", 1);
        pairsFound = prefs.getInt("pairsFound", 0);
        updateHud(); // Update HUD with loaded state
        Log.d("WordActivity", "Game state loaded.");
    }

    /**
     * Resets the stats and saves them before starting a round, since startRound reloads from prefs.
     */
    private void resetGame() {
        // Reset game stats, lives, and timer
        pairsFound = 0;
        score = 0;
        Lives.lives = 5;
        saveState();
        updateHud();
        if (countDownTimer != null) countDownTimer.cancel(); // Cancel existing timer
        startRound(); // Restart the game
        Log.d("WordActivity", "Game reset.");
    }

    private void showDialog(String message, String sub, String button){
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(sub)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The button label decides the action. "Next Level" raises and saves the
                        // level, "OK" just restarts, and "Try Again" restores five lives and
                        // resets.
                        if (button.equalsIgnoreCase("Next Level")){
                            level ++;
                            saveState();
                            startRound();
                        }
                        if (button.equalsIgnoreCase("OK")) {

                            startRound();

        }
                        if (button.equalsIgnoreCase("Try Again")){
                            Lives.lives=5;
                            saveState();
                            updateHud();
                            resetGame();
                        }


                    }
                })

                .setCancelable(false).show();
    }

    private void showWinDialog(String message, String sub, String button){
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setMessage(sub)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        level ++;
                        saveState();
                        startRound();

                    }
                })
                .setCancelable(false).show();
    }

    private String buildLifeString(int lives) {
        // Build and return string representing life count
        StringBuilder lifeString = new StringBuilder();
        for (int i = 0; i < lives; i++) {
            lifeString.append("🍎"); // Icon for life
        }
        return lifeString.toString();
    }

    /**
     * Cancels any running timer first so only one countdown can take lives at a time.
     */
    private void startTimer() {
        Log.d("WordActivity", "Starting timer...");
        // Start or reset the countdown timer
        if (countDownTimer != null) countDownTimer.cancel(); // Cancel existing timer
        // The bar's max matches the 30 s timer, so progress counts down from full to empty in
        // milliseconds.
        timerBar.setMax(30000); // 30 seconds
        countDownTimer = new CountDownTimer(30000, 100) {
            public void onTick(long millisUntilFinished) {

                // Update timer display and progress bar
                timerBar.setVisibility(View.VISIBLE);
                timerText.setText("Time: " + millisUntilFinished / 1000);
                timerBar.setProgress((int) millisUntilFinished);
            }

            // Running out of time costs a life just like a wrong pair. With no lives left it shows
            // game over.
            public void onFinish() {
                // Handle timer finish, reduce active life, and handle game over or restart
                timerBar.setVisibility(View.GONE);

                if (Lives.lives > 0) {

                    Lives.lives -= 1; // Decrement lives
                    onWrongMove(Lives.lives); // Handle wrong move
                }else {
                    showDialog("Game Over!","Timing is Very Important","Try Again");

                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting ticker so it doesn't keep running against a destroyed view.
        handler.removeCallbacks(animationTicker);
        countDownTimer.cancel();
    }
}
