/*
 * Runs the distribution use case as an extension on BaseNSPinsTeldaTixViewModel. It combines the
 * caller's identifiers with comments, the captured photo's upload file name and the current
 * beneficiary taken from the view model's state.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Moves to the confirmation screen only if execute returns without throwing. Every exception other
 * than cancellation is caught, logged and shown; cancellation is passed on to the caller.
 */
internal suspend fun BaseNSPinsTeldaTixViewModel.distributeStep(paymentInstrument: PaymentInstrument, beneficiaryId: String, idNumber: String, beneficiary: Beneficiary, sendDocumentType: Boolean?){
    try {
        // State is read once, so every state field passed to execute comes from the same snapshot
        // even if value changes while the call is suspended.
        val state = value
        distribute.execute(
            paymentInstrument,
            idNumber,
            beneficiaryId,
            beneficiary,
            state.comments,
            state.capturedPhoto?.uploadFileName,
            listOf(),
            null,
            state.currentBeneficiary,
            sendDocumentType
        )
        navigator.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionConfirmationScreen))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        log.error("Distribute error", e)
        // A UseCaseException carries its own string resource id and is shown as a plain message.
        // Any other exception goes through showError.
        if (e is UseCaseException) {
            messageDisplayer.showMessage(e.stringResId)
        } else {
            messageDisplayer.showError(e)
        }
    }
}
