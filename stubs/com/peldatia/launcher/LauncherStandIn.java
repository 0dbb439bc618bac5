package com.peldatia.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

/**
 * Stand-in for the launcher, another program: installs a HOME activity (MAIN, HOME, DEFAULT) in
 * package com.peldatia.launcher into Robolectric's package manager. It does nothing else.
 */
public final class LauncherStandIn {

    public static final ComponentName HOME = new ComponentName(LauncherUtils.LAUNCHER_PACKAGE_NAME,
	    LauncherUtils.LAUNCHER_PACKAGE_NAME + ".Launcher");

    public static void install(Context context) throws PackageManager.NameNotFoundException {
	IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
	filter.addCategory(Intent.CATEGORY_HOME);
	filter.addCategory(Intent.CATEGORY_DEFAULT);
	shadowOf(context.getPackageManager()).addActivityIfNotPresent(HOME);
	shadowOf(context.getPackageManager()).addIntentFilterForActivity(HOME, filter);
    }
}
