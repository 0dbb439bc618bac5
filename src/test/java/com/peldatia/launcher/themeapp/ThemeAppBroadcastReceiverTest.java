/*
 * Checks that a package-added broadcast, with FIRST_THEME set in the THEME_APP preferences, makes
 * the receiver send one APPLY_THEME naming this theme package and clear the flag. A second
 * package-added must then send nothing more.
 */
package com.peldatia.launcher.themeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeAppBroadcastReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> packageAdded() {
	app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
	// Idling delivers the broadcast to the receivers before the sent list is read.
	shadowOf(Looper.getMainLooper()).idle();
	return DialogActivityTest.applyThemeBroadcasts();
    }

    @Test
    public void appliesTheThemeOnceAfterTheDownload() {
	SharedPreferences pref = app.getSharedPreferences("THEME_APP", Context.MODE_PRIVATE);
	pref.edit().putBoolean("FIRST_THEME", true).commit();

	List<Intent> sent = packageAdded();
	assertEquals(1, sent.size());
	assertEquals("com.peldatia.launcher.themeapp", sent.get(0).getStringExtra("packageName"));
	assertFalse(pref.getBoolean("FIRST_THEME", true));
	// The count covers the whole test, so staying at one shows the second event sent no new
	// APPLY_THEME.
	assertEquals(1, packageAdded().size());
    }
}
