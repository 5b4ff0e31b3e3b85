/*
 * View state for the scanner screen. resume starts true, processCode clears it while handling a
 * code, and both onResume and the resume button set it back.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class NEVerificationCardLastFourScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true
) : Loadable {

    override fun withLoading(isLoading: Boolean): NEVerificationCardLastFourScannerViewState {
        return copy(isLoading = isLoading)
    }
}
