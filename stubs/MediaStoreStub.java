/*
 * Stand-in for the device's media store (not part of the app), registered for MediaStore's
 * authority: answers the video query from the file that the "videos" setting names (default
 * stubs/videos.txt), one video a line: path, size, duration in ms and bitrate, tab-separated.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class MediaStoreStub extends ContentProvider {
    private static final List<String> COLUMNS = Arrays.asList(
            Media.DATA, Media.SIZE, Media.DURATION, Media.BITRATE, Media.DISPLAY_NAME, Media.BUCKET_DISPLAY_NAME);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("videos", "stubs/videos.txt")))) {
                if (line.isBlank()) {
                    continue;
                }
                String[] fields = line.split("\t");
                File file = new File(fields[0]);
                // Display name and folder come from the path, as the media store derives them.
                List<String> values = Arrays.asList(fields[0], fields[1], fields[2], fields[3],
                        file.getName(), file.getParentFile().getName());
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : projection) {
                    row.add(values.get(COLUMNS.indexOf(column)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
