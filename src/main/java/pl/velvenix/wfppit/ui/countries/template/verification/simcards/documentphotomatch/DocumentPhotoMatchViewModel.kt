package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import androidx.core.os.bundleOf
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.common.models.VerificationUnsuccessfulReason
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.template.verification.interactors.SendVerificationResultInteractor
import pl.velvenix.wfppit.utils.StringResources

/**
 * The person shown against the photo of the ID on record: a SIM card's holder who matches goes on
 * to the SMS code, a bank card's to the check of the card's last four digits, any other match is a
 * successful verification, a mismatch (once the warning is confirmed, with a comment if one is
 * added) an unsuccessful one.
 */
class DocumentPhotoMatchViewModel(
    private val distributionSiteNameProvider: DistributionSiteNameProvider,
    private val sendVerificationResultInteractor: SendVerificationResultInteractor,
    private val stringResources: StringResources,
) : ObservableViewModel<DocumentPhotoMatchViewState>(DocumentPhotoMatchViewState()) {

    lateinit var flowData: TEVerificationFlowData

    fun start(flowData: TEVerificationFlowData) {
        this.flowData = flowData
        value = value.copy(siteName = distributionSiteNameProvider().orEmpty(), identifier = flowData.identifier.orEmpty())
    }

    fun onPhotoMatched() {
        if (flowData.verificationItemType == VerificationItemType.SIMCARD) {
            navigator.navigate(DocumentPhotoMatchScreenDirections.ShowSimSendCodeScreen(flowData))
        } else if (flowData.verificationItemType == VerificationItemType.BANKCARD) {
            navigator.navigate(R.id.showCardLastFourScreen, bundleOf("templateVerificationCollectorFlowData" to flowData))
        } else {
            sendResult(flowData.copy(verificationStatus = VerificationStatusType.SUCCESSFUL))
        }
    }

    /** A mismatch fails the verification: the screen warns first and offers a comment. */
    fun onPhotoNotMatched() {
        value = value.copy(isPhotoMismatchDialogShown = true)
    }

    /** The unsuccessful result sent, with the comment given, if any. */
    fun submitComment(comment: String?) {
        value = value.copy(isPhotoMismatchDialogShown = false, isAddCommentDialogShown = false)
        sendResult(flowData.copy(verificationStatus = VerificationStatusType.UNSUCCESSFUL,
            unsuccessfulReason = VerificationUnsuccessfulReason.PHOTO_NOT_MATCHED, comment = comment))
    }

    private fun sendResult(result: TEVerificationFlowData) = launchLoadingSingular {
        sendVerificationResultInteractor(result)
        if (result.verificationItemType == VerificationItemType.BANKCARD) {
            // A bank card's result shows on its own confirmation.
            navigator.navigate(R.id.templateBankCardVerificationConfirmationScreen, bundleOf("templateVerificationFlowData" to result))
        } else {
            navigator.navigate(DocumentPhotoMatchScreenDirections.ShowConfirmationScreen(result))
        }
    }
}
