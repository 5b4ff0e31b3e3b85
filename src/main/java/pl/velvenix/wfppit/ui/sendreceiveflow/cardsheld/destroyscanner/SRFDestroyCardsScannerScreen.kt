package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The held cards' destroy scanner, written from its one caller in the build, ScreenInjector5's case 19:
 * only the field it sets. No graph or direction leads to it, and its view model is declared nowhere
 * (README).
 */
class SRFDestroyCardsScannerScreen : BaseFragment() {
    lateinit var sessionConfig: SessionConfig
}
