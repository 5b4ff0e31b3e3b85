package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Peru's card scanner, written from its one caller in the build, ScreenInjector5's case 3: only the field
 * it sets. No graph or direction leads to it, and its view model is declared nowhere (README).
 */
class PECardScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig
}
