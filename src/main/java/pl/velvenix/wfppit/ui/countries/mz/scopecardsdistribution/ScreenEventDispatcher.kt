package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen

/**
 * The comment sent from a screen's comment question, as the lowered content builds it with the
 * screen and its case: 13, Rwanda's last four digits, closes the question and sends the result with the digits
 * typed, as not matched (the flow's data has no place for the comment).
 */
class ScreenEventDispatcher(private val screen: Any, private val case: Int) : (Any?) -> Unit {
    override fun invoke(comment: Any?) {
        (screen as RWBankCardVerificationCardLastFourScreen).viewModel.run {
            updateState(state.copy(isAddCommentDialogVisible = false))
            sendResult(state.digits)
        }
    }
}
