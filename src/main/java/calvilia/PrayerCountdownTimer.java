/*
 * Steps the bead page forward on a fixed interval, then announces completion, clears the beads and
 * recreates the activity.
 */
package calvilia;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class PrayerCountdownTimer extends CountDownTimer {
    final CalviLiaFragment fragment;
    final View view;

    PrayerCountdownTimer(CalviLiaFragment fragment, long time, long interval, View v) {
        super(time, interval);
        this.fragment = fragment;
        this.view = v;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick that comes while a clip holds navigation disabled is skipped, so a step waits for
        // the clip to end.
        if (this.fragment.nextButton.isEnabled())
            CalviLiaFragment.applyBead(this.fragment, view, true);
        if (fragment.position.index >= fragment.resources.audioIds.length) {
            // cancel does not call onFinish, so it is called here once the end screen is reached.
            this.cancel();
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        try {
            Toast.makeText(fragment.requireContext(), "Prayer Completed!, \n\n\nRestarting... ", Toast.LENGTH_LONG).show();
            // Recreates the activity 4 s later, while the toast shows, without blocking the thread.
            new Handler(Looper.getMainLooper()).postDelayed(fragment.requireActivity()::recreate, 4000);
            for (int i = 0; i < fragment.resources.audioIds.length; i++) fragment.beadButtons[i].setChecked(false);
        } catch (Exception e) {
        }
    }

}
