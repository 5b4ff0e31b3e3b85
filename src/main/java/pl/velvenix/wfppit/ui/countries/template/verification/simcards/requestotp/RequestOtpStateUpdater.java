package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp;

import functional.ValueCallback;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

/**
 * Bridges a Boolean callback into the request-OTP view model's state. Each call replaces the whole
 * state object rather than mutating it.
 */
public final class RequestOtpStateUpdater implements ValueCallback {
    public final TEVerificationSimCardRequestOTPViewModel viewModel;

    public RequestOtpStateUpdater(TEVerificationSimCardRequestOTPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functional.ValueCallback
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean. Anything else fails here with a
        // ClassCastException or NullPointerException.
        boolean isValid = ((Boolean) obj).booleanValue();
        ObservableViewModel stateHolder = this.viewModel;
        // Builds the new state from the current value, so fields not passed through keep what they
        // held.
        stateHolder.setValue(RequestOtpUiState.copy$default((RequestOtpUiState) stateHolder.getValue(), false, isValid, null, null, false, false, 61));
        return Unit.INSTANCE;
    }
}
