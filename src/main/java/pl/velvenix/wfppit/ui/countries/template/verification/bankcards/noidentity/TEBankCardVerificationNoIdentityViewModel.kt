/*
 * Holds the no-identity screen's state and the flow data it will submit. start fills both from the
 * incoming flow data, and setComment adds a comment and submits. Submitting sends the result
 * first, then navigates to confirmation with the same data.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.StringResources

internal class TEBankCardVerificationNoIdentityViewModel(
    private val getCurrentDistributionSiteNameUseCase: DistributionSiteNameProvider,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    private val stringResourcesProvider: StringResources
) : ObservableViewModel<TEBankCardVerificationNoIdentityViewState>(
    TEBankCardVerificationNoIdentityViewState()
) {

    /**
     * Set only by start. Reading it earlier, through setComment or
     * sendDataAndGoToConfirmationScreen, throws UninitializedPropertyAccessException.
     */
    lateinit var verificationFlowData: TEVerificationFlowData

    /**
     * The record that was not found: what was read, the site and what the screen tells.
     */
    fun start(flowData: TEVerificationFlowData) {
        verificationFlowData = flowData
        // The scanned card number takes priority. If scannedCardNumber is null and identifier is
        // "A1", the state identifier becomes "A1".
        value = value.copy(identifier = flowData.scannedCardNumber ?: flowData.identifier,
            currentVerificationSiteName = getCurrentDistributionSiteNameUseCase(), verificationMethod = flowData.verificationMethod,
            errorMessage = stringResourcesProvider.getString(R.string.payment_instrument_not_found))
    }

    fun setComment(comment: String?) {
        // A null comment is stored as null, and submission still goes ahead.
        verificationFlowData = verificationFlowData.copy(comment = comment)
        sendDataAndGoToConfirmationScreen()
    }

    fun sendDataAndGoToConfirmationScreen() {
        viewModelScope.launch {
            // Navigation waits for this call to return, so if it throws, the confirmation screen
            // is not shown.
            sendVerificationResultInteractor(verificationFlowData)
            navigator.navigate(TEBankCardVerificationNoIdentityScreenDirections.ShowConfirmationScreen(verificationFlowData))
        }
    }
}
