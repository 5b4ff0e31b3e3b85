package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification

import androidx.navigation.fragment.findNavController

/**
 * The bar's back arrow, as ScannerScreenComposable's case 12 builds it (with 1): back. The screen draws its
 * written bar (no back arrow), so nothing builds that case.
 */
class ZWDocumentVerificationCallbacks(val screen: ZWDocumentVerificationScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.findNavController().navigateUp() }
}
