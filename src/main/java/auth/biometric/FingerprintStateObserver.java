/*
 * Observer with two behaviours chosen by kind. Kind 0 handles a negative-button press on an
 * AuthenticationFragment, and any other kind updates a FingerprintDialog's icon and help text
 * colour from an integer state. The button path either launches the device credential prompt, or
 * sends error 13 and cancels, and after either it clears the pressed flag. The state path keeps
 * the last state in the dialog's viewModel, so the chosen icon and animation depend on the
 * transition and not only on the new state.
 */
package auth.biometric;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import io.sentry.android.core.SentryLogcatAdapter;

import pl.velvenix.wfppit.productiontest.R;

public final class FingerprintStateObserver implements Observer {
    public final int kind;
    public final Fragment receiver;

    public FingerprintStateObserver(int i, Fragment component) {
        this.kind = i;
        this.receiver = component;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Boolean bool = (Boolean) value;
                AuthenticationFragment fragment = (AuthenticationFragment) this.receiver;
                // The value is unboxed, so it must be a non-null Boolean, and FALSE does nothing.
                if (bool) {
                    if (fragment.isManagingDeviceCredentialButton()) {
                        fragment.launchDeviceCredentialPrompt();
                    } else {
                        PromptViewModel viewModel = fragment.viewModel;
                        // A null button text becomes an empty string when promptInfo exists.
                        // Otherwise it stays null, and the default error message is sent in its
                        // place.
                        String negativeButtonText = viewModel.negativeButtonText;
                        if (negativeButtonText == null) {
                            if (viewModel.promptInfo != null) {
                                negativeButtonText = "";
                            } else {
                                negativeButtonText = null;
                            }
                        }
                        fragment.sendErrorAndDismiss(13, negativeButtonText == null
                                ? fragment.m(R.string.default_error_msg)
                                : negativeButtonText);
                        // The cancel comes after the error has been sent through
                        // sendErrorAndDismiss.
                        fragment.cancelAuthentication(2);
                    }
                    // Cleared on both branches once the press has been handled.
                    fragment.viewModel.setNegativeButtonPressed(false);
                }
                return;
            }
            default: {
                Integer fingerprintState = (Integer) value;
                FingerprintDialog dialog = (FingerprintDialog) this.receiver;
                Handler handler = dialog.handler;
                Runnable resetRunnable = dialog.resetRunnable;
                // Removing the pending reset here and posting it again at the end restarts the
                // 2000 ms timer on every state change.
                handler.removeCallbacks(resetRunnable);
                int state = fingerprintState;
                if (dialog.fingerprintIcon != null) {
                    int previousBiometricState = dialog.viewModel.previousState;
                    Context context = dialog.i();
                    Drawable drawable = null;
                    if (context == null) {
                        SentryLogcatAdapter.e("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else if (previousBiometricState == 0 && state == 1) {
                        drawable = context.getDrawable(R.drawable.fingerprint_dialog_fp_icon);
                    } else if (previousBiometricState == 1 && state == 2) {
                        drawable = context.getDrawable(R.drawable.fingerprint_dialog_error);
                    } else if ((previousBiometricState == 2 && state == 1) || (previousBiometricState == 1 && state == 3)) {
                        drawable = context.getDrawable(R.drawable.fingerprint_dialog_fp_icon);
                    }
                    if (drawable != null) {
                        dialog.fingerprintIcon.setImageDrawable(drawable);
                        // Of the handled transitions, only 1 to 2 and 2 to 1 start an animation on
                        // the drawable.
                        if ((previousBiometricState == 1 && state == 2) || (previousBiometricState == 2 && state == 1)) {
                            FingerprintDialog.Animations.start(drawable);
                        }
                        // previousState moves forward only when a drawable was set, so an
                        // unhandled pair or a null context keeps comparing against the older
                        // state.
                        dialog.viewModel.previousState = state;
                    }
                }
                int currentState = fingerprintState;
                TextView textView = dialog.helpMessageView;
                if (textView != null) {
                    // State 2 uses the error colour and every other state uses the normal colour,
                    // even when fingerprintIcon is null.
                    textView.setTextColor(currentState == 2 ? dialog.errorTextColor : dialog.normalTextColor);
                }
                handler.postDelayed(resetRunnable, 2000L);
                return;
            }
        }
    }
}
