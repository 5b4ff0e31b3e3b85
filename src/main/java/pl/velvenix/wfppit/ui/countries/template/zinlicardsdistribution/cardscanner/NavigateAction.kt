/*
 * Wraps back navigation through the screen's view model navigator as a no-argument callback.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

internal class NavigateAction(
    private val screen: TEZINLICardScannerScreen
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.navigator.navigateBack()
    }
}
