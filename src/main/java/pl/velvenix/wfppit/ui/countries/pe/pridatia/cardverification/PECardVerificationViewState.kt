package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Whether the card scanner takes codes (it stops after a refused one until asked to scan again).
 */
data class PECardVerificationViewState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): PECardVerificationViewState = copy(isLoading = isLoading)
}
