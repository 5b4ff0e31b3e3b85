package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import flows.rememberOffsetState
import androidx.compose.runtime.Composer

class CardScannerContent(
    val screen: BFCardScannerScreen
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Composer

        p2 as Int

        if (app.ui.handlers.A(p2 and 0x1, p2 and 0x3 != 0x2)) {

            screen.apply {
                // Nothing is rendered until viewModel.data holds a CardScannerState.
                val cardScannerState = rememberOffsetState(viewModel.data, p1).value as CardScannerState?
                if (cardScannerState == null) {
                    app.ui.handlers.I(-343505158)
                    app.ui.handlers.B()
                } else {
                    app.ui.handlers.I(-343505157)
                    p1.apply {
                        // When nfcFlags.enabled is true, nfcHelper must be non-null, or the !!
                        // throws.
                        val useNfc = configuration.configuration.nfcFlags.enabled && (nfcHelper?.isNfcSupported())!!
                        renderCardScanner(cardScannerState, useNfc, p1, 0)
                    }
                    app.ui.handlers.B()
                }
            }

        } else {
            p1.s()
        }
        return Unit
    }
}
