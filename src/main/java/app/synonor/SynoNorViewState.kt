/*
 * Screen state with loading plus four nullable display strings: beneficiary and distributor names,
 * household info and the selected Scopecard number, all null by default.
 */
package app.synonor

import pl.velvenix.wfppit.mvvm.Loadable

data class SynoNorViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val selectedScopecardNumber: String? = null,
    val distributorFullName: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) =
        copy(isLoading = isLoading)
}
