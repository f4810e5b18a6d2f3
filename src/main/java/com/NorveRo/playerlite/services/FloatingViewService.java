/*
 * Plays a video in a small system overlay window, with controls that appear on tap and hide on
 * their own. onCreate inflates the floating layout, wires the touch and play-toggle handlers and
 * adds the root view to the WindowManager. Each start command then sets the video path from the
 * intent, starts playback, restarts the progress loop and schedules the auto-hide. The progress
 * and hide tasks are Runnables posted on the views, and onDestroy removes the window that onCreate
 * added.
 */
package com.NorveRo.playerlite.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.strings.StringDecoder;

import com.NorveRo.playerlite.R;

public class FloatingViewService extends Service {
    /** The intent extra that holds the path of the video to play. */
    public static final String EXTRA_PATH = "path";
    SeekBar seekBar;
    TextView timeView;
    ImageView toggleIcon;
    VideoView videoView;
    View controlsView;
    /**
     * Hides both the controls and the play toggle. It is posted 5 seconds after each start command
     * and after each confirmed tap.
     */
    private Runnable hideControlsTask = new Runnable() {
        public void run() {
            try {
                // The hide only runs while the controls are shown.
                if (FloatingViewService.this.controlsView.getVisibility() == View.VISIBLE) {
                    FloatingViewService.this.toggleIcon.setVisibility(View.GONE);
                    FloatingViewService.this.controlsView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    GestureDetector.SimpleOnGestureListener gestureListener = new TapListener();
    GestureDetector gestureDetector;
    private View rootView;
    private Runnable updateProgressTask = new Runnable() {
        public void run() {
            try {
                // Removing any pending copy first keeps a single update loop, even when
                // onStartCommand runs this task again while one is already scheduled.
                FloatingViewService.this.videoView.removeCallbacks(FloatingViewService.this.updateProgressTask);
                double currentPosition = FloatingViewService.this.videoView.getCurrentPosition();
                // The seek bar range and position are updated only once playback reports a
                // positive position. At zero the bar keeps its previous values.
                if (currentPosition > 0.0d) {
                    FloatingViewService.this.seekBar.setMax(FloatingViewService.this.videoView.getDuration());
                    FloatingViewService.this.seekBar.setProgress((int) currentPosition);
                }
                // Milliseconds are split into hours, minutes and seconds. For example, 3,725,000
                // gives 1 hour and a remainder of 125,000, which becomes 2 minutes and 5 seconds.
                // The hour format is used only when hours is above zero.
                int hours = (int) (currentPosition / 3600000.0d);
                double remainder = currentPosition % 3600000.0d;
                int minutes = (int) (remainder / 60000.0d);
                int seconds = (int) ((remainder % 60000.0d) / 1000.0d);
                String format = hours > 0 ? String.format(StringDecoder.decodeString(128), hours, minutes, seconds) : String.format(StringDecoder.decodeString(129), minutes, seconds);
                FloatingViewService.this.timeView.setText(format);
                // Reposts itself every 100 ms on the video view, which keeps the time text and
                // seek bar in step with playback.
                FloatingViewService.this.videoView.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private WindowManager windowManager;

    public FloatingViewService() {
        this.gestureDetector = new GestureDetector(this.gestureListener);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        this.rootView = LayoutInflater.from(this).inflate(R.layout.floating_view, null);
        this.videoView = this.rootView.findViewById(R.id.video_view);
        this.controlsView = this.rootView.findViewById(R.id.controls);
        this.seekBar = this.rootView.findViewById(R.id.seek_bar);
        this.timeView = this.rootView.findViewById(R.id.time);
        this.toggleIcon = this.rootView.findViewById(R.id.toggle_icon);
        // The listener returns true, so the video view consumes every touch event and the gesture
        // detector receives the full sequence it needs to confirm single taps.
        this.videoView.setOnTouchListener((view, motionEvent) -> {
            this.gestureDetector.onTouchEvent(motionEvent);
            return true;
        });
        this.toggleIcon.setOnClickListener(view -> {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
            } else {
                this.videoView.start();
            }
        });
        // The window is 640 by 360 pixels. FLAG_NOT_FOCUSABLE leaves key input to whatever lies
        // behind it.
        this.windowManager.addView(this.rootView, new WindowManager.LayoutParams(640, 360,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.rootView != null) {
            this.windowManager.removeView(this.rootView);
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        this.videoView.setVideoPath(intent.getStringExtra(EXTRA_PATH));
        this.videoView.start();
        this.updateProgressTask.run();
        this.controlsView.postDelayed(this.hideControlsTask, 5000);
        return super.onStartCommand(intent, flags, startId);
    }

    class TapListener extends GestureDetector.SimpleOnGestureListener {
        TapListener() {
        }

        @TargetApi(11)
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Cancelling the pending hide before reposting it makes the 5-second countdown restart
            // from the latest tap instead of firing early.
            FloatingViewService.this.controlsView.removeCallbacks(FloatingViewService.this.hideControlsTask);
            int visibility = FloatingViewService.this.controlsView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
            FloatingViewService.this.controlsView.setVisibility(visibility);
            FloatingViewService.this.toggleIcon.setVisibility(visibility);
            FloatingViewService.this.controlsView.postDelayed(FloatingViewService.this.hideControlsTask, 5000);
            return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
