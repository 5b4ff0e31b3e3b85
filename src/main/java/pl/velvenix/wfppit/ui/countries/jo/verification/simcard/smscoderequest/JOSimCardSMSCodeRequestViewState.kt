/*
 * Screen state for the SMS code request; withLoading returns a copy that changes only the loading
 * flag and keeps every other field.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import pl.velvenix.wfppit.mvvm.Loadable

data class JOSimCardSMSCodeRequestViewState(
    override val isLoading: Boolean = false,
    val documentNumber: String = "",
    val phoneNumber: String = "",
    val isOnline: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable {
        return copy(isLoading = isLoading)
    }
}
