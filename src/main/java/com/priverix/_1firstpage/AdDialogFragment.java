/*
 * Shows an AlertDialog whose message counts down from five seconds and is refreshed once a second
 * by a CountDownTimer. When the count runs out, the dialog closes and the listener hears
 * onAdStarting. The No thanks button or a cancel reports onAdSkipped, and onDismiss cancels the
 * timer, so no ad starts after the dialog is gone. The reward amount and type travel in the
 * fragment's arguments and only feed the title.
 */
package com.priverix._1firstpage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Offers a rewarded ad: counts down a few seconds, then tells the listener the ad is starting;
 * "No thanks" or Back tells it the ad was skipped.
 */
public class AdDialogFragment extends DialogFragment {
    private static final String ARG_AMOUNT = "rewardAmount";
    private static final String ARG_TYPE = "rewardType";
    private static final long COUNTDOWN_MS = 5000;

    public interface AdEventListener {
        void onAdStarting();

        void onAdSkipped();
    }

    private AdEventListener listener;
    private CountDownTimer timer;

    /**
     * Puts the values in the arguments Bundle, which the framework restores if it recreates the
     * fragment, unlike plain fields.
     */
    public static AdDialogFragment newInstance(int rewardAmount, String rewardType) {
        AdDialogFragment fragment = new AdDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_AMOUNT, rewardAmount);
        args.putString(ARG_TYPE, rewardType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Watch an ad for " + args.getInt(ARG_AMOUNT) + " " + args.getString(ARG_TYPE) + "?")
                .setMessage(startingIn(COUNTDOWN_MS))
                .setNegativeButton("No thanks", (d, which) -> skipped())
                .create();
        timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisLeft) {
                dialog.setMessage(startingIn(millisLeft));
            }

            @Override
            public void onFinish() {
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state when the timer ends.
                dismissAllowingStateLoss();
                if (listener != null) listener.onAdStarting();
            }
        }.start();
        return dialog;
    }

    private static String startingIn(long millisLeft) {
        // Rounds up to whole seconds: 5000 ms shows 5, 4200 ms shows 5 and 1 ms shows 1.
        return "The ad starts in " + ((millisLeft + 999) / 1000) + " s";
    }

    private void skipped() {
        if (listener != null) listener.onAdSkipped();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        skipped();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Whatever closes the dialog, cancelling here stops a pending onFinish from starting the
        // ad afterwards.
        if (timer != null) timer.cancel();
    }
}
