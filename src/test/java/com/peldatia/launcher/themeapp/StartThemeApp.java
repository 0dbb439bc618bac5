/*
 * Works as a runnable demo rather than an assertion test. It starts DialogActivity with the MAIN
 * and LAUNCHER intent the home screen would send, installing LauncherStandIn first if asked. It
 * then prints either the dialog's title, message and button labels or, when no dialog was shown,
 * the preview's title and page count.
 */
package com.peldatia.launcher.themeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.peldatia.launcher.LauncherStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the home screen does and prints what the screen shows:
 * mvn -B test -Dtest=StartThemeApp [-Dlauncher=installed]
 */
@RunWith(RobolectricTestRunner.class)
public class StartThemeApp {

    @Test
    public void start() throws Exception {
	// Any other value of the launcher property, or none, leaves the launcher absent.
	if ("installed".equals(System.getProperty("launcher")))
	    LauncherStandIn.install(RuntimeEnvironment.getApplication());

	Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
	DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, main).setup().get();

	AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
	// A null latest dialog means the activity did not ask and instead started the preview.
	if (dialog != null) {
	    System.out.println("Dialog: " + shadowOf(dialog).getTitle());
	    System.out.println("  " + shadowOf(dialog).getMessage());
	    System.out.println("  [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
		    + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
	    return;
	}
	// The intent the activity recorded as started is reused, so the preview is built exactly as
	// DialogActivity requested it.
	Intent started = shadowOf(activity).getNextStartedActivity();
	PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
	String pkg = preview.getPackageName();
	TextView title = preview.findViewById(preview.getResources().getIdentifier("theme_preview_title", "id", pkg));
	SimpleScrollViewGroup scroller = preview.findViewById(preview.getResources().getIdentifier("scroller", "id", pkg));
	System.out.println("Preview (" + started.getComponent().getShortClassName() + "): " + title.getText()
		+ ", " + scroller.getChildCount() + " pages");
    }
}
