package lorratra

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The ID form: whose ID it is, the document type chosen and the number typed.
 */
data class CMLorraTraState(
    override val isLoading: Boolean = false,
    @JvmField val title: String = "",
    val documentType: String = "",
    val primaryBeneficiaryName: String = "",
    val householdInfo: String = "",
    val documentTypeState: DocumentDropdownState = DocumentDropdownState(),
    val documentNumberTextFieldState: InputTextFieldState = InputTextFieldState(),
    val isSaveButtonEnabled: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMLorraTraState = copy(isLoading = isLoading)
}
