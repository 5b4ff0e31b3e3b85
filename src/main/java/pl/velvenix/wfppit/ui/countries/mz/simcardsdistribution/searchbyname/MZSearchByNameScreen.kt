package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname

import java.util.concurrent.atomic.AtomicReference
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Mozambique's SIM card name search, written from its callers in the build, the R8 hubs
 * HouseholdScannerActions' case 12 (the view model whose navigator it goes back through) and
 * ComposeActionFunction's case 20 (the query it sets). No graph or direction leads to it, and its own view
 * model is declared nowhere (README).
 */
class MZSearchByNameScreen : BaseFragment() {
    lateinit var viewModel: MZSearchByNameViewModel
}

class MZSearchByNameViewModel : BaseViewModel() {
    /** The name typed in the search field. */
    val searchQuery = AtomicReference("")
}
