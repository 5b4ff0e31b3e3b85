/*
 * Immutable state for the starting screen: a loading flag and the site name, which is null until
 * it is loaded.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen

import pl.velvenix.wfppit.mvvm.Loadable

data class TEBankCardVerificationStartingScreenViewState(
    override val isLoading: Boolean = false,
    val currentVerificationSiteName: String? = null
) : Loadable {
    /**
     * Returns a copy with only the loading flag replaced; the site name is carried over.
     */
    override fun withLoading(loading: Boolean): TEBankCardVerificationStartingScreenViewState =
        TEBankCardVerificationStartingScreenViewState(
            loading,
            currentVerificationSiteName
        )
}
