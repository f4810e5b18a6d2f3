package com.NorveRo.playerlite.util2;

import android.content.Context;
import android.preference.PreferenceManager;

import com.NorveRo.playerlite.model.MediaFileInfo;

public class PrefsHelper {
    /**
     * Returns 0 when the key has never been stored.
     */
    public static int getSavedInt(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void saveInt(Context context, MediaFileInfo video) {
        // Key is the path and value is the bitrate; commit() writes synchronously on the
        // calling thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(video.getPath(), video.getBitrate()).commit();
    }
}
