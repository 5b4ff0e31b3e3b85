package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The verification site the scope cards are verified at.
 */
data class TEScopecardVerificationStartingScreenState(
    val distributionSiteName: String = "",
    override val isLoading: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean): TEScopecardVerificationStartingScreenState = copy(isLoading = isLoading)
}
