package com.peldatia.launcher;

import com.peldatia.launcher.themeapp.DialogActivity;

final class ThemeApplyRunnable implements Runnable {
	
	private DialogPositiveListener activity;
	
	ThemeApplyRunnable(DialogPositiveListener activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		LauncherUtils.sendApplyThemeBroadcast(DialogActivity.getContext(activity.dialogActivity));
	}
}
