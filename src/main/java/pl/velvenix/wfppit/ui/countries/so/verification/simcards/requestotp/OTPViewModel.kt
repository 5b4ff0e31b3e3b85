package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The verification code step of a household found: its flow data, and the screen's state, which the
 * screen sets itself.
 */
class OTPViewModel : ObservableViewModel<SOVerificationSimCardRequestOTPViewState>(SOVerificationSimCardRequestOTPViewState()) {

    lateinit var verificationFlowData: SOVerificationFlowData

    fun updateState(state: SOVerificationSimCardRequestOTPViewState) {
        value = state
    }
}
