package pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen

import pl.velvenix.wfppit.mvvm.Loadable

data class SOSimCardVerificationStartingViewState(
    override val isLoading: Boolean = false,
    val currentVerificationSiteName: String? = null,
) : Loadable {
    /**
     * Changes only the loading flag and keeps the site name.
     */
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /** The site under the name the content reads it by. */
    val siteName: String? get() = currentVerificationSiteName

    /** What the start's content sends its screen's dispatcher. */
    sealed interface ScreenAction {
        object HouseholdBeneficiaryActionSelected : ScreenAction
    }
}
