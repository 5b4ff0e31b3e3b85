package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Syria's card last-four scanner, written from its caller in the build, the R8 hub
 * HouseholdBeneficiarySelectionActions' case 17: only the view model whose navigator it goes back
 * through. No graph or direction leads to it, and its own view model is declared nowhere (README).
 */
class EvriTraCardLastFourScannerScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
