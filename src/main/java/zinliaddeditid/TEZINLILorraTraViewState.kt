package zinliaddeditid

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The ID form: its title (add or edit), the collector, the document type and number, and whether
 * both are given.
 */
data class TEZINLILorraTraViewState(
    override val isLoading: Boolean = false,
    val title: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val dropdown: DocumentDropdownState = DocumentDropdownState(),
    val text: InputTextFieldState = InputTextFieldState(),
    val isSaveBtnEnabled: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): TEZINLILorraTraViewState = copy(isLoading = isLoading)
}
