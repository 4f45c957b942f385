package widgets;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A message bar anchored to a view that stays until its one button is pressed. Safe to call from
 * any thread: the work is posted to the main thread. Showing a new message replaces the old one.
 */
public class DialogHelper {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Snackbar snackbar;

    public void show(final View anchor, final String message, final int textSizeSp, final String buttonText) {
        // The snackbar field is only touched on the main thread, so it needs no locking, and posts
        // run in the order they were made.
        mainHandler.post(() -> {
            // Closes the previous bar first, so a new message replaces it.
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_INDEFINITE);
            TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            text.setTextSize(textSizeSp);
            text.setMaxLines(4);
            // The button goes through dismiss(), which also clears the field.
            snackbar.setAction(buttonText, v -> dismiss());
            snackbar.show();
        });
    }

    /** Closes the message if one is showing; does nothing otherwise. */
    public void dismiss() {
        // Posted too, so a dismiss called right after show() runs after the bar exists.
        mainHandler.post(() -> {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
        });
    }
}
