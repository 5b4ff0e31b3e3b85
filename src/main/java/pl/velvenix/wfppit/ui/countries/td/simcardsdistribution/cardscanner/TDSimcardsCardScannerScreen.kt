package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.DuplicateIdSelectionContent
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Chad's SIM card scanner, bare: written from ScreenEventHandler's case 9, its one caller in the build (the
 * settings, the camera it sets and the card it reads). No graph or direction leads to it.
 */
class TDSimcardsCardScannerScreen : BaseFragment() {
    lateinit var configuration: SessionConfig
    var cameraScanner: ScannerCamera? = null
    var scannedCode: String? = null

    /** What the rw ScreenContentLambda's case 5 recomposes: DuplicateIdSelectionContent's case 8 over the state. */
    @Composable
    fun Content(state: CardScanState) =
        Lowered.composable(DuplicateIdSelectionContent(8, this, state) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
}
