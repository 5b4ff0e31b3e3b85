package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import pl.velvenix.design.components.dropdown.DropdownItem

/*
 * The bank card check's buttons, digits and dialog, as the lowered content
 * (DuplicateIdSelectionContent's cardLastFourContent) builds them with the screen and an index.
 */

/** 1, Scan: opens the last-four scanner; 0, the leave question's Cancel: closes it. */
class CardLastFourScreenAction(private val screen: TEBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() = if (index == 1) screen.openScanner() else screen.showLeaveDialog(false)
}

/** 1, Cancel: asks whether to leave the verification. */
class CardLastFourScreenCallback(private val screen: TEBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() = screen.showLeaveDialog(true)
}

/** 0, Send result: sends the check's result; 1, the digits' backspace: the field moves back itself. */
class CardLastFourScreenEvent(private val screen: TEBankCardVerificationCardLastFourScreen, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 0) screen.viewModel.sendResult()
    }
}

/** 0, the collector role picked. */
class CardLastFourScreenSelection(private val index: Int, private val screen: TEBankCardVerificationCardLastFourScreen) : (DropdownItem) -> Unit {
    override fun invoke(role: DropdownItem) {
        screen.viewModel.value = screen.viewModel.value.copy(selectedCollectorRole = role)
    }
}
