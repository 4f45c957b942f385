/*
 * Runs a true/false quiz screen: question rows are comma-separated lines kept in questionData,
 * taken from a level's downloaded text cached in gamePrefs or from an asset file. One row at a
 * time is shown and spoken, and the thumb buttons grade it against the row's columns, raising
 * score or costing a life. A countdown on a background HandlerThread drains the progress bar and
 * costs a life at zero. Lives drive sounds, failure snackbars, rewarded-ad offers and the
 * game-over dialog. Much of the state is static (score, questionIndex, timeRemaining,
 * gameStopped), so it outlives recreate() and is shared by every instance in the process.
 */
package com.priverix._1firstpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.ump.FormError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class GamePlayActivity extends AppCompatActivity {
    /**
     * Set true only by stopGame and cleared in many places; countdownRunnable and resetRunnable do
     * nothing while it is true, and startGame skips speaking and binding the buttons.
     */
    static boolean gameStopped = false;
    /**
     * Counted in countdown steps of one 100 ms tick each, so the label shows timeRemaining / 10;
     * onCreate replaces it with the "time" extra, default 10.
     */
    static int timeLimit = 300;
    static int score = 0;
    static int highScore = 0;
    static boolean soundPlayed = false;
    private static String dataPath = "game_data_csv/easy_data.csv";
    /**
     * The whole question file; rows are separated by "\r\n", the ending both readAssetFile and the
     * download task write.
     */
    private static String questionData = "";
    private static int level = 0;
    static int timeRemaining = timeLimit;
    private static String explanation = "";
    private static String currentAnswer = "";
    private static String hintPrefix = "Hints: ";
    private static String currentQuestion = "";
    /**
     * Index of the row in questionData that startGame shows; the click handlers advance it before
     * grading and wrap it to 0 after the last row.
     */
    static int questionIndex = 0;
    /**
     * The same names are the keys under which DownloadQuestionsTask stores, and loadLevel reads,
     * each level's text in gamePrefs.
     */
    private static String[] levelNames = new String[]{"easy", "medium", "hard"};
    private final float quietVolume = 0.5f;
    private final float fullVolume = 1.0f;
    ImageView gameLife1;
    ImageView gameLife2;
    ImageView gameLife3;
    ImageView gameLife4;
    ImageView gameLife5;
    ImageView playLife1;
    ImageView playLife2;
    ImageView playLife3;
    ImageView playLife4;
    ImageView playLife5;
    ProgressBar progressBar;
    TextView progressText;
    RelativeLayout playLayout;
    TextView highScoreView;
    TextView questionText;
    private TextView correctView;
    private ImageButton thumbUpButton;
    private ImageButton thumbDownButton;
    private TextView questionNumberView;
    private TextView totalQuestionsView;
    private AudioManager audioManager = null;
    private SoundPool soundPool;
    private Handler handler;
    private HandlerThread handlerThread;
    private CountDownTimer questionTimer;
    /**
     * Whole seconds left on questionTimer, rounded up in onTick; resumeTimer restarts from this
     * value.
     */
    private long remainingSeconds;
    /**
     * Set by pauseTimer and cleared by resumeTimer and resetTimerState; it keeps a cancelled timer
     * from being cancelled or restarted twice.
     */
    private boolean timerSuspended;
    /**
     * Set when questionTimer runs out; while true, pauseTimer and resumeTimer leave the timer
     * alone.
     */
    private boolean rewardReady;
    private int bonusPoints;
    private ConsentManager consentManager;
    private RewardedInterstitialAd rewardedAd;
    boolean adRequested;
    private TextToSpeech tts;
    Snackbar snackbar;
    private ImageButton nextButton;
    private AnimationDrawable nextAnimation;
    /**
     * Five background clips loaded by loadSounds; the onStart listener starts only the one in slot
     * 2, looped.
     */
    int[] soundIds = new int[5];
    int jesuSoundId;
    int bellSoundId;
    int chaiSoundId;
    int continueSoundId;
    int gameOverSoundId;
    int coinSoundId;
    int lastSoundId;
    SharedPreferences gamePrefs;
    SharedPreferences scorePrefs;

    /**
     * One-element arrays so the lambdas and handlers can overwrite the last parsed row's fields in
     * place.
     */
    final long[] levelTimes = new long[1];
    final long[] delayMillis = new long[]{0};
    final String[] questionTexts = new String[]{""};
    final String[] answerTexts = new String[]{null};
    final String[] answerFlags = new String[]{null};
    final String[] spareTexts = new String[]{""};

    String prefName = "MyPref1";
    String scoreKey = "ScoreID";
    String lifeKey = "LifeID";
    GamePlayActivity self = this;
    AdView bannerAdView;
    /**
     * Starts at -1, so it reads 0 while exactly one instance has run onCreate without yet reaching
     * onDestroy.
     */
    static int activeInstances = -1;

    int timerStep = 1000;

    AlertDialog gameOverDialog = null;
    /**
     * Alpha given to a life icon that has been lost.
     */
    float dimAlpha = 0.15f;
    final ArrayList[] parsedRows = new ArrayList[]{null};
    final ArrayList[] parsedSecondRows = new ArrayList[]{null};
    /**
     * Makes MobileAds.initialize run at most once per instance, whether consent arrives at once or
     * later through onConsentUpdated.
     */
    private final AtomicBoolean adInitStarted = new AtomicBoolean(false);
    private final String watchLabel = "Watch";

    /**
     * Reward amount and type copied from the loaded ad when questionTimer finishes; updateLives
     * passes them to the ad dialog at three and one lives.
     */
    private static class RewardState {
        static int rewardAmount = 1;
        static String rewardType = "";
    }

    /**
     * Shared life count, shown by five icons; game over resets it to 5.
     */
    private static class LivesHolder {
        static int lives = 5;
    }

    /**
     * Static setter through which LoadCallback stores or clears the private rewardedAd field.
     */
    static void setRewardedAd(GamePlayActivity activity, RewardedInterstitialAd ad) {
        activity.rewardedAd = ad;
    }

    /**
     * Loop -1 repeats the clip until the stream is stopped or the pool released; the flag keeps a
     * second start from stacking another loop, and loadSounds and stopGame clear it.
     */
    private void playSoundOnce(int soundId) {
        if (!soundPlayed) {
            soundPool.play(soundId, quietVolume, quietVolume, 0, -1, 1.0f);
            soundPlayed = true;
        }
    }

    /**
     * Rejoins the lines with "\r\n" whatever endings the asset had, so startGame's split sees one
     * row per line. On IOException it returns the text gathered up to the last line read, or ""
     * when nothing was read.
     */
    private String readAssetFile(String path) {
        String fileContent = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.getApplicationContext().getAssets().open(path)));
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                builder.append(line).append("\r\n");
                line = reader.readLine();
                fileContent = builder.toString();
            }
            reader.close();
            fileContent = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileContent;
    }

    /**
     * stopGame releases the sound pool and quits the handler thread, so the screen is rebuilt with
     * recreate() rather than reused; gameStopped is cleared so the new instance's countdown can
     * run.
     */
    private void restartOnError() {
        stopGame();
        runOnUiThread(this::recreateActivity);
        gameStopped = false;
    }

    /**
     * Restarts questionTimer from remainingSeconds only when pauseTimer cancelled it and it had
     * not already finished.
     */
    private void resumeTimer() {
        if (!rewardReady && timerSuspended) {
            startCountdown(remainingSeconds);
            timerSuspended = false;
        }
    }

    /**
     * Keeps the larger of value and the stored best, e.g. stored 7 and value 4 leaves 7. The 200
     * ms sleep blocks the calling thread.
     */
    private void saveScore(int value) {
        scorePrefs = this.getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = scorePrefs.edit();
        editor.putInt(scoreKey, Math.max(value, scorePrefs.getInt(scoreKey, 0)));
        editor.apply();
        SystemClock.sleep(200L);
    }

    /**
     * On dismissal or failure to show, the used ad is dropped and another is requested if consent
     * allows; an earned reward goes to addBonusLives with the item's amount.
     */
    private void showRewardedAd() {
        if (rewardedAd == null) {
            Toast.makeText(this, "Oops Life Reward Not Ready", Toast.LENGTH_SHORT).show();
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                Log.d("GamePlayActivity", "onAdDismissedFullScreenContent");
                if (consentManager.canRequestAds()) requestRewardedAd();
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                rewardedAd = null;
                if (consentManager.canRequestAds()) requestRewardedAd();
            }
            @Override
            public void onAdShowedFullScreenContent() {}
        });
        rewardedAd.show(this, rewardItem -> addBonusLives(rewardItem.getAmount()));
    }

    private void speak(String text) {
        // Each call shuts down the engine before it and builds a new TextToSpeech, and the text is
        // spoken from the init callback once the engine reports its status.
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(this.getApplicationContext(), status -> speakText(text, status));
    }

    /**
     * Dropping every queued message on handler removes any pending resetRunnable or tickProgress
     * posts left from the question just graded.
     */
    private void applyLives(int lives) {
        updateLives(lives);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The timer is paused and callbacks cleared before consent is asked. handler is still null
     * here in onCreate, which cancelHandlerCallbacks allows for. When consent already permits ads,
     * initialization starts at once rather than waiting for onConsentUpdated.
     */
    private void initAds() {
        cancelHandlerCallbacks();
        pauseTimer();
        Log.d("GamePlayActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        consentManager = ConsentManager.getInstance(this.getApplicationContext());
        consentManager.requestConsent(this, this::onConsentUpdated);
        if (consentManager.canRequestAds()) initMobileAds();
    }

    /**
     * False when there is no active network or it is not connected.
     */
    private boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Starts a fresh 10-second questionTimer with both flags cleared, and dims the answer controls
     * until a snackbar action restores them.
     */
    private void resetTimerState() {
        dimControls();
        startCountdown(10L);
        timerSuspended = false;
        rewardReady = false;
    }

    /**
     * Always adds two lives, whatever the amount; the amount only accumulates in bonusPoints. From
     * 1 life the total is 3 ("2 LIVES ADDED"), from 3 it is 5 ("FULL LIFE RESTORED"); other totals
     * get no snackbar, and a total above 5 matches no branch of updateLives.
     */
    private void addBonusLives(int amount) {
        bonusPoints += amount;
        LivesHolder.lives += 2;
        if (LivesHolder.lives == 3) showSnackbar(thumbDownButton, "2 LIVES ADDED", " Continue ");
        else if (LivesHolder.lives == 5) showSnackbar(thumbDownButton, "FULL LIFE RESTORED", " Continue ");
        updateLives(LivesHolder.lives);
    }

    /**
     * Returns one less than its argument; the countdown uses it for the bar and the label.
     */
    static class Decrementer {
        public static int decrement(int value) {
            return value - 1;
        }
    }

    /**
     * Puts the statics back to a first-question state and frees the sound pool and handler thread;
     * neither may be used afterwards until loadSounds and startHandlerThread build new ones.
     */
    private void stopGame() {
        gameStopped = true;
        questionIndex = 0;
        soundPlayed = false;
        soundPool.stop(soundIds[3]);
        soundPool.release();
        handlerThread.quit();
    }

    /**
     * Cancels any earlier questionTimer so only one runs. Ticks every 50 ms; e.g. 9,950 ms left
     * gives 9 + 1 = 10 seconds in remainingSeconds.
     */
    private void startCountdown(long seconds) {
        TextView timerTextView = findViewById(R.id.timer);
        if (questionTimer != null) questionTimer.cancel();
        questionTimer = new CountDownTimer(seconds * 1000, 50L) {
            @Override
            public void onFinish() {
                // Recorded before the ad check, so it is set even when no ad is loaded.
                rewardReady = true;
                if (rewardedAd == null) return;
                runOnUiThread(() -> showAd());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = millisUntilFinished / 1000 + 1;
            }

            // Only copies the loaded ad's reward item into RewardState; nothing is shown here.
            private void showAd() {
                RewardItem rewardItem = rewardedAd.getRewardItem();
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
                Log.d("GamePlayActivity", "The rewarded interstitial ad is ready.");
                RewardState.rewardAmount = rewardAmount;
                RewardState.rewardType = rewardType;
            }
        }.start();
        // A finished answer's snackbar is removed once a new countdown starts.
        if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
    }

    private void showSnackbar(View anchor, String prefix, String text) {
        // LENGTH_INDEFINITE keeps the bar until its action runs or it is dismissed. The "LookUp:"
        // text is replaced below.
        snackbar = Snackbar.make(thumbUpButton, "LookUp:          " + prefix, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // A bottom margin of 680 pixels lifts the bar well above the screen's bottom edge; the
        // cast assumes the bar's parent uses FrameLayout parameters.
        layoutParams.bottomMargin = 680;
        snackbarView.setLayoutParams(layoutParams);
        snackbarView.setBackgroundColor(Color.RED);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        TextView actionTextView = snackbar.getView().findViewById(R.id.snackbar_action);
        textView.setTextSize(18);
        // hintPrefix is "Hints: " until checkAnswer clears it after a correct answer; from then on
        // every bar shows prefix alone.
        textView.setText(hintPrefix + prefix);
        textView.setTextColor(Color.WHITE);
        actionTextView.setTextSize(18);
        actionTextView.setTextColor(Color.BLACK);
        actionTextView.setBackgroundColor(Color.LTGRAY);
        actionTextView.setGravity(Gravity.CENTER_VERTICAL);
        // The action's label is passed on, so onSnackbarAction can tell "restore" from every other
        // label.
        snackbar.setAction(text, buttonView -> onSnackbarAction(text, buttonView));
        snackbar.show();
    }

    // Splits a CSV line on commas outside double quotes; lines shorter than five characters give null.
    public static ArrayList<String> splitCsvLine(String line) {
        int start = 0;
        ArrayList<String> fields = new ArrayList();
        if (line.length() < 5) return null;
        else {
            boolean outsideQuotes = true;
            int index = 0;
            while (true) {
                while (true) {
                    // The scan stops one short of the end and the rest becomes the last field.
                    // "Q,TRUE,x" gives "Q", "TRUE", "x", but a comma in the final position is
                    // never examined, so "a,b,c," gives "a", "b", "c,". Quote characters stay in
                    // the field text.
                    if (index >= line.length() - 1) {
                        fields.add(line.substring(start));
                        return fields;
                    }
                    if (line.charAt(index) == ',' && outsideQuotes) {
                        fields.add(line.substring(start, index));
                        start = index + 1;
                    } else if (line.charAt(index) == '"') outsideQuotes = !outsideQuotes;
                    ++index;
                }
            }
        }
    }

    /**
     * The answer buttons stay disabled until onSnackbarAction restores alpha and enabled state.
     */
    private void dimControls() {
        questionText.setAlpha(0.0f);
        thumbUpButton.setAlpha(0.15f);
        thumbDownButton.setAlpha(0.15f);
        progressBar.setAlpha(0.3f);
        progressText.setAlpha(0.3f);
        thumbUpButton.setEnabled(false);
        thumbDownButton.setEnabled(false);
    }

    /**
     * currentAnswer is set by onTrueClick or onFalseClick just before this call; "TRUE" or "FALSE"
     * speaks a correct message, anything else shows the row's explanation column.
     */
    private void checkAnswer() {
        dimControls();
        String normalized = currentAnswer.trim().toUpperCase();
        switch (normalized) {
            case "TRUE":
                hintPrefix = "";
                speak("True; Correct!;  Please; click next; to continue.");
                showSnackbar(thumbUpButton, "Correct!", "   Next >   ");
                break;
            case "FALSE":
                hintPrefix = "";
                speak("Correct!;  False;  click next; to continue.");
                showSnackbar(thumbDownButton, "Correct!", "   Next >   ");
                break;
            default:
                showSnackbar(thumbUpButton, "" + explanation, "   Next >   ");
                break;
        }
        showCorrectAnimation();
        gameStopped = false;
    }

    /**
     * The title depends only on whether bellSoundId is below 1. The dialog cannot be cancelled, so
     * its replay or level-select buttons are the way out.
     */
    private void showGameOverDialog(int finalScore) {
        SystemClock.sleep(200L);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (bellSoundId < 1) builder.setTitle("  = G a m e  O v e r ! =  ");
                else if (bellSoundId > 0) builder.setTitle(" ---= S c o r e  B o a r d =---  ");
        View dialogView = this.getLayoutInflater().inflate(R.layout.gameover_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        TextView scoreTextView = dialogView.findViewById(R.id.game_over_score);
        scoreTextView.setText("High Score \n" + finalScore);
        ImageButton replayButton = dialogView.findViewById(R.id.replay);
        RelativeLayout menuButton = dialogView.findViewById(R.id.rel_game_menu);
        // The dialog is skipped while the activity is finishing; the listeners below are still
        // attached to the inflated view.
        if (!isFinishing()) {
            gameOverDialog = builder.create();
            gameOverDialog.show();
        }
        menuButton.setOnClickListener(view -> onLevelSelectClick(view));
        replayButton.setOnClickListener(view -> onReplayClick(view));
    }

    /**
     * Reads the asset at dataPath; the finally clears gameStopped whatever readAssetFile returns.
     */
    private void loadQuestionData() {
        try {
            questionData = this.readAssetFile(dataPath);
        } finally {
            gameStopped = false;
        }
    }

    /**
     * getAndSet returns the previous value, so only the first call initializes. The first rewarded
     * ad is requested once initialization completes.
     */
    private void initMobileAds() {
        if (adInitStarted.getAndSet(true)) return;
        MobileAds.initialize(this, initializationStatus -> requestRewardedAd());
    }

    /**
     * Offline, nothing is offered. Otherwise a dialog with the reward details appears, and only
     * its start event shows the loaded ad.
     */
    private void showRewardedInterstitial(int rewardAmount, String rewardType) {
        if (!isOnline()) return;
        AdDialogFragment adDialog = AdDialogFragment.newInstance(rewardAmount, rewardType);
        adDialog.setAdEventListener(new AdDialogFragment.AdEventListener() {
            @Override
            public void onAdStarting() {
                Log.d("GamePlayActivity", "The rewarded interstitial ad is starting.");
                showRewardedAd();
            }
            @Override
            public void onAdSkipped() {
                Log.d("GamePlayActivity", "The rewarded interstitial ad was skipped before it starts.");
            }
        });
        adDialog.show(this.getSupportFragmentManager(), "AdDialogFragment");
    }

    /**
     * A form error is only logged; ads still start if the stored consent state allows them.
     */
    private void onConsentUpdated(FormError formError) {
        if (formError != null) Log.w("GamePlayActivity", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        if (consentManager.canRequestAds()) initMobileAds();
        if (consentManager.isPrivacyOptionsRequired()) invalidateOptionsMenu();
    }

    /**
     * Both branches reload the level, which re-runs startGame on the row at questionIndex, now the
     * next one. Every label but "restore" also restores the controls and posts resetRunnable 300
     * ms later to start that row's countdown.
     */
    private void onSnackbarAction(String text, View view) {
        if (tts.isSpeaking()) {
            tts.stop();
            tts.shutdown();
        }
        if (text.equals("restore")) {
            loadLevel(dataPath, level, timeLimit);
        } else {
            loadLevel(dataPath, level, timeLimit);
            questionText.setAlpha(1.0f);
            thumbUpButton.setAlpha(1.0f);
            thumbDownButton.setAlpha(1.0f);
            progressBar.setAlpha(1.0f);
            progressText.setAlpha(1.0f);
            snackbar.dismiss();
            handler.postDelayed(resetRunnable, 300L);
            thumbUpButton.setEnabled(true);
            thumbDownButton.setEnabled(true);
        }
    }

    /**
     * The static score is zeroed before leaving, so the next game starts from 0.
     */
    private void onLevelSelectClick(View view) {
        score = 0;
        Intent intent = new Intent(getApplicationContext(), GameLevelActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The " RePlay? " action reloads the current level through onSnackbarAction.
     */
    private void onReplayClick(View view) {
        if (!isFinishing()) {
            gameOverDialog.dismiss();
            showSnackbar(thumbDownButton, "", " RePlay? ");
        }
    }

    /**
     * The outcome goes to LoadCallback, which writes the ad or null back into rewardedAd.
     */
    private void loadRewardedAd(AdRequest adRequest) {
        RewardedInterstitialAd.load(this, "\"ca-app-pub-3940256099942544/5354046379", adRequest, new LoadCallback(this));
    }

    /**
     * Resumes the questionTimer that showFailure paused before the form opened.
     */
    private void onPrivacyFormDismissed(FormError formError) {
        if (formError != null) Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
        resumeTimer();
    }

    /**
     * Only the privacy item is handled: play is paused behind a "Failed" snackbar while the form
     * is up.
     */
    private boolean onPrivacyMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.privacy_settings) {
            showFailure();
            consentManager.showPrivacyForm(this, this::onPrivacyFormDismissed);
            return true;
        }
        return false;
    }

    /**
     * Grades on column 1: "TRUE" adds a point and rings the bell, "" costs a life and picks up the
     * optional explanation in column 3, and other values change neither. The row graded is the one
     * already on screen, and the next row appears only after the snackbar's action reloads the
     * level.
     */
    private void onTrueClick(String[] stringArray, View v) {
        handler.removeCallbacksAndMessages(null);
        // Advances first; the row shown, now questionIndex - 1, is the one parsed and graded below.
        questionIndex++;
        // After the increment the counter shows the next question's number, e.g. 2 once row 0 is
        // answered.
        updateQuestionNumber();
        parsedRows[0] = splitCsvLine(stringArray[questionIndex - 1]);
        if (parsedRows[0] == null || parsedRows[0].size() < 3) {
            Log.e("EasyDialog", "Invalid question data at index " + questionIndex);
            showSnackbar(thumbUpButton, "Invalid question data!", "Close");
            return;
        }
        questionTexts[0] = (String) parsedRows[0].get(0);
        answerFlags[0] = (String) parsedRows[0].get(1);
        answerTexts[0] = (String) parsedRows[0].get(2);
        questionText.setText(questionTexts[0]);
        if (answerFlags[0].equals("TRUE")) {
            currentAnswer = "TRUE";
            playSound(bellSoundId);
            correctView.setText(String.valueOf(++score));
        } else if (answerFlags[0].equals("")) {
            applyLives(--LivesHolder.lives);
            currentAnswer = "";
            explanation = parsedRows[0].size() > 3 ? (String) parsedRows[0].get(3) : "";
        }
        checkAnswer();
        gameStopped = false;
        timeRemaining = timeLimit;
        // After the last row, the index wraps to 0 and the score is stored before the completion
        // bar appears.
        if (questionIndex >= stringArray.length) {
            questionIndex = 0;
            saveScore(score);
            showSnackbar(thumbUpButton, "Level Completed!, more will be added soon", "Close");
        }
    }

    /**
     * Unlike onTrueClick, this grades on column 2: trimmed "FALSE" scores and an empty value costs
     * a life, while column 1 is not consulted. E.g. the row "Q,,FALSE" scores here.
     */
    private void onFalseClick(String[] questions, View view) {
        handler.removeCallbacksAndMessages(null);
        questionIndex++;
        updateQuestionNumber();
        parsedRows[0] = splitCsvLine(questions[questionIndex - 1]);
        if (parsedRows[0] == null || parsedRows[0].size() < 3) {
            Log.e("EasyDialog", "Invalid question data at index " + questionIndex);
            showSnackbar(thumbDownButton, "Invalid question data!", "Close");
            return;
        }
        currentQuestion = (String) parsedRows[0].get(0);
        answerFlags[0] = (String) parsedRows[0].get(1);
        answerTexts[0] = (String) parsedRows[0].get(2);
        questionText.setText(currentQuestion);
        if (answerTexts[0].trim().equals("FALSE")) {
            currentAnswer = "FALSE";
            playSound(bellSoundId);
            correctView.setText(String.valueOf(++score));
        } else if (answerTexts[0].equals("")) {
            applyLives(--LivesHolder.lives);
            currentAnswer = "";
            explanation = parsedRows[0].size() > 3 ? (String) parsedRows[0].get(3) : "";
        }
        checkAnswer();
        gameStopped = false;
        timeRemaining = timeLimit;
        // Same wrap and save as in onTrueClick.
        if (questionIndex >= questions.length) {
            questionIndex = 0;
            saveScore(score);
            showSnackbar(thumbDownButton, "Level Completed!, more will be added soon", "Close");
        }
    }

    private void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
    }

    private void recreateActivity() {
        this.recreate();
    }

    private void speakText(String text, int status) {
        // On TextToSpeech.ERROR nothing is spoken.
        if (status != TextToSpeech.ERROR) {
            tts.setLanguage(Locale.ENGLISH);
            tts.setSpeechRate(0.65f);
            // QUEUE_FLUSH cuts off any speech still playing on this engine.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Downloaded text under the level's name wins when it is longer than 5 characters; shorter
     * text falls back to the asset at path, and exactly 5 characters leaves questionData as it
     * was. Any exception from startGame rebuilds the screen through restartOnError.
     */
    private void loadLevel(String path, int levelIndex, int timeMax) {
        String levelData = gamePrefs.getString(levelNames[levelIndex], "");
        SystemClock.sleep(200L);
        if (levelData.length() < 5) {
            dataPath = path;
            loadQuestionData();
        } else if (levelData.length() > 5) questionData = levelData;
        timeLimit = timeMax;
        progressBar.setMax(timeMax);
        try {
            startGame();
        } catch (Exception e) {
            restartOnError();
        }
    }

    /**
     * Skips when an ad is already held; adRequested stays true until LoadCallback reports. The
     * load runs on the main thread even when called from the initialization callback.
     */
    private void requestRewardedAd() {
        if (rewardedAd != null) return;
        adRequested = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        runOnUiThread(() -> loadRewardedAd(adRequest));
    }

    /**
     * Shows the row at questionIndex after clamping the index into range. An empty questionData
     * splits into one empty row, so it ends in the invalid-data bar rather than the no-questions
     * one. The countdown starts 100 ms later on the handler thread. The buttons are re-bound each
     * time so they grade this call's array.
     */
    private void startGame() {
        updateQuestionNumber();
        timeRemaining = timeLimit;
        String[] questionsArray = questionData.split("\r\n");
        if (questionsArray.length == 0) {
            Log.e("EasyDialog", "No questions available in str");
            showSnackbar(thumbUpButton, "No questions available!", "Close");
            return;
        }
        if (questionIndex < 0 || questionIndex >= questionsArray.length) questionIndex = 0;
        parsedRows[0] = splitCsvLine(questionsArray[questionIndex]);
        if (parsedRows[0] == null || parsedRows[0].size() < 3) {
            Log.e("EasyDialog", "Invalid question data at index " + questionIndex);
            showSnackbar(thumbUpButton, "Invalid question data!", "Close");
            return;
        }
        questionTexts[0] = (String) parsedRows[0].get(0);
        currentQuestion = questionTexts[0];
        answerFlags[0] = (String) parsedRows[0].get(1);
        answerTexts[0] = (String) parsedRows[0].get(2);
        questionText.setText(currentQuestion);
        handler.postDelayed(resetRunnable, 100L);
        if (!gameStopped) {
            // Shows one less than the number of rows as the question total, e.g. 20 for 21 rows.
            totalQuestionsView.setText(String.valueOf(questionsArray.length - 1));
            updateQuestionNumber();
            speak(currentQuestion + ". True or False?");
            thumbUpButton.setOnClickListener(view -> onTrueClick(questionsArray, view));
            thumbDownButton.setOnClickListener(view -> onFalseClick(questionsArray, view));
        }
    }

    /**
     * Halts the question: pending handler work is dropped, the controls dimmed and the timer
     * paused; the " Ok " action reloads the level and resumes play.
     */
    private void showFailure() {
        cancelHandlerCallbacks();
        dimControls();
        pauseTimer();
        showSnackbar(thumbDownButton, "      Failed", "     Ok   ");
    }

    /**
     * Only a running, unfinished timer is cancelled and marked suspended, so resumeTimer can tell
     * it apart from one that ran out.
     */
    private void pauseTimer() {
        if (!rewardReady && !timerSuspended && questionTimer != null) {
            questionTimer.cancel();
            timerSuspended = true;
        }
    }

    /**
     * handler is null until startHandlerThread runs, and initAds calls this before that.
     */
    private void cancelHandlerCallbacks() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * The next button and its frame animation show for 3.5 s, after which the button is hidden
     * again.
     */
    private void showCorrectAnimation() {
        runOnUiThread(this::showNextButton);
        nextAnimation.start();
        new CountDownTimer(3500L, 500L) {
            @Override
            public void onFinish() {
                runOnUiThread(() -> hideNextButton());
                nextAnimation.stop();
            }
            @Override
            public void onTick(long millisUntilFinished) {}
            private void hideNextButton() { nextButton.setVisibility(View.GONE); }
        }.start();
    }

    /**
     * Plays once (loop 0) and remembers the clip in lastSoundId.
     */
    private void playSound(int soundId) {
        lastSoundId = soundId;
        soundPool.play(soundId, quietVolume, quietVolume, 0, 0, 1.0f);
    }

    /**
     * Each count sets the five icons and picks a sound. Counts 4, 2 and 1 halt play with
     * showFailure, and 3 and 1 offer a rewarded ad. At 0 the game-over dialog appears and lives
     * become 5, so the 5 branch then restores the icons and starts resetTimerState. Calls from the
     * countdown arrive on the UI thread, where the sleeps freeze the screen, e.g. 1.5 s plus 1 s
     * plus 0.2 s at game over.
     */
    public void updateLives(int lives) {
        if (lives == 0) {
            playLife5.setAlpha(dimAlpha);
            playLife4.setAlpha(dimAlpha);
            playLife3.setAlpha(dimAlpha);
            playLife2.setAlpha(dimAlpha);
            playLife1.setAlpha(dimAlpha);
            handler.removeCallbacksAndMessages(null);
            playSound(gameOverSoundId);
            SystemClock.sleep(1500L);
            lives = 5;
            LivesHolder.lives = 5;
            timeRemaining = timeLimit;
            showGameOverDialog(score);
        }
        if (lives == 5) {
            playLife5.setAlpha(1.0f);
            playLife4.setAlpha(1.0f);
            playLife3.setAlpha(1.0f);
            playLife2.setAlpha(1.0f);
            playLife1.setAlpha(1.0f);
            resetTimerState();
        }
        if (lives == 4) {
            playLife5.setAlpha(dimAlpha);
            playLife4.setAlpha(1.0f);
            playLife3.setAlpha(1.0f);
            playLife2.setAlpha(1.0f);
            playLife1.setAlpha(1.0f);
            playSound(jesuSoundId);
            showFailure();
        }
        if (lives == 3) {
            showRewardedInterstitial(RewardState.rewardAmount, RewardState.rewardType);
            playLife5.setAlpha(dimAlpha);
            playLife4.setAlpha(dimAlpha);
            playLife3.setAlpha(1.0f);
            playLife2.setAlpha(1.0f);
            playLife1.setAlpha(1.0f);
            playSound(chaiSoundId);
        }
        if (lives == 2) {
            playLife5.setAlpha(dimAlpha);
            playLife4.setAlpha(dimAlpha);
            playLife3.setAlpha(dimAlpha);
            playLife2.setAlpha(1.0f);
            playLife1.setAlpha(1.0f);
            playSound(continueSoundId);
            showFailure();
        }
        if (lives == 1) {
            showRewardedInterstitial(RewardState.rewardAmount, RewardState.rewardType);
            playLife5.setAlpha(dimAlpha);
            playLife4.setAlpha(dimAlpha);
            playLife3.setAlpha(dimAlpha);
            playLife2.setAlpha(dimAlpha);
            playLife1.setAlpha(1.0f);
            playSound(gameOverSoundId);
            showFailure();
        }
        // Every call stores the score, whatever the count.
        saveScore(score);
        SystemClock.sleep(1000L);
    }

    /**
     * Shown one-based: index 0 reads "1".
     */
    public void updateQuestionNumber() {
        questionNumberView.setText(String.valueOf(questionIndex + 1));
    }

    /**
     * Every sound ID is tied to the pool that loaded it, so all IDs are loaded again whenever the
     * pool is rebuilt.
     */
    public void loadSounds() {
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A pool made before, with the loop it plays, is released; onStart starts the loop again.
        if (soundPool != null) soundPool.release();
        soundPlayed = false;
        // Allows at most three simultaneous streams on AudioManager.STREAM_MUSIC, the stream the
        // volume keys are bound to above.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundPool.release();
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        jesuSoundId = soundPool.load(this, R.raw.game_jesu, 1);
        soundIds[0] = soundPool.load(this, R.raw.game_bgd, 1);
        soundIds[1] = soundPool.load(this, R.raw.mid_70, 1);
        soundIds[2] = soundPool.load(this, R.raw.mid_35, 1);
        soundIds[3] = soundPool.load(this, R.raw.mid_50, 1);
        soundIds[4] = soundPool.load(this, R.raw.game_bgd2, 1);
        bellSoundId = soundPool.load(this, R.raw.game_boxing_bell, 1);
        chaiSoundId = soundPool.load(this, R.raw.game_chai_wetin_b_dc_continue, 1);
        continueSoundId = soundPool.load(this, R.raw.game_continue, 1);
        gameOverSoundId = soundPool.load(this, R.raw.game_aye_mi_ba_temi, 1);
        coinSoundId = soundPool.load(this, R.raw.game_coin, 1);
    }

    /**
     * Each call makes a new thread; handler posts, and the countdown timers built from them, run
     * on its Looper, not the UI thread.
     */
    public void startHandlerThread() {
        handlerThread = new HandlerThread("HandlerThread");
        if (!handlerThread.isAlive()) {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * Returns the static array itself, so callers share it with this class.
     */
    static String[] getLevelNames() {
        return levelNames;
    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onSupportNavigateUp();
        // Frees sounds and the handler thread as the screen is left upward.
        stopGame();
        return true;
    }

    /**
     * Returns to the level screen and finishes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), GameLevelActivity.class);
        this.startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    /**
     * Ads start before the views and handler exist. Extras, when present, replace dataPath, level
     * and both timer statics. The download task runs in the background, so the loadLevel below
     * uses only text cached by an earlier run. Without extras no level starts here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_game_play);

        initAds();

        playLayout = findViewById(R.id.playLayout);

        gameStopped = false;
        ++activeInstances;
        gamePrefs = this.getApplicationContext().getSharedPreferences("gamePref", MODE_PRIVATE);
        highScoreView = findViewById(R.id.highScoreVal);
        scorePrefs = this.getSharedPreferences(prefName, MODE_PRIVATE);
        // Reads the best score saveScore kept.
        highScore = scorePrefs.getInt(scoreKey, 0);
        nextButton = findViewById(R.id.next_question);
        nextButton.setBackgroundResource(R.drawable.animation_opening_bible);
        nextAnimation = (AnimationDrawable) this.nextButton.getBackground();

        playLife1 = findViewById(R.id.play_life1);
        playLife2 = findViewById(R.id.play_life2);
        playLife3 = findViewById(R.id.play_life3);
        playLife4 = findViewById(R.id.play_life4);
        playLife5 = findViewById(R.id.play_life5);
        progressText = findViewById(R.id.txtProg);
        progressBar = findViewById(R.id.progress_liner);
        questionText = findViewById(R.id.bible_question);
        correctView = findViewById(R.id.correct);
        questionNumberView = findViewById(R.id.numerator);
        totalQuestionsView = findViewById(R.id.denominator);
        thumbUpButton = findViewById(R.id.thump_up);
        thumbDownButton = findViewById(R.id.thump_down);
        gameLife1 = findViewById(R.id.gameLife1);
        gameLife2 = findViewById(R.id.gameLife2);
        gameLife3 = findViewById(R.id.gameLife3);
        gameLife4 = findViewById(R.id.gameLife4);
        gameLife5 = findViewById(R.id.gameLife5);

        // Shows the larger of the static score and the stored best.
        if (score > highScore) correctView.setText(score + "");
            else correctView.setText(highScore + "");

        loadSounds();
        startHandlerThread();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            dataPath = extras.getString("path", "game_data_csv/easy_data.csv");
            level = extras.getInt("level", 0);
            timeRemaining = timeLimit = extras.getInt("time", 10);
            try {
                new DownloadQuestionsTask().execute();
            } catch (Exception e) {
                return;
            }
            loadLevel(dataPath, level, timeLimit);
        }
        bannerAdView = this.findViewById(R.id.id_adView);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * consentManager was set in initAds during onCreate, before the menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        menu.findItem(R.id.action_more).setVisible(consentManager.isPrivacyOptionsRequired());
        return true;
    }

    /**
     * Also zeroes the static score and lowers the instance count.
     */
    @Override
    protected void onDestroy() {
        stopGame();
        if (tts != null) tts.shutdown();
        score = 0;
        --activeInstances;
        super.onDestroy();
    }

    /**
     * The popup is anchored to the view that has the menu item's ID, and its clicks go to
     * onPrivacyMenuItem.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        View popupMenuView = this.findViewById(menuItem.getItemId());
        PopupMenu popupMenu = new PopupMenu(this, popupMenuView);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onPrivacyMenuItem);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gameStopped = false;
    }

    /**
     * Rebuilds the pool on each start; once the clip in soundIds[2] finishes loading it loops
     * through playSoundOnce. questionData is reloaded from the asset at dataPath.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.loadSounds();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> { if (sampleId == soundIds[2]) playSoundOnce(sampleId); });
        gameStopped = false;
        loadQuestionData();
    }

    Runnable countdownRunnable = new Runnable() {
        public void run() {
            if (!gameStopped) {
                // One timer of timeRemaining + 1 tenths of a second. It is built on the handler
                // thread, so its callbacks run on its Looper.
                for (int i = 0; i < 1; ++i) {
                    new CountDownTimer((timeRemaining + 1) * 100L, 100L) {
                        public void onFinish() {
                            // At the end the count goes back to the full limit only if it has
                            // reached exactly 0.
                            if (timeRemaining == 0) timeRemaining = timeLimit;
                        }

                        public void onTick(long millisUntilFinished) {
                            // Each tick hands one step to tickProgress on handler.
                            if (timeRemaining < 0) return;
                            handler.post(() -> tickProgress());
                        }

                        private void tickProgress() {
                            // The bar gets one below the current count, then the count drops, e.g.
                            // 10 puts the bar at 9 and leaves timeRemaining at 9.
                            progressBar.setProgress(Decrementer.decrement(timeRemaining--));
                            runOnUiThread(() -> updateLabel());
                            SystemClock.sleep(100L);
                            // Hitting 0 restarts the count at the limit and costs one life on the
                            // UI thread.
                            if (timeRemaining == 0) {
                                timeRemaining = timeLimit;
                                runOnUiThread(() -> updateLives(--LivesHolder.lives));
                            }
                        }

                        private void updateLabel() {
                            // timeRemaining / 10 + 1 - 1 is simply timeRemaining / 10, e.g. 95
                            // steps show 9.
                            progressText.setText(String.valueOf(Decrementer.decrement(timeRemaining / 10 + 1)));
                        }
                    }.start();
                }
            }
        }
    };

    /**
     * Run through handler, so the countdown it starts is built on the handler thread; it does
     * nothing while gameStopped is true.
     */
    Runnable resetRunnable = new Runnable() {
        public void run() {
            for (int i = 0; i < 1; ++i) {
                if (!gameStopped) countdownRunnable.run();
            }
            gameStopped = false;
        }
    };

    // Downloads the question file of every level and caches it in the game preferences.
    class DownloadQuestionsTask extends AsyncTask<String, String, String> {
        DownloadQuestionsTask() {
        }

        @Override
        protected String doInBackground(String... params) {
            int prefIndex = 0;
            if (!isOnline()) return null;
            if (isOnline()) {
                try {
                    String[] levelUrls = new String[]{
                        "https://www.quizdata.example/game_data_csv/" + levelNames[0] + "_data.csv",
                        "https://www.quizdata.example/game_data_csv/" + levelNames[1] + "_data.csv",
                        "https://www.quizdata.example/game_data_csv/" + levelNames[2] + "_data.csv"
                    };
                    HttpURLConnection urlConnection = null;
                    BufferedReader reader = null;
                    String fileContent = "";
                    int loopCount = 3;
                    int urlIndex = 0;

                    while (true) {
                        while (true) {
                            if (urlIndex >= loopCount) {
                                return null;
                            }
                            String urlString = levelUrls[urlIndex];
                            URL url = new URL(urlString);
                            urlConnection = (HttpURLConnection) url.openConnection();
                            urlConnection.setRequestMethod("GET");
                            urlConnection.connect();
                            InputStream in = urlConnection.getInputStream();
                            reader = new BufferedReader(new InputStreamReader(in));
                            StringBuilder builder = new StringBuilder();
                            String line;
                            for (line = reader.readLine(); line != null; line = reader.readLine()) {
                                builder.append(line).append("\r\n");
                                fileContent = builder.toString();
                            }
                            SharedPreferences.Editor editor = gamePrefs.edit();
                            editor.putString(getLevelNames()[prefIndex] + "", fileContent + "");
                            editor.apply();
                            SystemClock.sleep(250L);
                            in.close();
                            urlConnection.disconnect();
                            ++prefIndex;
                            ++urlIndex;
                            loopCount = 3;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
