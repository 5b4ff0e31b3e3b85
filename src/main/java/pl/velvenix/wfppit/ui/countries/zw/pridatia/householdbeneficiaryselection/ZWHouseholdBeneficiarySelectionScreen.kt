package pl.velvenix.wfppit.ui.countries.zw.pridatia.householdbeneficiaryselection

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Zimbabwe's household member choice, written from its caller in the build, the R8 hub ActionDispatcher's
 * case 5: only the view model whose navigator it goes back with. No graph or direction leads to it (README).
 */
class ZWHouseholdBeneficiarySelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
