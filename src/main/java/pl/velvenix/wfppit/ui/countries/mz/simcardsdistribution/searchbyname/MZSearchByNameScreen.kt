package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname

import java.util.concurrent.atomic.AtomicReference
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Mozambique's SIM card name search, with only what its callers use:
 * HouseholdScannerActions' case 12 (the view model whose navigator it goes back through) and
 * ComposeActionFunction's case 20 (the query it sets). No graph or direction leads to it, and it has no
 * view model of its own.
 */
class MZSearchByNameScreen : BaseFragment() {
    lateinit var viewModel: MZSearchByNameViewModel
}

class MZSearchByNameViewModel : BaseViewModel() {
    /** The name typed in the search field. */
    val searchQuery = AtomicReference("")
}
