/*
 * Holds the confirmation's rows, the signed-in user's name and the result details; withLoading
 * returns a copy with only isLoading changed.
 */
package confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class ConfirmationState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val scopeCardNumber: String? = null,
    val distributor: String? = null,
    val userName: String? = null,
    val details: ConfirmationDetails? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
