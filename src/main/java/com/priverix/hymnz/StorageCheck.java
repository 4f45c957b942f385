package com.priverix.hymnz;

import android.os.Environment;
import android.os.StatFs;

/**
 * Checks that the storage the hymn audio is written to (internal storage, under getFilesDir())
 * is there and has room for a download.
 */
public class StorageCheck {
    /** Below this many MB free, storage counts as too low for a download. */
    static final long MIN_FREE_MB = 5L;

    public boolean isAvailable() {
        // The test is strict, so exactly 5 MB free counts as too low.
        return StorageInfo.getFreeSpace() > MIN_FREE_MB;
    }

    public static class StorageInfo {
        /** Free space of internal storage, in MB. */
        public static long getFreeSpace() {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Integer division rounds down: 5.9 MB free reports 5.
            return stat.getAvailableBytes() / (1024L * 1024L);
        }
    }
}
