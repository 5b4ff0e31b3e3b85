package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification

import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.design.components.input.DigitInputState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The bank card check: the identifier the record was found by, the four digits typed or read and
 * whether they are the card's, the collector's role (no file names the roles: the flow's data holds
 * none, so the list stays empty and its dropdown off) and the leave dialog.
 */
data class CardLastFourUiState(
    override val isLoading: Boolean = false,
    val identifierNumber: String = "",
    val lastFourDigits: String = "",
    val digitInputState: DigitInputState = DigitInputState.INITIAL,
    val sendResultEnabled: Boolean = false,
    val collectorRoles: List<DropdownItem> = emptyList(),
    val collectorRoleEnabled: Boolean = false,
    val selectedCollectorRole: DropdownItem? = null,
    val showLeaveDialog: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CardLastFourUiState = copy(isLoading = isLoading)
}
