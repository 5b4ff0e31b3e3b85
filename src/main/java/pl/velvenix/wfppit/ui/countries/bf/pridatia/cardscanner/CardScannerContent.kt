/*
 * Composes the card scanner body by observing viewModel.data as state. Once a CardScannerState is
 * present, it calls renderCardScanner with that state and whether NFC should be used. Until the
 * first state value arrives, only an empty group is emitted.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import androidx.compose.runtime.livedata.observeAsState
import composeutils.Lowered
import androidx.compose.runtime.Composer

class CardScannerContent(
    val screen: BFCardScannerScreen
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Composer

        p2 as Int

        // The body is skipped only when the low two bits of p2 equal 2 and the composer is
        // skipping. With p2 = 2 and skipping, the previous output is kept; with p2 = 0, the body
        // always runs.
        if ((p2 and 0x3) != 0x2 || !p1.skipping) {

            screen.apply {
                val cardScannerState = Lowered.call(p1) { viewModel.data.observeAsState() }.value as CardScannerState?
                if (cardScannerState == null) {
                    p1.startReplaceGroup(-343505158)
                    p1.endReplaceGroup()
                } else {
                    p1.startReplaceGroup(-343505157)
                    p1.apply {
                        // When nfcScanAvailable.isAvailable is true, nfcHelper must be non-null, or the !!
                        // throws.
                        val useNfc = configuration.configuration.nfcScanAvailable.isAvailable && (nfcHelper?.isNfcSupported())!!
                        renderCardScanner(cardScannerState, useNfc, p1, 0)
                    }
                    p1.endReplaceGroup()
                }
            }

        } else {
            p1.skipToGroupEnd()
        }
        return Unit
    }
}
