package utils;

import android.content.res.Resources;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows which audio the screen has ready or playing, as the action bar's subtitle. The activity
 * plays the audio itself; this only reports the current source. A source is either a file path
 * (a downloaded MP3) or a raw resource id written as a number (a piano clip).
 */
public class AudioController {
    private AppCompatActivity activity;

    public AudioController(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setAudioSource(String source) {
        // Does nothing after release() or for a null source.
        if (activity == null || source == null) return;
        String label;
        // An all-digit source is read as a raw resource id.
        if (source.matches("\\d+")) {
            try {
                label = "\uD83C\uDFB9 " + activity.getResources().getResourceEntryName(Integer.parseInt(source));
            } catch (Resources.NotFoundException e) {
                // Falls back to showing the number itself when no resource has that id.
                label = "\uD83C\uDFB9 " + source;
            }
        } else {
            // Only the file's name is shown, not its folder.
            label = "\uD83C\uDFA7 " + new File(source).getName();
        }
        ActionBar bar = activity.getSupportActionBar();
        // Upper-cased with the default locale.
        if (bar != null) bar.setSubtitle(label.toUpperCase());
    }

    /** Clears the shown source and lets go of the activity; later calls do nothing. */
    public void release() {
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(null);
        }
        // Dropping the activity keeps this object from holding the screen after release.
        activity = null;
    }
}
