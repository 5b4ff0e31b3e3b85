package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import app.ui.binding.MlScopecardsConfirmationBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Mali's SIM card confirmation, written from its one caller in the build, MLSimcardsDistributionInjector's
 * case 1: only the fields it sets, and the confirmation binding ScreenActionHandler's case 26 renders. No graph or direction leads to it (the flow ends on its scanner; the
 * hubs that show it are out).
 */
class MLSimcardsConfirmationScreen : BaseFragment() {
    lateinit var authSessionSource: AuthSessionSource
    lateinit var sessionConfig: SessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var presenter: ViewModelFactory<MLSimcardsDistributionViewModel>
    lateinit var currentSessionSource: AuthSessionSource
    var binding: MlScopecardsConfirmationBinding? = null
}
