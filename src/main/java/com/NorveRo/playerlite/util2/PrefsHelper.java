package com.NorveRo.playerlite.util2;

import android.content.Context;
import android.preference.PreferenceManager;

import com.NorveRo.playerlite.model.MediaFileInfo;

public class PrefsHelper {
    /**
     * Returns 0 when the key has never been stored.
     */
    public static int getSavedInt(Context contextThemeWrapper, String str) {
        return PreferenceManager.getDefaultSharedPreferences(contextThemeWrapper).getInt(str, 0);
    }

    public static void saveInt(Context contextThemeWrapper, MediaFileInfo videoFiles) {
        // Key is the path and value is the bitrate; commit() writes synchronously on the
        // calling thread.
        PreferenceManager.getDefaultSharedPreferences(contextThemeWrapper).edit().putInt(videoFiles.getPath(), videoFiles.getBitrate()).commit();
    }
}
