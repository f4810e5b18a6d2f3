/*
 * Checks where formatFileSize switches units and where formatDuration adds the hour field.
 */
package com.NorveRo.playerlite.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaUtilsTest {
    @Test
    public void sizesTakeTheUnitOfTheirRange() {
        assertEquals("1023 B", MediaUtils.formatFileSize(1023));
        assertEquals("1.00 KB", MediaUtils.formatFileSize(1024));
        assertEquals("1023.00 KB", MediaUtils.formatFileSize(1023 * 1024));
        assertEquals("1.00 MB", MediaUtils.formatFileSize(1024 * 1024));
        assertEquals("1.00 GB", MediaUtils.formatFileSize(1024L * 1024 * 1024));
        // 2048 GB stays in GB because GB is the last unit: the loop stops at unit index 2 however
        // large the value.
        assertEquals("2048.00 GB", MediaUtils.formatFileSize(2048L * 1024 * 1024 * 1024));
    }

    @Test
    public void durationsShowHoursOnlyFromOneHourOn() {
        // 3599999 ms truncates to 3599 s, which is 0 hours, so the short form 59:59 is used.
        assertEquals("59:59", MediaUtils.formatDuration(3599999));
        assertEquals("1:00:00", MediaUtils.formatDuration(3600000));
        assertEquals("1:02:05", MediaUtils.formatDuration(3725000));
    }
}
