package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Mali's SIM card beneficiary screen, written from its callers in the build: MLSimcardsDistributionInjector's
 * case 2 (the fields it sets) and DistributionClickListener's case 15 (the forced distribution, confirmed,
 * scans the card that the view model hands out). No graph or direction leads to it (README).
 */
class MLSimcardsDistributionBeneficiaryScreen : BaseFragment() {
    lateinit var authSessionSource: AuthSessionSource
    lateinit var sessionConfig: SessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var presenter: ViewModelFactory<MLSimcardsDistributionViewModel>
    lateinit var viewModel: MLSimcardsDistributionViewModel

    fun onForceDistributeConfirmed() = viewModel.handleScanner(ScanType.CARD_SCAN, null)
}
