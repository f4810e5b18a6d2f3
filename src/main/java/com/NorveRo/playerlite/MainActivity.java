/*
 * Lists the device's videos from the media store once the read permission is held, asking for it
 * at creation when it is missing and listing again from the permission callback on a grant.
 * listVideos reads the cursor in one pass into a flat list and a folder-keyed map, then hands both
 * to two RecyclerViews through showList.
 */
package com.NorveRo.playerlite;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore.Video.Media;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.NorveRo.playerlite.adapter.FolderAdapter;
import com.NorveRo.playerlite.adapter.VideoAdapter;
import com.NorveRo.playerlite.model.FolderInfo;
import com.NorveRo.playerlite.model.MediaFileInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Launcher screen: the device's video folders above, all of its videos below. */
public class MainActivity extends Activity {
    /**
     * Android 13 (SDK 33) split media reads into per-type permissions, so newer devices need
     * READ_MEDIA_VIDEO and older ones READ_EXTERNAL_STORAGE.
     */
    private static final String READ_VIDEOS = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (checkSelfPermission(READ_VIDEOS) == PackageManager.PERMISSION_GRANTED) {
            listVideos();
        } else {
            // Request code 1 is not checked when the answer comes back. Until a grant arrives,
            // neither list gets an adapter, so both stay empty.
            requestPermissions(new String[]{READ_VIDEOS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read because just one permission is requested. A denial, or an
        // empty result from an interrupted request, leaves both lists empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listVideos();
        }
    }

    private void listVideos() {
        // Column order matters: the loop reads the columns by index 0 to 5, so adding or moving a
        // column shifts every getter below.
        String[] projection = {Media.DATA, Media.DISPLAY_NAME, Media.SIZE, Media.DURATION, Media.BITRATE,
                Media.BUCKET_DISPLAY_NAME};
        ArrayList<MediaFileInfo> videos = new ArrayList<>();
        // Folders keep the order in which the query first gives them.
        LinkedHashMap<String, ArrayList<MediaFileInfo>> videosByFolder = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // The query can return null, in which case the loop does nothing and both lists come
            // out empty. try-with-resources skips close on a null resource.
            while (cursor != null && cursor.moveToNext()) {
                MediaFileInfo video = new MediaFileInfo(cursor.getString(0), cursor.getString(1),
                        cursor.getLong(2), cursor.getLong(3), cursor.getInt(4));
                videos.add(video);
                // Each video goes into two collections: the flat list in query order and its
                // folder's list, keyed by bucket display name. For example, two Movies rows and
                // one Camera row give Movies with 2 videos and Camera with 1.
                videosByFolder.computeIfAbsent(cursor.getString(5), folder -> new ArrayList<>()).add(video);
            }
        }
        ArrayList<FolderInfo> folders = new ArrayList<>();
        for (String folder : videosByFolder.keySet()) {
            // values() iterates in the same order as keySet(), so each FolderInfo and the video
            // list handed to FolderAdapter below share a position.
            folders.add(new FolderInfo(folder, videosByFolder.get(folder).size()));
        }
        showList(R.id.folder_list, new FolderAdapter(this, R.layout.folder_list_item, folders, "Video", new ArrayList<>(videosByFolder.values())));
        showList(R.id.video_list, new VideoAdapter(this, R.layout.video_list_item, videos));
    }

    private void showList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        // A RecyclerView shows no rows without a layout manager, so each list gets its own.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
