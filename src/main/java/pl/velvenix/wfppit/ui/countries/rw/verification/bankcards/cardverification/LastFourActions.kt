package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.mvvm.updateState

/*
 * The last four digits' buttons and dialogs, as the lowered content (CardVerificationContent)
 * builds them with the screen and an index.
 */

/** 1, Cancel: asks whether to leave the verification; 0, the leave question's Cancel: closes it. */
class CancelActions(private val screen: RWBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.run { updateState(state.copy(isExitFlowDialogVisible = index == 1)) }
}

/** 1, Send result: as the screen's own send (ScreenActions 1); 0, the leave question confirmed: back to the start. */
class ConfirmActions(private val screen: RWBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() = ScreenActions(screen, if (index == 0) 0 else 1).invoke()
}

/** 0, the digits' done key: the field hides the keyboard itself; 1, the mismatch question's Cancel: closes it. */
class InputActions(private val screen: RWBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 1) screen.viewModel.run { updateState(state.copy(isLast4DigitsDontMatchDialogVisible = false)) }
    }
}
