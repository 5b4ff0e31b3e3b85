/*
 * Takes a Boolean validity flag and writes it into the request-OTP view model by building a new
 * state object, with every other field copied from the current value.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp;

import functional.ValueCallback;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class RequestOtpStateUpdater implements ValueCallback {
    public final TEVerificationSimCardRequestOTPViewModel viewModel;

    public RequestOtpStateUpdater(TEVerificationSimCardRequestOTPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functional.ValueCallback
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before the view model is read or changed.
        boolean isValid = ((Boolean) obj).booleanValue();
        TEVerificationSimCardRequestOTPViewState state = this.viewModel.getValue();
        // The validity flag is the second argument. The other five come from the current state in
        // the same positions, so only that one field differs.
        this.viewModel.setValue(new TEVerificationSimCardRequestOTPViewState(state.isLoading(), isValid, state.getIdentifierNumber(),
                state.getMaskedPhoneNumber(), state.isReportNewNumberDialogVisible(), state.isExitFlowDialogVisible()));
        return Unit.INSTANCE;
    }
}
