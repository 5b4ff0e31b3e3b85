package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Mali's SIM card beneficiary screen, written from its callers in the build,
 * MLSimcardsDistributionInjector's case 2, the R8 hub HouseholdBeneficiarySelectionActions' case 2 and
 * DistributionClickListener's case 15 (the forced distribution, confirmed, scans the SIM card as Next does):
 * only the fields they set and read. No graph or direction leads to it.
 */
class MLSimcardsDistributionBeneficiaryScreen : BaseFragment() {
    lateinit var authSessionSource: AuthSessionSource
    lateinit var sessionConfig: SessionConfig
    lateinit var documentHelper: DocumentHelper
    lateinit var presenter: ViewModelFactory<MLSimcardsDistributionViewModel>
    lateinit var viewModel: MLSimcardsDistributionViewModel

    fun onForceDistributeConfirmed() = viewModel.clickNext()
}
