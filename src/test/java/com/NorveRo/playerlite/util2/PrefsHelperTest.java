/*
 * saveInt stores a video's bitrate under its path, and getSavedInt reads it back by path.
 */
package com.NorveRo.playerlite.util2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.NorveRo.playerlite.model.MediaFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {
    @Test
    public void savesTheBitrateUnderTheVideosPath() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsHelper.saveInt(context, new MediaFileInfo("/Movies/a.mp4", "a.mp4", 1024, 60000, 2000000));
        assertEquals(2000000, PrefsHelper.getSavedInt(context, "/Movies/a.mp4"));
        // A path that was never saved reads back as 0.
        assertEquals(0, PrefsHelper.getSavedInt(context, "/Movies/b.mp4"));
    }
}
