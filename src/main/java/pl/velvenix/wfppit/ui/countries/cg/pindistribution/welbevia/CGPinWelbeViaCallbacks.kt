package pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia

/** The bar's back, as ScannerScreenComposable's case 7 builds it (with 1): back to the verification method, as the view model goes back. */
class CGPinWelbeViaCallbacks(val screen: CGPinWelbeViaScreen, val case: Int) : () -> Unit {
    override fun invoke() { screen.viewModel.onBackClick() }
}
