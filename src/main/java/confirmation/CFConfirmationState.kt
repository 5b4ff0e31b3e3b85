package confirmation

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * What the Central African Republic's confirmation shows; a null field leaves its row out.
 */
data class CFConfirmationState(
    override val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val cardNumber: String? = null,
    val distributor: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
