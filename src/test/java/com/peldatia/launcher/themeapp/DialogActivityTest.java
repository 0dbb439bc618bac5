/*
 * Drives DialogActivity under Robolectric in two setups. With LauncherStandIn registered as a home
 * activity, it expects the apply or cancel dialog; without it, it expects a redirect to
 * PreviewActivity. Buttons are clicked on the latest shown dialog, and the main looper is then
 * idled so that posted work, such as the theme apply, runs before the assertions.
 * ThemeAppBroadcastReceiverTest reuses applyThemeBroadcasts to count APPLY_THEME intents.
 */
package com.peldatia.launcher.themeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.peldatia.launcher.LauncherStandIn;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    private static DialogActivity start() {
	// setup() runs the activity through create, start and resume, so the dialog or the redirect
	// already exists when this returns.
	return Robolectric.buildActivity(DialogActivity.class).setup().get();
    }

    private static DialogActivity startWithLauncher() throws Exception {
	// Installing must happen before the activity starts, because the tests below see a different
	// outcome depending on whether the launcher is present.
	LauncherStandIn.install(RuntimeEnvironment.getApplication());
	return start();
    }

    private static void click(int button) {
	ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	// Without idling, the ThemeApplyRunnable posted by the positive listener would not have run
	// and no broadcast would be recorded.
	shadowOf(Looper.getMainLooper()).idle();
    }

    /** The APPLY_THEME broadcasts sent so far. */
    static List<Intent> applyThemeBroadcasts() {
	// The shadow records every broadcast the application sent during the test, so this list grows
	// over a test; filtering by action drops unrelated intents.
	return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
		.filter(intent -> "com.peldatia.launcher.action.APPLY_THEME".equals(intent.getAction()))
		.collect(Collectors.toList());
    }

    @Test
    public void showsTheThemeDialogWhenTheLauncherIsInstalled() throws Exception {
	startWithLauncher();
	AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

	assertEquals("Blue Sky", shadowOf(dialog).getTitle());
	assertEquals("Apply this theme to the launcher?", shadowOf(dialog).getMessage());
	assertEquals("Apply", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void okStartsTheLauncherAndAppliesTheTheme() throws Exception {
	DialogActivity activity = startWithLauncher();
	click(DialogInterface.BUTTON_POSITIVE);

	assertEquals(LauncherStandIn.HOME,
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
	List<Intent> sent = applyThemeBroadcasts();
	assertEquals(1, sent.size());
	assertEquals("com.peldatia.launcher.themeapp", sent.get(0).getStringExtra("packageName"));
	assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesWithoutApplying() throws Exception {
	DialogActivity activity = startWithLauncher();
	click(DialogInterface.BUTTON_NEGATIVE);
	assertTrue(activity.isFinishing());

	activity = start();
	ShadowAlertDialog.getLatestAlertDialog().cancel();
	shadowOf(Looper.getMainLooper()).idle();
	assertTrue(activity.isFinishing());
	// No APPLY_THEME may have been sent after either the negative click or the cancel.
	assertTrue(applyThemeBroadcasts().isEmpty());
    }

    @Test
    public void opensThePreviewWithoutTheLauncher() {
	DialogActivity activity = start();
	Intent started = shadowOf(activity).getNextStartedActivity();
	assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
	assertTrue(activity.isFinishing());

	PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
	// The view id is looked up by name at runtime instead of through a generated R field.
	int scroller = preview.getResources().getIdentifier("scroller", "id", preview.getPackageName());
	assertEquals(2, ((SimpleScrollViewGroup) preview.findViewById(scroller)).getChildCount());
    }
}
