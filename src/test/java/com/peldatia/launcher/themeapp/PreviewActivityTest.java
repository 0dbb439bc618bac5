/*
 * Exercises PreviewActivity's page strip and download button. Pages must rest on the strip's
 * bottom edge and be centred in their slots. A drag must settle on the nearest page without
 * passing the last one. The download button must set the first-theme flag, open the store and
 * finish the activity.
 */
package com.peldatia.launcher.themeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private final PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();

    private View view(String name) {
	return preview.findViewById(preview.getResources().getIdentifier(name, "id", preview.getPackageName()));
    }

    /**
     * Sends a down, one move and an up at the same y, so the move scrolls by distance and the up
     * snaps; a positive distance drags left and scrolls toward later pages.
     */
    private static void drag(View view, float distance) {
	float x = view.getWidth() / 2f;
	view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
	view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - distance, 10, 0));
	view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - distance, 10, 0));
    }

    @Test
    public void pagesSitAtTheBottomAndSettleOnTheNearestPage() {
	// Runs the tasks still queued on the main looper before any sizes or positions are read.
	shadowOf(Looper.getMainLooper()).idle();
	View scroller = view("scroller");
	int width = scroller.getWidth();
	View second = ((SimpleScrollViewGroup) scroller).getChildAt(1);
	assertEquals(scroller.getHeight(), second.getBottom());
	assertEquals(width + (width - second.getWidth()) / 2, second.getLeft());

	// Dragging 0.4 width rounds back to page 0. Dragging 0.6 rounds to page 1. A further 0.9 from
	// page 1 reaches 1.9, which rounds to 2 and is clamped back to 1 because there are only two
	// pages.
	drag(scroller, width * 0.4f);
	assertEquals(0, scroller.getScrollX());
	drag(scroller, width * 0.6f);
	assertEquals(width, scroller.getScrollX());
	drag(scroller, width * 0.9f);
	assertEquals(width, scroller.getScrollX());
    }

    @Test
    public void downloadStoresTheFlagAndOpensTheStore() {
	view("downloadLauncher").performClick();

	assertTrue(preview.getSharedPreferences("THEME_APP", Context.MODE_PRIVATE).getBoolean("FIRST_THEME", false));
	assertEquals("market://details?id=com.peldatia.launcher",
		shadowOf(preview).getNextStartedActivity().getDataString());
	assertTrue(preview.isFinishing());
    }
}
