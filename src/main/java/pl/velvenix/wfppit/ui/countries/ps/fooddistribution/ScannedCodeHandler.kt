package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

/** The code the scanner's camera reads is the household's card, looked up by the flow. */
class ScannedCodeHandler(private val screen: PSFoodDistributionScannerScreen) : (String) -> Unit {

    override fun invoke(code: String) {
        screen.disbursementTeldaTixVM.onCardScanned(code)
    }
}
