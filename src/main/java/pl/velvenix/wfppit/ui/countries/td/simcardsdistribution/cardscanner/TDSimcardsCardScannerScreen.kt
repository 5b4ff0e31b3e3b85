package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Chad's SIM card scanner, bare: written from ScreenEventHandler's case 9, its one caller in the build (the
 * settings, the camera it sets and the card it reads). No graph or direction leads to it (README).
 */
class TDSimcardsCardScannerScreen : BaseFragment() {
    lateinit var configuration: SessionConfig
    var cameraScanner: ScannerCamera? = null
    var scannedCode: String? = null
}
