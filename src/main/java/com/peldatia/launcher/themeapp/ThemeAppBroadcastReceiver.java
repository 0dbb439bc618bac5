/*
 * On each broadcast it receives, it checks the FIRST_THEME flag that DownloadClickListener sets.
 * If the flag is set, it sends the apply-theme broadcast once and clears the flag, so later
 * broadcasts do nothing.
 */
package com.peldatia.launcher.themeapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.peldatia.launcher.LauncherUtils;

public class ThemeAppBroadcastReceiver  extends BroadcastReceiver {

	private static final String THEME_APP_PREF_KEY = "THEME_APP";
    private static final String FIRST_THEME_KEY = "FIRST_THEME";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences pref = context.getSharedPreferences(THEME_APP_PREF_KEY, Context.MODE_PRIVATE);
		// A missing key reads as false, so nothing happens until the download button has been
		// pressed.
		boolean isFirstTheme = pref.getBoolean(FIRST_THEME_KEY, false);
		
		if (isFirstTheme) {
			LauncherUtils.sendApplyThemeBroadcast(context);
			
			SharedPreferences.Editor editor = context.getSharedPreferences(THEME_APP_PREF_KEY, Context.MODE_PRIVATE).edit();
		    editor.putBoolean(FIRST_THEME_KEY, false);
		    editor.commit();
		}
	}

}
