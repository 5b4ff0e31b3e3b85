package pl.velvenix.wfppit.ui.countries.jo.pindistribution.duplicatecasenumber

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Jordan's PIN duplicate case-number choice, written from its caller in the build, the R8 hub
 * ScreenActionCallback's case 23: only the view model whose navigator it goes back through. No graph or
 * direction leads to it, and its own view model is declared nowhere (README).
 */
class JOPinDuplicateCaseNumberSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
}
