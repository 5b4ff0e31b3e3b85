/*
 * Holds the flow data for the card-verified screen and sends the verification result.
 * onSendResultClick runs, inside launchLoadingSingular, the interactor's send followed by
 * navigation to the confirmation screen with the same flow data.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.interactor.SendVerificationResultInteractor

class NEScopecardVerifiedViewModel(
    val sendVerificationResultInteractor: SendVerificationResultInteractor,
) : ObservableViewModel<NEScopecardVerifiedViewState>(NEScopecardVerifiedViewState()) {

    /**
     * Set by the screen from its navigation arguments and replaced by the photo-match chips;
     * whatever value is here at click time is what gets sent.
     */
    lateinit var verificationFlowData: NEVerificationFlowData

    fun onSendResultClick() {
        launchLoadingSingular {
            // Navigation comes only after execute returns, so if the send throws, the block stops
            // before navigating.
            sendVerificationResultInteractor.execute(verificationFlowData)
            navigator.navigate(
                NEScopecardVerifiedScreenDirections.openVerificationConfirmationScreen(
                    verificationFlowData
                )
            )
        }
    }
}
