package notifications;

import android.content.Context;

import v1.UpdateStatus;

/**
 * Acts on the title of an incoming push: a push titled "App Update" marks the app as needing an
 * update, so the next start of the main menu opens the store page.
 */
public class MessageTitleHandler {
    private final Context context;

    public MessageTitleHandler(Context context) {
        this.context = context;
    }

    public void handleTitle(String title) {
        // Trimmed and compared ignoring case, so " app update " matches. A null title does
        // nothing.
        if (title != null && title.trim().equalsIgnoreCase("App Update")) {
            // The stored status is always exactly "App Update".
            new UpdateStatus(context).setStatus("App Update");
        }
    }
}
