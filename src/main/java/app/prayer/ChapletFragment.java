/*
 * Steps a user through a bead-by-bead prayer sequence, showing each step's text and playing its
 * raw audio clip or reading it with text-to-speech. The index in counter drives everything: the
 * control handlers call updateBead, which moves it by one, lets updateControls choose the intro,
 * prayer or end state, then checks beads, renders text and starts sound through showBead. In
 * play-all mode the end of a clip or utterance calls updateBead again, and after a clip that
 * reaches the end of the tables the activity is recreated. Layout modes other than 0 show help
 * content instead.
 */
package app.prayer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.priverix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.IntStream;

/**
 * Implements OnInitListener so each engine built in onCreateView or onResume reports to onInit
 * here.
 */
public class ChapletFragment extends Fragment implements TextToSpeech.OnInitListener {

    public Button prevButton = null;
    public Button nextButton = null;
    private Button playOnceButton = null;
    private Integer backgroundColor = R.color.lit_bgd;
    private int[] beadColors = {R.color.red_100,R.color.red_300,R.color.red_500,R.color.red_700,
                        R.color.blue_100,R.color.blue_300,R.color.blue_500,R.color.blue_700,
                        R.color.green_100,R.color.green_300,R.color.green_500,R.color.green_700};
    /**
     * Sized in onCreate from prayers.beadIds and filled by bindBead in mode 0; entry i is bead i.
     */
    RadioButton[] beadButtons;
    /**
     * Made in onCreateView, so it is bound to the main looper; onPrayerCompleted posts its delayed
     * recreate here.
     */
    Handler handler;
    ImageButton audioButton;
    TextView divineText, crossView;
    static boolean autoPlay = false;
    private static int currentAudioRes = 0;
    static boolean audioPaused = false;
    /**
     * Static, like currentAudioRes, audioPaused and sessionActive, so one player is shared by
     * every instance; playAudio releases the old one before creating the next.
     */
    private static MediaPlayer mediaPlayer = new MediaPlayer();
    private static boolean sessionActive = false;
    /**
     * From ARG_PARAM1: 0 is the bead screen, 1 the zoomable image and 2 the help texts; anything
     * but 0 inflates the help layout.
     */
    private Integer layoutMode;
    private TextToSpeech tts;
    /**
     * While true, the end of a clip or utterance advances on its own. Set by onPlayAllClick;
     * cleared by stopAudio and onPlayOnceClick.
     */
    private boolean playingAll = false;

    private AudioManager audioManager = null;
    /** The music volume before this screen first changed it; put back when the view goes. */
    private Integer userVolume = null;

    /**
     * Set by onInit once US English is accepted; before that, speakText returns without speaking.
     */
    private boolean ttsInitialized = false;
    /**
     * Current step: -1 is the intro and beadIds.length the end screen; values in between index
     * beadButtons, audioIds and textIds.
     */
    Position counter = new Position();

    final boolean[] soundOn = {true};
    int resumeCount = 0;
    PrayerTable prayers = new PrayerTable();

