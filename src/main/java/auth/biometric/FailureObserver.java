/*
 * Observer that reacts to a TRUE failure flag. It shows a not-recognized message in the
 * fingerprint dialog when that dialog is in use, and it notifies the client through an executor
 * only while a result is awaited. It then sets the flag back to FALSE.
 */
package auth.biometric;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.Executor;

import pl.velvenix.wfppit.productiontest.R;

public final class FailureObserver implements Observer {
    public final AuthenticationFragment receiver;

    public FailureObserver(AuthenticationFragment fragment) {
        this.receiver = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is unboxed, so it must be a non-null Boolean, and FALSE does nothing at all.
        if ((Boolean) value) {
            AuthenticationFragment fragment = this.receiver;
            if (fragment.isUsingFingerprintDialog()) {
                fragment.showFingerprintErrorMessage(fragment.m(R.string.fingerprint_not_recognized));
            }
            PromptViewModel viewModel = fragment.viewModel;
            // When no result is awaited, the failure is only logged and FailureNotifier never
            // runs.
            if (!viewModel.awaitingResult) {
                SentryLogcatAdapter.e("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
                Executor executor = viewModel.clientExecutor;
                (executor == null ? new PromptViewModel.DefaultExecutor() : executor).execute(new FailureNotifier(fragment));
            }
            PromptViewModel currentViewModel = fragment.viewModel;
            // The LiveData is created on first use, so the reset to FALSE works even if nothing
            // created it earlier.
            if (currentViewModel.authenticationFailurePending == null) {
                currentViewModel.authenticationFailurePending = new MutableLiveData<>();
            }
            PromptViewModel.updateValue(currentViewModel.authenticationFailurePending, Boolean.FALSE);
        }
    }
}
