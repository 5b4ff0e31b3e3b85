/*
 * Holds the text shown on the PIN confirmation screen plus a loading flag, and every text field
 * defaults to null.
 */
package app.cg.pinconfirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    /**
     * Changes only isLoading.
     */
    override fun withLoading(isLoading: Boolean): CGPinConfirmationViewState {
        return copy(isLoading = isLoading)
    }
}
