/*
 * Drives a guided prayer screen that keeps text, audio and bead indicators in step. On the bead
 * page, next, previous and tapping the text all go through advanceBead. advanceBead moves
 * position.index and lets updateControls set up the buttons for the start, the end or a bead. On a
 * bead it has playBead swap the shared static MediaPlayer, tick the radio buttons and start the
 * clip, while playAudio holds navigation off for the clip's length. A long press on next starts a
 * PrayerCountdownTimer that steps on its own. The novena page toggles nine section texts, and mute
 * changes the device music volume, which onDestroy puts back.
 */
package calvilia;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.prayer.Position;
import com.priverix.R;

/**
 * Hosts three layouts chosen by pageType: 0 is the bead-by-bead chaplet, 1 the nine-section
 * novena, anything else the three o'clock prayers. Bead navigation keeps position.index in the
 * range -1..resources.audioIds.length, where -1 is the start screen and audioIds.length (64) is
 * the completed screen.
 */
public class CalviLiaFragment extends Fragment  {
    /**
     * Static, so every instance of this fragment shares one player; initAudio, onResume and
     * playBead each replace it, and playBead stops and releases the old one first.
     */
    private static MediaPlayer player = new MediaPlayer();
    private  Integer backgroundColor = R.color.lit_bgd;
    /**
     * Read by onDestroy, where it also lets the volume restore and release run when audioManager
     * is null.
     */
    static boolean audioActive = false;
    /**
     * 0 picks the bead layout, 1 the novena layout, any other value the three o'clock layout;
     * onViewCreated fills that layout's text only when the value is 2.
     */
    private Integer pageType;
    private int [] colorPalette = {
            R.color.red_100, R.color.red_300, R.color.red_500, R.color.red_700,
            R.color.blue_100, R.color.blue_300, R.color.blue_500, R.color.blue_700,
            R.color.green_100, R.color.green_300, R.color.green_500, R.color.green_700};
    /**
     * prayerText, audioButton, crossView and both nav buttons are bound only on the bead page
     * (pageType 0) and stay null elsewhere.
     */
    TextView prayerText;
     ImageButton audioButton;
     TextView crossView;
    public Button prevButton = null;
    public Button nextButton = null;
    int beadCount = 70;
    /**
     * Sized by beadCount (70), but onViewCreated fills only the first radioButtonIds.length (64)
     * slots; playBead indexes it by bead position.
     */
    RadioButton[] beadButtons = new RadioButton[beadCount];
    private AudioManager audioManager = null;
    /** The music volume before this screen first changed it; put back on leave. */
    private Integer userVolume = null;
    /**
     * Replaced with a fresh Position on the first resume, so the index read from arguments in
     * onCreate is discarded then.
     */
    Position position = new Position();
    /**
     * soundOn[0] is flipped by toggleMute; true plays each clip in full through playAudio, false
     * plays only its last 1.5 s.
     */
    final boolean[] soundOn = {true};
    /**
     * Set by the long-click listener and cleared by the click that follows it, which then starts
     * automatic stepping instead of a single step.
     */
    boolean longPressed = false;
    /**
     * Counts onResume calls; only the first, at 0, resets position.
     */
    int resumeCount = 0;
    PrayerResources resources = new PrayerResources();

