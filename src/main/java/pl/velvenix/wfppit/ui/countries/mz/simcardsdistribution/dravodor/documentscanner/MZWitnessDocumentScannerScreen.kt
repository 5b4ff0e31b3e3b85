package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.documentscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Mozambique's witness document scanner, written from its caller in the build, the R8 hub
 * DuplicateIdSelectionScreenAction's case 2: only the view model whose manual expiry date editing
 * that case switches on. No graph leads to it (MZDravoDorDirections names its action; nothing takes
 * it), and its own view model is declared nowhere (README).
 */
class MZWitnessDocumentScannerScreen : BaseFragment() {
    lateinit var viewModel: MZWitnessDocumentScannerViewModel
}

class MZWitnessDocumentScannerViewModel :
    ObservableViewModel<MZWitnessDocumentScannerState>(MZWitnessDocumentScannerState())

data class MZWitnessDocumentScannerState(
    override val isLoading: Boolean = false,
    val manualExpiryDateEditMode: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)
}
