package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Mali's SIM card beneficiary screen, written from its one caller in the build,
 * MLSimcardsDistributionInjector's case 2: only the fields it sets. No graph or direction leads to it
 * (the hubs that name it are out: README).
 */
class MLSimcardsDistributionBeneficiaryScreen : BaseFragment() {
    lateinit var authSessionSource: AuthSessionSource
    lateinit var sessionConfig: SessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var presenter: ViewModelFactory<MLSimcardsDistributionViewModel>
}
