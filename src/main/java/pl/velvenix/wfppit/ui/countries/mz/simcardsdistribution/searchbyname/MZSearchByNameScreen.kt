package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.searchbyname

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicReference
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Mozambique's SIM card search by name, declared nowhere and opened by nothing (README): written bare from
 * its one caller in the build, ComposeActionFunction's case 20, with the view model's query it sets.
 */
class MZSearchByNameScreen : BaseFragment() {
    lateinit var viewModel: MZSearchByNameViewModel
}

class MZSearchByNameViewModel : ViewModel() {
    /** The name typed in the search field. */
    val searchQuery = AtomicReference("")
}
