/*
 * Navigates up from the scanner screen through the view model's navigator.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

internal class ReleaseScannerAction(internal val screen: CDSimcardsCardScannerScreen) : () -> Unit {

	override fun invoke() {
		screen.viewModel.navigator.navigateUp()
	}
}
