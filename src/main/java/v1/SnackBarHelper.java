package v1;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.priverix.R;

/**
 * Shows a notice on the given view as a red Snackbar that stays until its action is tapped.
 */
public class SnackBarHelper {

    /**
     * Uses LENGTH_INDEFINITE, so the notice never times out and stays up until its action is
     * tapped.
     */
    public void show(View parent, String message, float textSizeSp, String actionLabel) {
        Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_INDEFINITE);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.RED);

        TextView text = snackbarView.findViewById(R.id.snackbar_text);
        // setTextSize(float) reads the value as sp.
        text.setTextSize(textSizeSp);
        text.setTextColor(Color.WHITE);

        TextView action = snackbarView.findViewById(R.id.snackbar_action);
        action.setTextColor(Color.BLACK);
        action.setBackgroundColor(Color.LTGRAY);
        // The action only closes the notice.
        snackbar.setAction(actionLabel, v -> snackbar.dismiss());
        snackbar.show();
    }
}
