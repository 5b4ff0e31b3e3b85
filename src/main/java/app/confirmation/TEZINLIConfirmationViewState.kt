/*
 * Holds the confirmation screen's texts, all null by default; withLoading changes only isLoading
 * through copy, so the texts carry over.
 */
package app.confirmation

import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLIConfirmationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorFullName: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean): TEZINLIConfirmationViewState = copy(
        isLoading = loading
    )
}
