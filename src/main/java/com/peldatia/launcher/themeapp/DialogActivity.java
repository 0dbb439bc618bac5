/*
 * Entry screen. It reads the theme info, then, if a matching launcher is installed, shows an apply
 * dialog built from resources looked up by name; otherwise it starts PreviewActivity and finishes.
 * The dialog's button and cancel listeners reach back to this activity through getContext.
 */
package com.peldatia.launcher.themeapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peldatia.launcher.DialogCancelListener;
import com.peldatia.launcher.DialogNegativeListener;
import com.peldatia.launcher.DialogPositiveListener;
import com.peldatia.launcher.LauncherUtils;
import com.peldatia.launcher.ThemeInfo;

public class DialogActivity extends Activity {
	
	/**
	 * Set to this activity in onCreate; getContext returns null before that.
	 */
	private Context context;
	
	public static Context getContext(DialogActivity activity) {
		return activity.context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		ThemeInfo info = new ThemeInfo(context);
		
		if (LauncherUtils.findLauncherComponent(context) != null) {
			
			int icon = context.getResources().getIdentifier("theme_icon", "drawable", context.getPackageName());
			
			int message = context.getResources().getIdentifier("dialog_message", "string", context.getPackageName());
			// A theme_pack XML resource marks a pack theme. Such a theme shows
			// theme_pack_dialog_message when that string exists and the plain dialog_message
			// otherwise.
			boolean isPackTheme = context.getResources().getIdentifier("theme_pack", "xml", context.getPackageName()) != 0;
			
			if (isPackTheme) {
				message = context.getResources().getIdentifier("theme_pack_dialog_message", "string", context.getPackageName());
				if (message == 0)
					message = context.getResources().getIdentifier("dialog_message", "string", context.getPackageName());
			}
			
			int yes = context.getResources().getIdentifier("dialog_ok", "string", context.getPackageName());
			int no = context.getResources().getIdentifier("dialog_cancel", "string", context.getPackageName());
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(icon)
				.setTitle(info.themeName)
				.setMessage(message)
				.setPositiveButton(yes, new DialogPositiveListener(this))
				.setNegativeButton(no, new DialogNegativeListener(this))
				.setOnCancelListener(new DialogCancelListener(this))
				.show();
		} else {
			// When no launcher is found, the preview screen with its download button replaces this
			// activity, and finish removes this activity from the back stack.
			startActivity(new Intent(this.context, PreviewActivity.class));
			this.finish();
		}
		
		
	}
}
