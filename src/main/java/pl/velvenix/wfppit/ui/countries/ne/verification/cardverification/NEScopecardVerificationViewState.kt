/*
 * Immutable state drawn by ScreenStateRenderer. isCardLastFourMatched stays null until complete
 * input is checked, then becomes true or false.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverification

import pl.velvenix.wfppit.mvvm.Loadable

data class NEScopecardVerificationViewState(
        override val isLoading: Boolean = false,
        val isCardLastFourMatched: Boolean? = null,
        val isProceedBtnVisible: Boolean = false,
        val shouldMultipleButtonsBeVisible: Boolean = false,
        val scannedHouseholdNumber: String? = null
) : Loadable {
    /**
     * Changes only isLoading and keeps every other field.
     */
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
