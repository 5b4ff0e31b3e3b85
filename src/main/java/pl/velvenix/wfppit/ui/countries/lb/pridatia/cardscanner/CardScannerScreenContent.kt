package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

class CardScannerScreenContent(
    private val screen: LBCardScannerScreen
) {
    @Composable
    operator fun invoke() {
        // Collecting as state recomposes this content on every view model update.
        val state = screen.viewModel.data.observeAsState(screen.viewModel.value)
        val value = state.value
        // Nothing renders until the view model publishes non-null data.
        if (value != null) {
            // NFC scanning is offered only when enabled in the configuration and supported by the device
            val contains =
                screen.configuration.configuration.nfcScanAvailable.isAvailable && screen.nfcHelper?.isNfcSupported() == true
            screen.renderContent(value, enableNfc = contains)
        }
    }
}
