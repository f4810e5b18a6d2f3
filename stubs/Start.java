/*
 * The start under Robolectric (not part of the app; `mvn -B test` leaves it out), see README.md:
 * MainActivity on the stand-in media store, its rows printed and its screen saved; with -Dtap=ROW
 * also the floating window that a click on that video row starts.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorveRo.playerlite.MainActivity;
import com.NorveRo.playerlite.R;
import com.NorveRo.playerlite.services.FloatingViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = activity.findViewById(R.id.video_list);
        print("folder", activity.findViewById(R.id.folder_list));
        print("video", videos);
        save(activity.getWindow().getDecorView(), "target/main.png");
        if (System.getProperty("tap") == null) {
            return;
        }
        videos.getChildAt(Integer.getInteger("tap")).performClick();
        Robolectric.buildService(FloatingViewService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View window = windows.get(windows.size() - 1);
        VideoView video = window.findViewById(R.id.video_view);
        System.out.println("floating window " + window.getWidth() + "x" + window.getHeight() + ": "
                + shadowOf(video).getVideoPath() + (video.isPlaying() ? ", playing" : ", paused")
                + ", controls " + (window.findViewById(R.id.controls).isShown() ? "shown" : "hidden"));
        save(window, "target/floating.png");
    }

    private static void print(String kind, RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(kind + " row " + i + ":");
            ViewGroup item = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < item.getChildCount(); j++) {
                if (item.getChildAt(j) instanceof TextView) {
                    row.append(" [").append(((TextView) item.getChildAt(j)).getText()).append(']');
                }
            }
            System.out.println(row);
        }
    }

    private static void save(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
