package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner

import androidx.lifecycle.MutableLiveData
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Peru's card scanner, written from its callers in the build: ScreenInjector5's case 3 (the field it
 * sets) and the lowered CGPinScannerContent's case 4 (the camera and the state its callbacks keep).
 * No graph or direction leads to it, and its view model is declared nowhere (README).
 */
class PECardScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig
    var scanner: ScannerCamera? = null
    val state = MutableLiveData(PECardScannerState())
}
