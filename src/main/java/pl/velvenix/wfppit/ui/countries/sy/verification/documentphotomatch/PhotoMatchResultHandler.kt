/*
 * Handles the photo-match confirm click. It turns isPhotoMatched into a status and reason, saves
 * them into the view model's flow data, and then either sends the data or navigates based on the
 * card type.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch

import coroutine.launch
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.sy.verification.models.VerificationCardType

class PhotoMatchResultHandler(val screen: EvriTraDocumentPhotoMatchScreen) : () -> Unit {

    override fun invoke() {
        val viewModel = screen.viewModel

        // For example, a matched photo gives SUCCESSFUL with a null reason, and an unmatched one
        // gives UNSUCCESSFUL with PHOTO_NOT_MATCHED.
        val verificationStatusType =
            if (viewModel.value.isPhotoMatched) {
                VerificationStatusType.SUCCESSFUL
            } else {
                VerificationStatusType.UNSUCCESSFUL
            }

        val verificationUnsuccessfulReason =
            when {
                viewModel.value.isPhotoMatched -> null
                else -> VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED
            }

        val flowData =
            viewModel.verificationFlowData.run {
                copy(
                    status = verificationStatusType,
                    reason = verificationUnsuccessfulReason,
                )
            }
        // The flow data is saved before branching, so navigation and SendDataCoroutine both read
        // the new status and reason from the view model.
        viewModel.verificationFlowData = flowData

        // With no photo match result the data is sent, and SendDataCoroutine then moves to the
        // confirmation screen.
        if (flowData.photoMatchResult == null) {
            viewModel.launch { SendDataCoroutine(viewModel)(this) }
        } else {
            // Both status card types lead to document confirmation, CARD_CORRECT_IP leads to card
            // verification, and a null card type falls back to sending, just like a missing photo
            // match result.
            when (flowData.cardType) {
                VerificationCardType.CARD_CORRECT_STATUS,
                VerificationCardType.CARD_INCORRECT_STATUS,
                -> {
                    viewModel.navigator.navigate(
                        EvriTraDocumentPhotoMatchScreenDirections.goToDocumentConfirmation(
                            viewModel.verificationFlowData,
                        ),
                    )
                }
                VerificationCardType.CARD_CORRECT_IP -> {
                    viewModel.navigator.navigate(
                        EvriTraDocumentPhotoMatchScreenDirections.goToCardVerification(
                            viewModel.verificationFlowData,
                        ),
                    )
                }
                null -> viewModel.launch { SendDataCoroutine(viewModel)(this) }
            }
        }
    }
}
