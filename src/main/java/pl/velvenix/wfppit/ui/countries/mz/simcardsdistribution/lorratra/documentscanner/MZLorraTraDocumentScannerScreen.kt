package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Mozambique's ID-form document scanner, written from its caller in the build, the R8 hub
 * HouseholdScannerActions' case 8: only the view model whose navigator it goes back through. No graph or
 * direction leads to it, and its own view model is declared nowhere (README).
 */
class MZLorraTraDocumentScannerScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
