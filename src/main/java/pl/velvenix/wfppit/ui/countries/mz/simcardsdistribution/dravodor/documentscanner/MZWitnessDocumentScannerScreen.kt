package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.documentscanner

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Mozambique's witness document scanner, with only what DuplicateIdSelectionScreenAction's case 2
 * uses: the view model whose manual expiry date editing that case switches on. No graph leads to it
 * (MZDravoDorDirections names its action; nothing takes it), and it has no view model of its own.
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
