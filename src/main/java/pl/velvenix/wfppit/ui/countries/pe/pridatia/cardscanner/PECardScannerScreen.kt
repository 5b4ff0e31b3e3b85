package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner

import androidx.lifecycle.MutableLiveData
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Peru's card scanner, with only what its callers use: ScreenInjector5's case 3 (the field it
 * sets) and the lowered CGPinScannerContent's case 4 (the camera and the state its callbacks keep).
 * No graph or direction leads to it, and it has no view model of its own.
 */
class PECardScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig
    var scanner: ScannerCamera? = null
    val state = MutableLiveData(PECardScannerState())
}
