package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The bank card check: the identifier the record was found by, the four digits typed or read and
 * whether they are the card's, and the leave dialog.
 */
data class CardLastFourUiState(
    override val isLoading: Boolean = false,
    val identifierNumber: String = "",
    val lastFourDigits: String = "",
    val digitInputState: DigitInputState = DigitInputState.INITIAL,
    val sendResultEnabled: Boolean = false,
    val showLeaveDialog: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CardLastFourUiState = copy(isLoading = isLoading)
}