    public CalviLiaFragment() {
    }
    /**
     * pageType travels under "param1", which onCreate reads back into the field.
     */
    public static CalviLiaFragment newInstance(Integer pageType) {
        CalviLiaFragment fragment = new CalviLiaFragment();
        Bundle divineArgs = new Bundle();
        divineArgs.putInt("param1", pageType);
        fragment.setArguments(divineArgs);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when a key is absent, as "param2" is in bundles from newInstance;
            // the first onResume replaces position anyway.
            pageType = getArguments().getInt("param1");
            position.index = getArguments().getInt("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation for every page type, so the shared player and audioManager exist
        // before any view listener can use them.
        initAudio();
        // pageType is an Integer set in onCreate. Unboxing it here throws if it was never set.
        switch (pageType) {
            case 1:
                return inflater.inflate(R.layout.fragment_divine_novena, container, false);
            case 0:
                return inflater.inflate(R.layout.fragment_divine_mercy_bead, container, false);
            default:
                    return inflater.inflate(R.layout.fragment_divine_3oclock, container, false);
        }
    }

    // Lets the countdown timer step through the beads.
    static void applyBead(CalviLiaFragment fragment, View view, boolean forward) {
        fragment.advanceBead(view, forward);
    }

    /**
     * forward true moves one bead ahead (+1), false moves back (-1). Text and audio change only
     * when updateControls reports a position that is a bead.
     */
    private void advanceBead(View view, boolean forward) {
        // Fades the previous button and the text out and back in over 300 ms as a step cue; this
        // runs even when the step lands on the start or end screen.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(prevButton, "alpha", 1f, 0.01f, 0.01f, 1f)
                .setDuration(300);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(prayerText, "alpha", 1f, 0.01f, 0.01f, 1f)
                .setDuration(300);
        anim1.start();
        anim2.start();
        // The index moves before updateControls so that it judges the new position; nothing clamps
        // it here, and the ends are guarded by updateControls hiding prev at -1 and disabling next
        // and the text at the end.
        position.index = forward? position.index +1:position.index -1;

        try {
            // Any exception from the bead update is swallowed, so a failed step leaves index
            // already moved.
            if (updateControls()) {
                // On a bead position the clip and bead state change first, then the text and the
                // status view, which shows the raw zero-based index.
                playBead(position.index, forward);
                prayerText.setText(Html.fromHtml(getString(resources.textIds[position.index])));
                ((TextView) requireView().findViewById(R.id.status)).setText(position.index + "");
            }
        } catch (Exception e) {
        }
    }

    private void playBead(int pos, boolean forward  ) {
        if (pos == -1) {
            crossView.setAlpha(0.2f);
            prayerText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.divine_mercy1, null));
        } else
            crossView.setAlpha(1.0f);
        // The old player is stopped and released before a new one is created, since a released
        // MediaPlayer can no longer be used.
        if (player != null) {
            player.stop();
            player.release();
        }
        // Bead 0 is created and started right here through playAudio; every other bead is only
        // created here and started in the block below.
        if (pos == 0) {
            try {
                player = MediaPlayer.create(requireContext(), resources.audioIds[pos]);
                prayerText.setText(Html.fromHtml(getString(resources.textIds[pos])));
                crossView.setAlpha(1.0f);
                // No bead comes before bead 0, so either way only bead 0 is unchecked.
                beadButtons[pos].setChecked(false);
                // ms 0 is non-null, so navigation comes back after the clip's duration.
                playAudio(player, 0);
                Toast.makeText(requireContext(), "ready!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        } else {
            prayerText.setText(Html.fromHtml(getString(resources.textIds[pos])));
            try {
                // Forward checks the bead just finished, backward unchecks the one being returned
                // to: moving forward onto 5 checks bead 4, and moving back from 6 to 5 unchecks
                // bead 5, which was checked on the way to 6.
                beadButtons[pos + (forward ? -1 : 0)].setChecked(forward);
                // Created already prepared but not started; the full start or the muted tail
                // happens below.
                player = MediaPlayer.create(requireContext(), resources.audioIds[pos]);
            } catch (Exception e) {
            }
        }
        try {
            // When soundOn[0] is false, only the last 1.5 s is played. For example, a 9000 ms clip
            // starts at 7500 ms. A clip already started above (bead 0) keeps playing.
            if (!soundOn[0]) {
                player.seekTo(player.getDuration() - 1500);
                player.start();
            } else if (!player.isPlaying()) {
               playAudio(player, 0);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Navigation is turned off first and, when ms is non-null, turned back on after
     * mp.getDuration() milliseconds. A player from MediaPlayer.create is already prepared, so it
     * is started here.
     */
    private void playAudio(MediaPlayer mp, Integer ms) {
        // runOnUiThread runs the call at once when already on the UI thread, as the click paths
        // are.
        requireActivity().runOnUiThread(this::disableNavigation);

        // A player that is already playing is stopped instead, so the method toggles; the
        // re-enable below is still scheduled.
        if (mp.isPlaying())
            mp.stop();
        else {
            startPlayer(mp);
        }

        // The delay is the whole clip length from now, whatever point playback starts from; new
        // Handler() binds to the calling thread's looper.
        if (ms != null)
            new Handler().postDelayed(this::enableNavigation, mp.getDuration());
    }

    /**
     * Returns false at the start (-1) and end (audioIds.length) screens, telling advanceBead to
     * skip bead text and audio; true for any index in between.
     */
    private Boolean updateControls() {
        if (position.index == -1) {
            prevButton.setEnabled(false);
            prevButton.setVisibility(View.GONE);
            prayerText.setText(Html.fromHtml(getString(R.string.tap_play)));
            prayerText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.divine_mercy1, null));
            nextButton.setEnabled(true);
            crossView.setAlpha(0.2f);
            nextButton.setVisibility(View.VISIBLE);
            return Boolean.FALSE;
        } else if (position.index == resources.audioIds.length) {
            nextButton.setEnabled(false);
            nextButton.setVisibility(View.GONE);
            prayerText.setText(R.string.prayer_completed);
            prayerText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.divine_mercy1, null));
            // Disabling the text stops a tap from advancing past the end; the middle branch turns
            // it back on.
            prayerText.setEnabled(false);
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
            return Boolean.FALSE;
        } else {
            Log.i("AAAA ", "pos " + position.index + " of " + resources.audioIds.length);
            // Clears the background image set at either end, so bead text sits on a transparent
            // background.
            prayerText.setBackgroundColor(getResources().getColor(R.color.colorPureTransp));
            prayerText.setEnabled(true);
            crossView.setAlpha(1.0f);
            prevButton.setEnabled(true);
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
            nextButton.setVisibility(View.VISIBLE);
            return Boolean.TRUE;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Replaces the shared player with a stopped one for the first clip, so nothing sounds on
        // return.
        player = MediaPlayer.create(requireActivity(), R.raw.p0_name_of_father);
        player.stop();
        Bundle outState = new Bundle();
        // Only the first resume resets position; later resumes, such as returning from the
        // background, keep the current bead.
        if(resumeCount == 0){
            position = new Position();
        }
        if (getArguments() != null  && resumeCount > -1 )
            outState.putInt("param2", position.index);
        resumeCount++;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Page background from backgroundColor; the bead page overrides it below.
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor));
        TextView eternalFatherText, repeatText, startCalviLiaText, closingPrayerText;
        // Adds an inline style to every opening <p tag in the closing prayer before Html.fromHtml
        // parses it.
        String closingPrayer = (getResources().getString(R.string.str_closing_prayer_divine)).replaceAll("<p ", "<p style='line-spacing:0.5' ");
        String calviLiaPrayers = getResources().getString(R.string.str_start_divine_mercy_prayer_3clock);
        String eternalFatherPrayer = getResources().getString(R.string.str_eternal_father);
        // These lookups run for every page type and return null on layouts without these ids; they
        // are used only when pageType is 2.
        startCalviLiaText = view.findViewById(R.id.tv_start_divine_mercy_prayer);
        eternalFatherText = view.findViewById(R.id.tv_eternal_father);
        closingPrayerText = view.findViewById(R.id.tv_closing_prayer);
         repeatText = view.findViewById(R.id.tv_repeat5_for_the_sake);
        String mercyRepeatText = getResources().getString(R.string.for_the_sake);
        // Turns each literal <amen p> marker into a styled paragraph tag.
        calviLiaPrayers = calviLiaPrayers.replaceAll("<amen p>","<p style='color:red; background-color:blue'>");
        if (pageType == 2) {
            startCalviLiaText.setText(Html.fromHtml(calviLiaPrayers));
            eternalFatherText.setText(Html.fromHtml(eternalFatherPrayer));
            closingPrayerText.setText(Html.fromHtml(closingPrayer));
            repeatText.setText(Html.fromHtml(mercyRepeatText));
        }
        //Novena page
        if (pageType == 1) {
            // Box i toggles text i as section i + 1, so ly_1 shows titleIds[0] through
            // toggleSectionText.
            TextView showTxt[] = new TextView[9];
            showTxt[0] = view.findViewById(R.id.tv_1);
            showTxt[1] = view.findViewById(R.id.tv_2);
            showTxt[2] = view.findViewById(R.id.tv_3);
            showTxt[3] = view.findViewById(R.id.tv_4);
            showTxt[4] = view.findViewById(R.id.tv_5);
            showTxt[5] = view.findViewById(R.id.tv_6);
            showTxt[6] = view.findViewById(R.id.tv_7);
            showTxt[7] = view.findViewById(R.id.tv_8);
            showTxt[8] = view.findViewById(R.id.tv_9);

            LinearLayout textBox[] = new LinearLayout[9];
            textBox[0] = view.findViewById(R.id.ly_1);
            textBox[1] = view.findViewById(R.id.ly_2);
            textBox[2] = view.findViewById(R.id.ly_3);
            textBox[3] = view.findViewById(R.id.ly_4);
            textBox[4] = view.findViewById(R.id.ly_5);
            textBox[5] = view.findViewById(R.id.ly_6);
            textBox[6] = view.findViewById(R.id.ly_7);
            textBox[7] = view.findViewById(R.id.ly_8);
            textBox[8] = view.findViewById(R.id.ly_9);

            textBox[0].setOnClickListener(v -> showText1(showTxt[0], v));
            textBox[1].setOnClickListener(v -> showText2(showTxt[1], v));
            textBox[2].setOnClickListener(v -> showText3(showTxt[2], v));
            textBox[3].setOnClickListener(v -> showText4(showTxt[3], v));
            textBox[4].setOnClickListener(v -> showText5(showTxt[4], v));

            textBox[5].setOnClickListener(v -> showText6(showTxt[5], v));
            textBox[6].setOnClickListener(v -> showText7(showTxt[6], v));
            textBox[7].setOnClickListener(v -> showText8(showTxt[7], v));
            textBox[8].setOnClickListener(v -> showText9(showTxt[8], v));

        }
        //Mercy Beads
        if (pageType == 0) {
            // The bead page uses its own background, replacing the one set above.
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorLightWhite));
            prayerText = view.findViewById(R.id.tv_divine_txt);
            nextButton = view.findViewById(R.id.btn_next);
            prevButton = view.findViewById(R.id.btn_prev);
            crossView = view.findViewById(R.id.tv_cross);
            // Binds the 64 bead indicators in order, so beadButtons[i] matches audio and text
            // index i.
            for (int i = 0; i < resources.radioButtonIds.length; i++) {
                this.beadButtons[i] = view.findViewById(resources.radioButtonIds[i]);
            }
            audioButton = view.findViewById(R.id.btn_divine_audio);
            // Start-screen state for index -1, set directly here before any step runs
            // updateControls.
            prayerText.setText(Html.fromHtml(getString(R.string.tap_play)));
            prayerText.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.divine_mercy1, null));
            // Starts at index -1, so there is nothing to go back to.
            prevButton.setVisibility(View.GONE);
            audioButton.setOnClickListener(this::onAudioButtonClick);
            prayerText.setOnClickListener(this::onPrayerTextClick);
            // The long-click handler returns false, so Android still delivers the click on release
            // and onNextClick sees longPressed set.
            nextButton.setOnLongClickListener(this::onNextLongClick);
            nextButton.setOnClickListener(this::onNextClick);
            prevButton.setOnClickListener(this::onPrevClick);
        }
    }

    private void onPrevClick(View view) {
        requireActivity().runOnUiThread(() -> retreat(view) );
    }
    private void onNextClick(View view) {
        // A long press turns this click into automatic stepping; an ordinary click moves one bead
        // forward.
        if (longPressed) {
            longPressed = false;
            // Text taps are disabled so they cannot add steps during automatic mode.
            prayerText.setEnabled(false);
            int extra = 4500;
            int ms = 1000000;
            // Ticks every clip length minus 4.5 s, taken from the player current at start: a 9000
            // ms clip gives a tick every 4500 ms, for up to 1,000,000 ms in total.
            PrayerCountdownTimer cp = new PrayerCountdownTimer(this, ms, player.getDuration() - extra, view);cp.start();
            Toast.makeText(requireContext(), "LongClick", Toast.LENGTH_SHORT).show();
        } else {
            advanceBead(view, true);
        }
    }

    private void onPrayerTextClick(View view) {
        requireActivity().runOnUiThread(() -> advanceAndShow(view) );
    }

    private boolean onNextLongClick(View view) {
            longPressed = true;
       return false;
    }

    private void advanceAndShow(View view) {
        advanceBead(view, true);
    }

    private void onAudioButtonClick(View view) {
        requireActivity().runOnUiThread(() -> toggleMute());
    }

    private void retreat(View view) {
        advanceBead(view, false);
    }

    private void showText6(TextView showText, View view) {
        toggleSectionText(showText, 6);
    }

    private void showText2(TextView showText, View view) {
        toggleSectionText(showText, 2);
    }

    private void showText1(TextView showText, View view) {
        toggleSectionText(showText, 1);
    }

    private void showText3(TextView showText, View view) {
        toggleSectionText(showText, 3);
    }

    private void showText4(TextView showText, View view) {
        toggleSectionText(showText, 4);
    }

    private void showText5(TextView showText, View view) {
        toggleSectionText(showText, 5);
    }

    private void showText7(TextView showText, View view) {
        toggleSectionText(showText, 7);
    }

    private void showText8(TextView showText, View view) {
        toggleSectionText(showText, 8);
    }

    private void showText9(TextView showText, View view) {
        toggleSectionText(showText, 9);
    }

    /**
     * Flips soundOn[0] and sets STREAM_MUSIC to 0 or 90 with no flags. This changes the device
     * volume, not just this player.
     */
    private void toggleMute() {
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(audioButton, "alpha", 1f, 0.01f, 0.01f, 1f).setDuration(300);
        anim2.start();

        if (userVolume == null) userVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (soundOn[0]) {
            audioButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.no_spk, null));
            // Flags 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            soundOn[0] = false;
        } else {
            audioButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.spk, null));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 90, 0);
            soundOn[0] = true;
        }
    }

    /**
     * Dims and disables both buttons; enableNavigation reverses this once the clip's duration has
     * passed.
     */
    private void disableNavigation() {
            nextButton.setEnabled(false);
            prevButton.setEnabled(false);
            prevButton.setAlpha(0.2f);
            nextButton.setAlpha(0.2f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts back the volume captured by toggleMute and releases the shared player.
        if ((audioManager != null) || audioActive) {
            if (userVolume != null) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, userVolume, 0);
            player.release();
        }
    }

    private static void startPlayer(MediaPlayer p) {
        p.start();
    }

    private void enableNavigation() {
        // The buttons are bound only on the bead page, so this check keeps a delayed call from
        // touching null fields.
        if (nextButton != null && prevButton != null) {
            {
                nextButton.setEnabled(true);
                prevButton.setEnabled(true);
                prevButton.setAlpha(1f);
                nextButton.setAlpha(1f);
            }
        }
    }

    private void toggleSectionText(TextView showText, int section) {
        // Collapsed text is shown and grown; visible text is shrunk and then hidden.
        if (showText.getVisibility() == View.GONE) {
            showText.setVisibility(View.VISIBLE);
            // section is 1-based: section 1 reads titleIds[0].
            showText.setText(Html.fromHtml(getString(resources.titleIds[section - 1])));
            // Starts from scaleY 0.2, so leftover scale from an earlier collapse does not matter.
            ObjectAnimator.ofFloat(showText, "scaleY", 0.2f, .41f, .6f, 1f).setDuration(250).start();
        } else {
            // One-element arrays let the anonymous timer below change these values.
            final  float []timeout = {250.0f};
            final float[] status = {1f};

            // 250 ms in 25 ms ticks; each tick lowers scaleY by 0.1, taking it from 1 toward 0
            // over about ten ticks before onFinish hides the text.
            CountDownTimer c = new CountDownTimer((long) timeout[0], 25) {
                public void onTick(long millisUntilFinished) {
                    status[0] = status[0] - 0.1f;
                    timeout[0] = timeout[0] - 25f;
                    ObjectAnimator.ofFloat(showText, "scaleY", status[0]).setDuration(25).start();
                }
                public void onFinish() {
                    showText.setVisibility(View.GONE);
                }
            };
            c.start();
        }
    }

    public void initAudio() {
        // Gets the AudioManager used by toggleMute and onDestroy, points the hardware volume keys
        // at the music stream while this activity is in front, and loads the first clip into the
        // shared player.
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        player = MediaPlayer.create(requireActivity(), R.raw.p0_name_of_father);
    }
}
