package phonenumberupdateconfirmation

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card whose number was changed, its new number and who changed it.
 */
data class ConfirmationViewState(
    override val isLoading: Boolean = false,
    val cardBarcode: String? = null,
    val updatedBy: String? = null,
    val phoneNumber: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
