package com.priverix;

import android.app.Application;

import androidx.work.Configuration;

/**
 * The application. No library manifest is merged into the app's (aapt), so WorkManager's own
 * start-up provider is absent; WorkManager initializes itself on first use from this configuration.
 */
public class PriverixApp extends Application implements Configuration.Provider {
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The default configuration. WorkManager reads it on first use, because no start-up
        // provider runs.
        return new Configuration.Builder().build();
    }
}
