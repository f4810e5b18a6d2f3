package com.NorveRo.playerlite.util;

import java.util.Locale;

public class MediaUtils {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    /** "512 B" below 1 KB, else KB, MB or GB with two decimals, e.g. "1.50 KB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes / 1024.0d;
        int unit = 0;
        while (value >= 1024.0d && unit < UNITS.length - 1) {
            value /= 1024.0d;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, UNITS[unit]);
    }

    /** Milliseconds as "h:mm:ss" from one hour on, "mm:ss" below it. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
