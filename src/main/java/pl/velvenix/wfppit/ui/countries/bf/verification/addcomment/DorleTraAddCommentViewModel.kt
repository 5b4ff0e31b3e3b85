/*
 * Backs the add-comment dialog. It starts with an empty comment and not loading, and takes its
 * flow data from the dialog. When a comment arrives, it sends the updated result and then
 * navigates to confirmation.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.addcomment

import coroutines.runInViewModelAsync
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData
import pl.velvenix.wfppit.ui.countries.bf.verification.addcomment.DorleTraAddCommentDirections.OpenVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.bf.verification.interactor.SendVerificationResultInteractor

class DorleTraAddCommentViewModel(
        private val sendVerificationResultInteractor: SendVerificationResultInteractor
) : ObservableViewModel<DorleTraAddCommentViewState>(DorleTraAddCommentViewState(comment = "", isLoading = false)) {

    /**
     * The dialog sets this from its navigation argument. Reading it before then throws.
     */
    lateinit var verificationFlowData: DorleTraFlowData

    // Stores the comment, sends the verification result and opens the confirmation screen.
    fun onCommentAdded(comment: String) {
        runInViewModelAsync {
            verificationFlowData = verificationFlowData.copy(comment = comment)
            // The send comes before navigation, so if execute throws, the confirmation screen is
            // not opened.
            sendVerificationResultInteractor.execute(verificationFlowData)
            navigator.navigate(
                OpenVerificationConfirmationScreen(verificationFlowData)
            )
        }
    }
}
