/*
 * Handles the positive button: it asks the launcher to start, queues a ThemeApplyRunnable on the
 * main looper and finishes the DialogActivity.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {

    DialogActivity dialogActivity;

    public DialogPositiveListener(DialogActivity dialogActivity) {
	this.dialogActivity = dialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	LauncherUtils.startLauncher(DialogActivity.getContext(dialogActivity));
	// The theme is applied once the launcher has been asked to start.
	new Handler(Looper.getMainLooper()).post(new ThemeApplyRunnable(this));
	// The posted runnable cannot run until this handler returns, so finish() is always called
	// before the theme is applied.
	dialogActivity.finish();
    }
}
