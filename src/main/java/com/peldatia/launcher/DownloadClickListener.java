/*
 * Handles the download button on the preview screen. It records in the THEME_APP preferences that
 * a theme is waiting to be applied, opens a store page for the launcher, and then finishes the
 * preview activity. The app's own "market" string resource chooses the store, and
 * ThemeAppBroadcastReceiver later reads the flag written here.
 */
package com.peldatia.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.peldatia.launcher.themeapp.PreviewActivity;

public final class DownloadClickListener implements View.OnClickListener {

    private PreviewActivity activity;

    public DownloadClickListener(PreviewActivity activity) {
	this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
	SharedPreferences.Editor editor = PreviewActivity.getContext(activity).getSharedPreferences("THEME_APP", Context.MODE_PRIVATE)
		.edit();
	// commit() writes synchronously, so the flag is stored before any store screen is started;
	// ThemeAppBroadcastReceiver clears it again after sending the apply broadcast.
	editor.putBoolean("FIRST_THEME", true);
	editor.commit();

	if ("naver_appstore".equals(activity.getString(PreviewActivity.getContext(activity)
		.getResources()
		.getIdentifier(
			"market",
			"string",
			PreviewActivity.getContext(activity).getPackageName())))) {

	    Context context = PreviewActivity.getContext(activity);

	    if (LauncherUtils.isAppStoreInstalled(context)) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("appstore://store?version=6&action=run&productNo=595514"));
		intent.setPackage("com.nhn.android.appstore");
		context.startActivity(intent);
	    } else {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
			.parse("http://m.nstore.naver.com/appstore/web/detail.nhn?productNo=595514"));
		intent.addFlags(
			Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
				Intent.FLAG_ACTIVITY_NEW_TASK
		);
		context.startActivity(intent);
	    }

	} else {
	    Context context = PreviewActivity.getContext(activity);
	    try {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
			.parse("market://details?id=com.peldatia.launcher"));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK |
			Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);

	    } catch (Exception e) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
			.parse("http://play.google.com/store/apps/details?id=com.peldatia.launcher")));
	    }
	}

	activity.finish();
    }
}
