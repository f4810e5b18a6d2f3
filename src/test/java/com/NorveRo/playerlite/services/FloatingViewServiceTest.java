/*
 * Drives FloatingViewService under Robolectric through a ServiceController whose intent carries
 * PATH as EXTRA_PATH. Each test calls startCommand itself, then inspects the service's
 * package-visible views (videoView, toggleIcon, controlsView, seekBar) and the views that
 * Robolectric's window manager holds.
 */
package com.NorveRo.playerlite.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {
    private static final String PATH = "/storage/emulated/0/Movies/Holiday.mp4";
    private ServiceController<FloatingViewService> controller;
    private FloatingViewService service;

    @Before
    public void create() {
        Context app = RuntimeEnvironment.getApplication();
        // Only create() runs here. startCommand is left to each test, so the seek-bar test can set
        // position and duration first.
        controller = Robolectric.buildService(FloatingViewService.class,
                new Intent(app, FloatingViewService.class).putExtra(FloatingViewService.EXTRA_PATH, PATH)).create();
        service = controller.get();
    }

    private static List<View> windows() {
        Object windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // These are the views added to the window manager and not yet removed: one after
        // startCommand, none after destroy.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    private void idleThenAssertControls(long millis, int visibility) {
        // Advances the main looper's clock by millis, so delayed posts fall due and run before the
        // visibilities are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        assertEquals(visibility, service.controlsView.getVisibility());
        assertEquals(visibility, service.toggleIcon.getVisibility());
    }

    @Test
    public void playsThePathInAFloatingWindowThatTheIconPausesUntilDestroyed() {
        controller.startCommand(0, 1);
        assertEquals(1, windows().size());
        assertEquals(PATH, shadowOf(service.videoView).getVideoPath());
        assertTrue(service.videoView.isPlaying());
        service.toggleIcon.performClick();
        assertFalse(service.videoView.isPlaying());
        service.toggleIcon.performClick();
        assertTrue(service.videoView.isPlaying());

        controller.destroy();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void aTapShowsTheControlsAndFiveSecondsHideThem() {
        controller.startCommand(0, 1);
        // After 5000 ms with no touch, the controls and the toggle icon are both GONE.
        idleThenAssertControls(5000, View.GONE);
        // A down at time 0 and an up at 50 ms, at the same point, together form a tap.
        service.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        service.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleThenAssertControls(400, View.VISIBLE);
        // Another 5000 ms without a touch hides the controls again.
        idleThenAssertControls(5000, View.GONE);
    }

    @Test
    public void aProgressPassSetsTheSeekBarOncePlaybackHasAPosition() {
        // Position and duration are set before startCommand, and the seek bar is read right after
        // it with no looper idling in between.
        service.videoView.seekTo(3000);
        shadowOf(service.videoView).setDuration(60000);
        controller.startCommand(0, 1);
        assertEquals(60000, service.seekBar.getMax());
        assertEquals(3000, service.seekBar.getProgress());
    }
}
