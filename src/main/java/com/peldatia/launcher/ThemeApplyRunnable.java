/*
 * Sends the apply-theme broadcast with the Context of the DialogActivity that the given
 * positive-button listener refers to.
 */
package com.peldatia.launcher;

import com.peldatia.launcher.themeapp.DialogActivity;

final class ThemeApplyRunnable implements Runnable {
	
	private DialogPositiveListener listener;
	
	ThemeApplyRunnable(DialogPositiveListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		LauncherUtils.sendApplyThemeBroadcast(DialogActivity.getContext(listener.dialogActivity));
	}
}
