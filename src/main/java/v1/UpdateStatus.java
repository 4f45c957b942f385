package v1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored update flag. "App Update" means the user should be sent to the store to update;
 * MainActivity resets it to "App is updated" once it has done so.
 */
public class UpdateStatus {
    private static final String PREFS = "updatePref";
    private static final String KEY = "updateStatus";
    private final SharedPreferences prefs;

    public UpdateStatus(Context context) {
        // Holds the application context, so keeping this object does not keep an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getStatus() {
        // With nothing stored yet, the status reads as already updated.
        return prefs.getString(KEY, "App is updated");
    }

    public void setStatus(String status) {
        prefs.edit().putString(KEY, status).apply();
    }
}
