/*
 * Static helpers that need only a Context. They find and start the launcher among the home-screen
 * activities the package manager reports, check whether a separate app store package is installed,
 * and broadcast the apply-theme action. DialogActivity calls findLauncherComponent to choose
 * between the apply dialog and the preview screen.
 */
package com.peldatia.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

/**
 * 컨텍스트 하나만으로 사용할 수 있는 런처 관련 메소드들을 모아놓은 유틸
 */
public final class LauncherUtils {
    private static final String FIRST_THEME_KEY = "FIRST_THEME";
    public static final String LAUNCHER_PACKAGE_NAME = "com.peldatia.launcher";

    public static final String KEY_UNINSTALLED = "uninstalled";

    public static final String DOWNLOAD_URL = "http://downloads.example/launcher/android/real/install/launcher-1.0.19390.apk";
    public static final String NAME_NAVERLAUNCER = "naver_launcher";

    private static final String LAUNCHER_APK = "app.apk";

    private static final String THEME_APP_PREF_KEY = "THEME_APP";

    private static final String TAG = "LauncherUtils ";

    /**
     * Queries the activities answering a MAIN/HOME/DEFAULT intent and returns the first whose
     * package name contains LAUNCHER_PACKAGE_NAME, so a package that includes the name plus a
     * suffix also matches; returns null when none does.
     */
    public static ComponentName findLauncherComponent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            if (packageName.contains(LAUNCHER_PACKAGE_NAME)) {
                return new ComponentName(packageName, info.activityInfo.name);
            }
        }

        return null;
    }

    /**
     * Tries the package's normal launch intent first. If that throws for any reason, it retries
     * with an explicit MAIN/LAUNCHER intent aimed at the found component, and returns false only
     * when both attempts throw.
     */
    public static boolean startLauncher(Context context) {
        ComponentName component = findLauncherComponent(context);

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(component.getPackageName());
            context.startActivity(intent);
        } catch (Throwable e) {
            try {
                Log.e(TAG, "launcher start error!", e);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(component);
                context.startActivity(intent);
            } catch (Throwable t) {
                Log.e(TAG, "launcher start error!", t);
                return false;
            }
        }
        return true;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is the
     * not-installed path here.
     */
    public static boolean isAppStoreInstalled(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.nhn.android.appstore", 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static void sendApplyThemeBroadcast(Context context) {
        // The extra carries the calling app's package name; ThemeApplyRunnable and
        // ThemeAppBroadcastReceiver both send this broadcast.
        Intent applyTheme = new Intent("com.peldatia.launcher.action.APPLY_THEME");
        applyTheme.putExtra("packageName", context.getPackageName());
        context.sendBroadcast(applyTheme);
    }
}
