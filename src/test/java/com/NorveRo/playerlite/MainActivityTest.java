/*
 * Runs MainActivity under Robolectric with MediaStoreStub answering its video query. Each test
 * builds the activity with or without the read permission, idles the main looper, then reads text
 * and icons from rows of the folder and video lists. The "videos" system property points the stub
 * at another data file and is cleared after every test.
 */
package com.NorveRo.playerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorveRo.playerlite.services.FloatingViewService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.MediaStoreStub;

/** On the stand-in media store with stubs/videos.txt: two videos in Movies, one in Camera. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fixed to READ_MEDIA_VIDEO. The permission-request test matches MainActivity only when
     * Robolectric runs at SDK 33 or higher, where the activity asks for this same permission.
     */
    private static final String READ_VIDEOS = Manifest.permission.READ_MEDIA_VIDEO;

    @Before
    public void registerMediaStore() {
        // Registered before each test so the query MainActivity makes during onCreate reaches the
        // stub.
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    }

    @After
    public void useTheSampleVideos() {
        // Clearing the property keeps a test's own data file from carrying over into the next
        // test.
        System.clearProperty("videos");
    }

    private static MainActivity start(boolean permitted) {
        if (permitted) {
            // The grant has to come before the build, because onCreate checks the permission
            // immediately and either lists or requests.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_VIDEOS);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView list(MainActivity activity, int id) {
        // Queued main-thread work runs first, so the rows are laid out before they are counted or
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private static String text(RecyclerView list, int row, int viewId) {
        return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsTheFoldersAndTheirVideos() {
        MainActivity activity = start(true);
        RecyclerView folders = list(activity, R.id.folder_list);
        // Movies comes before Camera because folders keep the order of their first row in the
        // query. The label is "2 Videos" for two and "1 Video" for one.
        assertEquals(2, folders.getChildCount());
        assertEquals("Movies", text(folders, 0, R.id.folder_name));
        assertEquals("2 Videos", text(folders, 0, R.id.no_of_videos));
        assertEquals("Camera", text(folders, 1, R.id.folder_name));
        assertEquals("1 Video", text(folders, 1, R.id.no_of_videos));

        RecyclerView videos = list(activity, R.id.video_list);
        assertEquals(3, videos.getChildCount());
        assertEquals("Holiday.mp4", text(videos, 0, R.id.txtTitle));
        // 50.00 MB corresponds to 52428800 bytes: divided by 1024 that is 51200, which is at least
        // 1024, so it is divided once more to 50.
        assertEquals(" Size: 50.00 MB", text(videos, 0, R.id.txtSize));
        // Any duration from 185000 to 185999 ms is 185 seconds, which is 3 minutes 5 seconds with
        // no hour part.
        assertEquals("03:05", text(videos, 0, R.id.txtduration));
        ImageView icon = videos.getChildAt(2).findViewById(R.id.imgIcon);
        assertEquals(R.drawable.bg_file, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClickOnAVideoRowStartsTheFloatingWindowWithItsPath() {
        // Row 1 of the video list is Concert.mkv. The click should start FloatingViewService with
        // that file's path as EXTRA_PATH.
        list(start(true), R.id.video_list).getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), intent.getComponent().getClassName());
        assertEquals("/storage/emulated/0/Movies/Concert.mkv", intent.getStringExtra(FloatingViewService.EXTRA_PATH));
    }

    @Test
    public void withoutThePermissionAsksForItAndListsOnceGranted() {
        MainActivity activity = start(false);
        // Without a grant, listVideos never runs and the list has no adapter, so it has no rows.
        assertEquals(0, list(activity, R.id.video_list).getChildCount());
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{READ_VIDEOS}, requested);

        // Request code 1 matches the one requested, although MainActivity does not check it.
        activity.onRequestPermissionsResult(1, requested, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, list(activity, R.id.folder_list).getChildCount());
        assertEquals(3, list(activity, R.id.video_list).getChildCount());
    }

    @Test
    public void anEmptyMediaStoreListsNothing() throws Exception {
        // createTempFile makes an empty file, so the stub yields no rows and the cursor loop never
        // runs.
        System.setProperty("videos", File.createTempFile("videos", ".txt").getPath());
        MainActivity activity = start(true);
        assertEquals(0, list(activity, R.id.folder_list).getChildCount());
        assertEquals(0, list(activity, R.id.video_list).getChildCount());
    }
}
