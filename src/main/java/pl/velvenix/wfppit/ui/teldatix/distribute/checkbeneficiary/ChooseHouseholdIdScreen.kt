package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/**
 * The choice among the household ids the beneficiary check found, with the factories
 * BeneficiaryScreenInjector's second kind hands it. No line in the build opens it: the check's
 * continue handler (DistributionClickHandler's case 15) opens the generic flow's SelectHouseholdIdScreen.
 */
class ChooseHouseholdIdScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<CheckBeneficiaryViewModel>

    @Inject
    lateinit var distributeSharedVMFactory: ViewModelFactory<BaseDistributeViewModel>

    /** The check's view model, which the reset of the choice (ScreenClickListener's case 8) clears. */
    lateinit var vm: CheckBeneficiaryViewModel
}
