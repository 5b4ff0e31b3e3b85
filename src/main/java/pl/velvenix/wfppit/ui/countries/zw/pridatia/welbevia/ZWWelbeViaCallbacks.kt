package pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia

import androidx.navigation.fragment.findNavController

/**
 * The bar's back arrow, as ScannerScreenComposable's case 9 builds it (with 1): back. The screen draws its
 * own bar, so nothing builds that case.
 */
class ZWWelbeViaCallbacks(val screen: ZWWelbeViaScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.findNavController().navigateUp() }
}
