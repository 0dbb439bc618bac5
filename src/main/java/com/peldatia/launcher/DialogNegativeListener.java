/*
 * Ends the DialogActivity on a click; the button index in which is ignored, so any button this
 * listener is attached to only closes the activity.
 */
package com.peldatia.launcher;

import android.content.DialogInterface;

import com.peldatia.launcher.themeapp.DialogActivity;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {

    private DialogActivity dialogActivity;

    public DialogNegativeListener(DialogActivity dialogActivity) {
	this.dialogActivity = dialogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	dialogActivity.finish();
    }
}
