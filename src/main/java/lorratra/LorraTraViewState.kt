/*
 * Holds Madagascar's ID form screen state. By default it is loading and has no dropdown or number
 * field.
 */
package lorratra

import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.wfppit.mvvm.Loadable

data class LorraTraViewState(
    override val isLoading: Boolean = true,
    val title: String = "",
    val lastName: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentDropdown: DocumentDropdownState? = null,
    val documentNumberField: InputTextFieldState? = null,
) : Loadable {
    /**
     * Lets generic loading code change the flag while keeping every other field.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
