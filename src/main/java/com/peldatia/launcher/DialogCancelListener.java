/*
 * Ends the DialogActivity whenever its dialog is cancelled, so the activity never stays open
 * behind a dismissed dialog.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    private DialogActivity dialogActivity;

    public DialogCancelListener(DialogActivity dialogActivity) {
	this.dialogActivity = dialogActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
	dialogActivity.finish();
    }
}
