package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Moves to the confirmation screen only if execute returns without throwing. Every exception is
 * caught, logged and shown, so none reaches the caller.
 */
internal suspend fun BaseNSPinsTeldaTixViewModel.distributeStep(paymentInstrument: PaymentInstrument, beneficiaryId: String, idNumber: String, beneficiary: Beneficiary, sendDocumentType: Boolean?){
    try {
        // Read once, so the comments, photo file name and current beneficiary all come from the
        // same state snapshot.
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
        navigator.navigate(d5.a_2(R.id.showNSPinsDistributionConfirmationScreen))
    } catch (e: Exception) {
        log.error("Distribute error", e)
        // UseCaseException carries a message meant for the user. Anything else goes through
        // showError.
        if (e is UseCaseException) {
            ErrorLogger.showMessage(messageDisplayer, e.userMessage)
        } else {
            ErrorLogger.showError(messageDisplayer, e)
        }
    }
}
