/*
 * LiveData observer with three behaviours chosen by kind: kind 0 handles an authentication error
 * on an AuthenticationFragment, kind 1 handles a cancel request on that fragment, and any other
 * kind shows a help message on a FingerprintDialog. In the error path the code is normalized
 * first. It may then switch to the device credential prompt, or it reports the error to the
 * client, or it shows the error in the fingerprint dialog and posts a delayed task. Each branch
 * reads and writes flags on the receiver's viewModel, and those flags steer later calls.
 */
package auth.biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.f0_2;

import pl.velvenix.wfppit.productiontest.R;

import tasks.DelayedErrorTask;

public final class ErrorMessageObserver implements Observer {
    /**
     * Selects which onChanged branch runs, and receiver must be of the matching fragment type or
     * the cast throws ClassCastException.
     */
    public final int kind;
    public final Fragment receiver;

    public ErrorMessageObserver(int i, Fragment component) {
        this.kind = i;
        this.receiver = component;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BackPressCallback biometricStateInfo = (BackPressCallback) value;
                AuthenticationFragment fragment = (AuthenticationFragment) this.receiver;
                // A null value is ignored entirely, and that includes the setErrorData(null) reset
                // at the end.
                if (biometricStateInfo != null) {
                    int fingerprintError = biometricStateInfo.errorCode;
                    CharSequence errorMessage = biometricStateInfo.errorMessage;
                    // Error codes outside the known set are reported as 8
                    switch (fingerprintError) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            // For example, a code of 0 or 6 is not listed above, so from here on
                            // it is handled as 8.
                            fingerprintError = 8;
                            break;
                    }
                    // A null context skips the device credential fallback, because the
                    // KeyguardManager is looked up from it.
                    Context context = fragment.i();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Stays 0 unless the model check below picks 2000 ms, and 0 lets the handler
                    // run the task without waiting.
                    int delay = 0;
                    // The labelled block lets the credential fallback skip all error reporting
                    // while still reaching the setErrorData(null) call below.
                    handled: {
                        // On lockout, fall back to the device credential when it is allowed
                        if (sdkInt < 29 && (fingerprintError == 7 || fingerprintError == 9) && context != null) {
                            KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(context);
                            // A null KeyguardManager counts as not secure, so the fallback needs
                            // both a secure device and authenticators that allow a device
                            // credential.
                            if ((keyguardManager == null ? false : KeyguardHelper.isDeviceSecure(keyguardManager))
                                    && ModifyLockAction.isDeviceCredentialAllowed(fragment.viewModel.getAuthenticators())) {
                                fragment.launchDeviceCredentialPrompt();
                                break handled;
                            }
                        }
                        if (fragment.isUsingFingerprintDialog()) {
                            if (errorMessage == null) {
                                // When the source gives no message, f0_2.k builds one from the
                                // context and the code.
                                errorMessage = f0_2.k(fragment.i(), fingerprintError);
                            }
                            if (fingerprintError == 5) {
                                int canceledFrom = fragment.viewModel.canceledFrom;
                                // For code 5 the client is told only when canceledFrom is 0 or 3,
                                // but the prompt is dismissed in every case.
                                if (canceledFrom == 0 || canceledFrom == 3) {
                                    fragment.sendErrorToClient(fingerprintError, errorMessage);
                                }
                                fragment.dismissPrompt();
                            } else {
                                // Once this flag is set, later errors skip the on-screen message
                                // and go straight to the client.
                                if (fragment.viewModel.fingerprintDialogDismissedInstantly) {
                                    fragment.sendErrorAndDismiss(fingerprintError, errorMessage);
                                } else {
                                    fragment.showFingerprintErrorMessage(errorMessage);
                                    Handler handler = fragment.handler;
                                    // The task holds the fragment, the code and the message, and
                                    // the handler runs it after delay ms.
                                    DelayedErrorTask task = new DelayedErrorTask(fragment, fingerprintError, errorMessage);
                                    Context fragmentContext = fragment.i();
                                    // Some device models hide the dialog at once; all others keep it for 2 seconds
                                    if (fragmentContext != null) {
                                        String model = Build.MODEL;
                                        boolean hideInstantly;
                                        checkModel: {
                                            // Model prefixes are checked only on API 28, so on any
                                            // other level, or when the model is null,
                                            // hideInstantly is false and the delay is 2000 ms.
                                            if (sdkInt == 28 && model != null) {
                                                String[] stringArray = fragmentContext.getResources()
                                                        .getStringArray(R.array.hide_fingerprint_instantly_prefixes);
                                                for (String prefix : stringArray) {
                                                    // If Build.MODEL starts with any prefix in the
                                                    // resource array, the loop leaves through break
                                                    // checkModel and delay stays 0.
                                                    if (model.startsWith(prefix)) {
                                                        hideInstantly = true;
                                                        break checkModel;
                                                    }
                                                }
                                            }
                                            hideInstantly = false;
                                        }
                                        if (!hideInstantly) {
                                            delay = 2000;
                                        }
                                    } else {
                                        delay = 2000;
                                    }
                                    handler.postDelayed(task, delay);
                                }
                                // Set after every error in this dialog path other than code 5, so
                                // only the first such error gets the on-screen message and the
                                // delayed task.
                                fragment.viewModel.fingerprintDialogDismissedInstantly = true;
                            }
                        } else {
                            // Without the dialog, a missing message becomes the default error
                            // text, a space and the code, so code 8 gives the default text
                            // followed by " 8".
                            fragment.sendErrorAndDismiss(fingerprintError, errorMessage == null
                                    ? fragment.m(R.string.default_error_msg) + " " + fingerprintError
                                    : errorMessage);
                        }
                    }
                    // Runs after every non-null error, whichever branch handled it, including the
                    // credential fallback.
                    fragment.viewModel.setErrorData(null);
                }
                return;
            }
            case 1: {
                Boolean cancelling = (Boolean) value;
                AuthenticationFragment fragment = (AuthenticationFragment) this.receiver;
                // The value is unboxed here, so it must be a non-null Boolean, and FALSE does
                // nothing.
                if (cancelling) {
                    fragment.cancelAuthentication(1);
                    fragment.dismissPrompt();
                    PromptViewModel viewModel = fragment.viewModel;
                    // The flag LiveData is created on first use, then set to FALSE through
                    // updateValue after cancelAuthentication(1) and dismissPrompt have run.
                    if (viewModel.fingerprintDialogCancelling == null) {
                        viewModel.fingerprintDialogCancelling = new MutableLiveData<>();
                    }
                    PromptViewModel.updateValue(viewModel.fingerprintDialogCancelling, Boolean.FALSE);
                }
                return;
            }
            default: {
                CharSequence helpMessage = (CharSequence) value;
                FingerprintDialog dialog = (FingerprintDialog) this.receiver;
                Handler handler = dialog.handler;
                Runnable resetRunnable = dialog.resetRunnable;
                // Removing the pending reset before posting it again restarts the 2000 ms timer,
                // so the newest help message gets the full interval.
                handler.removeCallbacks(resetRunnable);
                TextView textView = dialog.helpMessageView;
                // A null helpMessageView skips only the text update, and the reset is still posted
                // again.
                if (textView != null) {
                    textView.setText(helpMessage);
                }
                handler.postDelayed(resetRunnable, 2000L);
                return;
            }
        }
    }
}
