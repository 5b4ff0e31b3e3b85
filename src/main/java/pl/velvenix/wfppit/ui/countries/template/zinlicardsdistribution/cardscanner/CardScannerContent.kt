/*
 * Draws the scanner screen from view model state, offering NFC only when configuration allows it
 * and a non-null helper reports support.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

internal class CardScannerContent(
    private val screen: TEZINLICardScannerScreen
) {
    @Composable
    operator fun invoke() {
        // Before the first emission the state is null, so nothing is drawn.
        val item = screen.viewModel.data.observeAsState().value ?: return
        screen.ScreenContent(
            viewState = item,
            isNfcAvailable = screen.configuration.configuration.nfcScanAvailable.isAvailable && screen.nfcHelper?.isNfcSupported() == true,
        )
    }
}
