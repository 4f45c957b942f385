package com.priverix.hymnz;

import android.os.Environment;

// Class for determining the type of the External storage
class ExternalStorage {

    /* Checks if external storage is available for read and write */
    static boolean isWritable() {
        // True only when storage is mounted with read and write access.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /* Checks if external storage is available to at least read */
    static boolean isReadOnly() {
        // True only when mounted read-only; a writable mount returns false here.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

}