    /**
     * Hands a cleaned copy of the text to the engine, or does nothing until onInit has marked the
     * engine ready.
     */
    private void speakText (String textToSpeak, boolean autoPlay) {

        try {
            if (!ttsInitialized) {
                Log.i("KKK", "notInitialized");
                return;
            }

            if (ttsInitialized) {
                // The speaker markers L:, All: and R: become semicolons, (All) and NEXT> are
                // dropped and St. is read as Saint; QUEUE_FLUSH then cuts off whatever is still
                // being spoken.
                String cleanedText = textToSpeak.replaceAll("L:", ";")
                        .replaceAll("All:", ";")
                        .replace("(All)", "")
                        .replaceAll("R:", ";")
                        .replaceAll("NEXT>", "")
                        .replace("St.","Saint");

                String utteranceId = "utterance_" + this.counter.index;
                tts.speak(cleanedText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
            }
        } catch (Exception e) {

        }
    }

    private void bindBead(View view, int i) {
        beadButtons[i] = view.findViewById(prayers.beadIds[i]);
    }

    /**
     * Switches between muted and audible through the music stream volume, swaps the speaker icon
     * and blinks the button over 300 ms.
     */
    private void toggleMute() {
        float initAlpha = 1f, changeAlpha = 0.01f, finalAlpha = 1f;
        ObjectAnimator.ofFloat(audioButton, "alpha", initAlpha, changeAlpha, changeAlpha,finalAlpha)
                .setDuration(300)
                .start();

        // Captured on the first toggle only, so later toggles cannot overwrite the original level
        // with 0 or 90.
        if (userVolume == null) userVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (soundOn[0]) {
            nextButton.setEnabled(true);
            Drawable unwrappedDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                    R.drawable.no_spk, null);
            audioButton.setBackground(unwrappedDrawable);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            soundOn[0] = false;
        } else {
            Drawable unwrappedDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.spk, null);
            audioButton.setBackground(unwrappedDrawable);
            // Unmuting sets stream index 90, not userVolume; the saved level is put back only in
            // onDestroyView.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 90, 0);
            soundOn[0] = true;
        }
    }

    private void onAudioClick(View v) {
        requireActivity().runOnUiThread(() -> {
            toggleMute();
        });
    }

    /**
     * Advances one step unless audioPaused and sessionActive are both true; sessionActive is
     * private and never set true here, so the step runs.
     */
    private void advanceIfIdle(View view) {
        if (!audioPaused || !sessionActive)
            updateBead(view, true, false);
    }

    private void onTextClick(View view) {
        requireActivity().runOnUiThread(() -> {advanceIfIdle(view);});
    }

    /**
     * Ends any play-all run, then moves one step forward with autoPlay false, so only this step's
     * sound plays.
     */
    private void onPlayOnceClick(View view) {
        if (playingAll) {
            stopAudio();
            playingAll = false;
        }
        updateBead(view, true, playingAll);
    }

    /**
     * playingAll is set after stopAudio because stopAudio clears it; the run then starts at the
     * next step. Pressing again mid-run restarts from the following step and shows a toast.
     */
    private void onPlayAllClick(View view) {
        boolean wasPlaying = playingAll;
        stopAudio();
        playingAll = true;
        if (wasPlaying) {

            divineText.setEnabled(false);
            updateBead(view, true, playingAll);

            Toast.makeText(requireContext(), "Playing All", Toast.LENGTH_SHORT).show();
        } else {
            divineText.setEnabled(false);
            updateBead(view, true, playingAll);
        }
    }

    private void stepBack(View view) {
        updateBead(view, false, false);
    }

    private void onPrevClick(View view) {
        stopAudio();
        requireActivity().runOnUiThread(() -> {
            stepBack(view);
        });
    }

    /**
     * Advances first in play-all mode, so the end check sees the new index: when the clip at n-1
     * finishes, the index moves to n, and if n equals the length of audioIds or textIds the prayer
     * completes.
     */
    private void onAudioCompleted(boolean autoPlay, MediaPlayer mp) {
        if (autoPlay && playingAll) {
            updateBead(requireView(), true, true);
        }
        if (counter.index == prayers.audioIds.length || counter.index == prayers.textIds.length || counter.index == 99) {
            onPrayerCompleted();
        }
    }

    /**
     * MediaPlayer.create hands back a prepared player, so it is started at once; if start throws
     * IllegalStateException, the player is released and play-all skips to the next step.
     */
    private void onAudioPrepared(boolean autoPlay, MediaPlayer mp) {
        try {
            mp.start();
        } catch (IllegalStateException e) {
            mp.release();
            if (autoPlay && playingAll) {
                updateBead(requireView(), true, true);
            }
        }
    }

    /**
     * Renders a string resource as HTML into divineText and returns its plain text for speaking.
     * At indices 11, 26, 41, 56 and 71 the id is swapped for the weekday's entry 0 to 4, so index
     * 26 on a Friday shows tueFriTexts[1]; every other index keeps mysteryIndex 5 and the passed
     * id.
     */
    private String showPrayerText(Integer prayerId) {
        // Locale.US keeps the weekday names in English, so the comparisons match on any device
        // language.
        String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
        int mysteryIndex = ((counter.index == 11) ? 0 : 5);
        mysteryIndex=(counter.index == 26) ? 1 : mysteryIndex;
        mysteryIndex=(counter.index == 41) ? 2 : mysteryIndex;
        mysteryIndex=(counter.index == 56) ? 3 : mysteryIndex;
        mysteryIndex=(counter.index == 71) ? 4 : mysteryIndex;

        if ((day.equals("Monday") || day.equals("Saturday")) && mysteryIndex != 5) {
            prayerId = prayers.monSatTexts[mysteryIndex];
        }
        if ((day.equals("Tuesday") || day.equals("Friday")) && mysteryIndex != 5) {
            prayerId = prayers.tueFriTexts[mysteryIndex];
        }
        if ((day.equals("Wednesday") || day.equals("Sunday")) && mysteryIndex != 5) {
            prayerId = prayers.wedSunTexts[mysteryIndex];
        }
        if (day.equals("Thursday") && mysteryIndex != 5) {
            prayerId = prayers.thuTexts[mysteryIndex];
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            divineText.setText(Html.fromHtml(getString(prayerId),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            divineText.setText(Html.fromHtml(getString(prayerId)));
        }
        return divineText.getText().toString();
    }

    private static final String ARG_PARAM1 = "param1";
    /**
     * onCreate reads this as the start index; newInstance never writes it, so getInt returns 0.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stores only the layout mode; see layoutMode for its values.
     */
    public static ChapletFragment newInstance(Integer param1) {
        ChapletFragment fragment = new ChapletFragment();
        Bundle args = new Bundle();

            args.putInt(ARG_PARAM1, param1);

            fragment.setArguments(args);
            return fragment;
        }

    /**
     * Moves one step and refreshes the screen. The clicked view and the text blink over 300 ms,
     * and the index changes before updateControls runs, so it judges the new position; only a step
     * that is neither -1 nor beadIds.length is shown, played and written to the status line.
     */
    private void updateBead(View view, boolean topToBottom, boolean autoPlay) {

        float initAlpha = 1f, changeAlpha = 0.01f, finalAlpha = 1f;
        ObjectAnimator.ofFloat(view, "alpha", initAlpha, changeAlpha, changeAlpha,finalAlpha)
                .setDuration(300)
                .start();
        ObjectAnimator.ofFloat(divineText, "alpha",  initAlpha, changeAlpha, changeAlpha,finalAlpha)
                .setDuration(300)
                .start();

        counter.index = (topToBottom ? counter.index + 1 : counter.index - 1);
        try {
             if (updateControls()) {

                showBead(counter.index, topToBottom, autoPlay);
                showPrayerText(prayers.textIds[counter.index]);

                TextView status = requireView().findViewById(R.id.status);
                status.setText("" + counter.index);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the shared player with one for the given raw resource, starts it, then registers
     * the completion callback that continues play-all.
     */
    private void playAudio(int audioResId, boolean autoPlay) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(requireContext(), audioResId);
        Log.i("KKKK", "" + audioResId);
        onAudioPrepared(autoPlay, mediaPlayer);
        mediaPlayer.setOnCompletionListener(mp -> onAudioCompleted(autoPlay, mp));
    }

    /**
     * Shows and sounds step index. A forward move checks bead index-1 and a backward move unchecks
     * bead index, so going from 3 to 4 checks bead 3 and going from 4 to 3 unchecks it again. A
     * step whose audio entry is p6_for_the_sake is spoken from the rendered text and continues
     * through onDone; others play their clip and continue through onAudioCompleted.
     */
    private void showBead(int index, boolean topToBottom, boolean autoPlay) {
        if (index == 0) {

            int selectedPrayer = prayers.audioIds[index];
            // Resolves a raw resource whose name is the decimal text of the audioIds entry.
            currentAudioRes = requireContext().getResources().getIdentifier(String.valueOf(selectedPrayer), "raw", requireContext().getPackageName());
            playAudio(currentAudioRes, autoPlay);
        }

        if (index == -1) {
            crossView.setAlpha(0.2f);
            divineText.setBackgroundResource(R.drawable.mary_bgd);


        } else {
            crossView.setAlpha(1.0f);

            int selectedPrayer = prayers.audioIds[index];
            int textId = prayers.textIds[index];
            currentAudioRes = requireContext().getResources().getIdentifier(String.valueOf(selectedPrayer), "raw", requireContext().getPackageName());
            String prayerText = showPrayerText(textId);
            try {
                switch (index) {
                    case 1:
                    case 2:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                    case 68:
                    case 69:
                    case 70:
                    case 71:
                        prayerText += "";
                }

                // Address the checked status of the beads
                if (topToBottom) {
                    beadButtons[index - 1].setChecked(true);
                } else {
                    beadButtons[index].setChecked(false);
                }

                if (prayers.audioIds[index] == R.raw.p6_for_the_sake) {
                    speakText(prayerText,autoPlay);
                } else {
                    playAudio(currentAudioRes,autoPlay);
                }
            } catch (Exception e) {

            }
        }
    }

    private void onPrayerCompleted() {
        try {
            Toast.makeText(requireContext(),"Prayer Completed!, \n\n\nRestarting... ",Toast.LENGTH_LONG).show();
            // Stops audio, then recreates 4 s later while the toast shows, without blocking the
            // thread.
            stopAudio();

            handler.postDelayed(requireActivity()::recreate, 4000);

            // Clears every bead, so none stay checked before the delayed recreate.
            for (int i = 0; i < prayers.beadIds.length; i++) {
                beadButtons[i].setChecked(false);

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Ends play-all and silences both sound paths. finally nulls the static player even when
     * isPlaying, stop or release throws, and the speech engine is stopped only while it speaks.
     */
    private void stopAudio() {
        playingAll = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {

            } finally {
                mediaPlayer = null;
            }
        }

        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    /**
     * Sets the buttons, background and cross for the current index and returns whether it is a
     * playable step. -1 gives the intro: previous hidden, tap_play text on the image, cross dimmed
     * to 0.2. beadIds.length gives the end: next hidden, completion text, text taps off. Any other
     * index returns true.
     */
    private Boolean updateControls() {
        if (counter.index == -1) {
                prevButton.setEnabled(false);
                prevButton.setVisibility(View.GONE);
                showPrayerText(R.string.tap_play);
                Drawable unwrappedDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                        R.drawable.mary_bgd, null);
                divineText.setBackground(unwrappedDrawable);
                nextButton.setEnabled(true);
                crossView.setAlpha(0.2f);
                nextButton.setVisibility(View.VISIBLE);
                return false;
        }

        else if (counter.index == prayers.beadIds.length) {
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.GONE);
            divineText.setText(R.string.prayer_completed);
            Drawable unwrappedDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                    R.drawable.mary_bgd, null);
            divineText.setBackground(unwrappedDrawable);
            divineText.setEnabled(false);
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
            return false;
        }

        else {
            divineText.setBackgroundColor(getResources().getColor(R.color.colorPureTransp));
            divineText.setEnabled(true);
            crossView.setAlpha(1.0f);
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
            nextButton.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shuts the engine down and nulls the field; onResume makes a new one.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Rebuilds the speech engine if onPause shut it down, and loads p0_name_of_father into the
     * shared player, then stops it. resumeCount starts at 0, so only the first resume resets
     * counter to a fresh Position at -1, replacing the 0 that onCreate read; later resumes keep
     * the reached step.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tts == null) tts = new TextToSpeech(requireContext(), this);
        mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.p0_name_of_father);
        mediaPlayer.stop();
        Bundle savedInstanceState = new Bundle();
        if (resumeCount == 0){counter = new Position();}
        if (getArguments() != null && resumeCount > -1) {
            savedInstanceState.putInt(ARG_PARAM2, counter.index);
        }
        resumeCount ++;
    }


    /**
     * Fills the layout by mode: 2 renders the help texts from HTML strings, 1 sets up a zoomable
     * WebView on a rosary image, and 0 binds the bead screen's views and click handlers and shows
     * the intro text.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor));

        String devPray = getResources().getString(R.string.str_closing_prayer_divine);
        devPray = devPray
                .replaceAll("<p ", "<p style='line-spacing:0.5' ");

        String divMercy3pm = getResources().getString(R.string.str_start_divine_mercy_prayer_3clock);
        String eternalFather = getResources().getString(R.string.str_eternal_father);

        TextView calviLia3pm_txt = view.findViewById(R.id.tv_start_divine_mercy_prayer);
        TextView eternalFather_txt = view.findViewById(R.id.tv_eternal_father);
        TextView devPray_txt = view.findViewById(R.id.tv_closing_prayer);
        TextView repeat5_txt = view.findViewById(R.id.tv_repeat5_for_the_sake);
        String repeat5 = getResources().getString(R.string.for_the_sake);

        // Turns the custom <amen p> tag into a styled paragraph before Html.fromHtml parses it.
        divMercy3pm = divMercy3pm.replaceAll("<amen p>", "<p style='color:red; background-color:blue'>");

        if (layoutMode == 2) {
            calviLia3pm_txt.setText(Html.fromHtml(divMercy3pm));
            eternalFather_txt.setText(Html.fromHtml(eternalFather));
            devPray_txt.setText(Html.fromHtml(devPray));
            repeat5_txt.setText(Html.fromHtml(repeat5));
        }

        if (layoutMode == 1) {

            WebView mWebView = view.findViewById(R.id.zoom_frag_help);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            // Pinch zoom stays on with the on-screen zoom buttons hidden; wide viewport plus
            // overview mode open the image zoomed out to fit.
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            mWebView.loadUrl("file:///android_res/drawable/rosary_1.png");
        }

        if (layoutMode == 0) {

            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));

            divineText = view.findViewById(R.id.tv_divine_txt);
            nextButton = view.findViewById(R.id.btn_next);
            prevButton = view.findViewById(R.id.btn_prev);
            playOnceButton = view.findViewById(R.id.btn_playOnce);
            crossView = view.findViewById(R.id.tv_cross);

            // Needs beadButtons already sized by onCreate; binds one view per beadIds entry.
            IntStream.range(0, prayers.beadIds.length).forEach(i -> bindBead(view, i));

            audioButton = view.findViewById(R.id.btn_divine_audio);
            showPrayerText(R.string.tap_play);

            divineText.setBackgroundResource(R.drawable.mary_bgd);
            prevButton.setVisibility(View.GONE);

            audioButton.setOnClickListener(v -> onAudioClick(v));
            divineText.setOnClickListener(v -> onTextClick(v));
            playOnceButton.setOnClickListener(v -> onPlayOnceClick(v));
            nextButton.setOnClickListener(v -> onPlayAllClick(v));
            prevButton.setOnClickListener(v -> onPrevClick(v));

        }

    }

    /**
     * Gets the AudioManager used by toggleMute and onDestroyView, routes the volume keys to the
     * music stream for this activity and resolves the raw id for audioIds[0].
     */
    public void initAudio(){
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        currentAudioRes = requireContext().getResources().getIdentifier(String.valueOf(prayers.audioIds[0]), "raw", requireContext().getPackageName());
    }

    public ChapletFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the layout mode and start index from the arguments, then sizes beadButtons, which
     * onViewCreated fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            layoutMode = getArguments().getInt(ARG_PARAM1);
            counter.index = getArguments().getInt(ARG_PARAM2);
        }
        beadButtons = new RadioButton[prayers.beadIds.length];

    }

    /**
     * On success with US English available, sets a 0.9 speech rate, attaches the progress listener
     * and marks the engine ready; any other outcome leaves ttsInitialized as it was.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // log lang not supported or missing data

                Log.i("KKKKtts", "Lang not support");
            } else {

                tts.setSpeechRate(0.9f);

                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        // isAdded guards requireActivity, which throws once the fragment is
                        // detached; the advance is posted to the UI thread, where views may be
                        // changed.
                        if (isAdded()) {
                            requireActivity().runOnUiThread(() -> {
                                Log.e("KKKK", "onDone" + counter.index);
                                if (playingAll) updateBead(requireView(), true, true);
                            });
                        }
                    }

                    @Override
                    public void onError(String utteranceId) {
                        Log.e("TTT", "error");

                    }
                });

                ttsInitialized = true;

            }
        }
    }

    /**
     * Sets up audio and a speech engine before inflating; mode 0 gets the bead layout and every
     * other mode the help layout, never attached to the container, since the fragment manager adds
     * the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initAudio();
        tts = new TextToSpeech(requireContext(), this);
        handler = new Handler();
        int layoutId;
        boolean attachToRoot;
        if (layoutMode == 0) {
             layoutId = R.layout.fragment_chaplet_bead;
             attachToRoot = false;
        } else {
            layoutId = R.layout.fragment_help;
            attachToRoot = false;
        }
        return inflater.inflate(layoutId,container,attachToRoot );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Restore the music stream volume
        if (audioManager != null && userVolume != null) {
            // Gives back the user's level in case the screen left it muted or changed.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, userVolume, 0);
        }

        // Same release steps as stopAudio, so no player is held after the view goes.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {

            } finally {
                mediaPlayer = null;
            }
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
    }
}
