/*
 * Adapts a DismissAction to the Android dialog dismiss listener, calling onDismissed on each
 * dismissal whichever dialog triggered it.
 */
package pl.velvenix.wfppit.utils;

import android.content.DialogInterface;

import distribution.DismissAction;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DismissAction callback;

    public DialogDismissListener(DismissAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.callback.onDismissed();
    }
}
