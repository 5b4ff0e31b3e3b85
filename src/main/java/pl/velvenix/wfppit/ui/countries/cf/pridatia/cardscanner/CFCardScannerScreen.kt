/*
 * Hosts the Central African Republic card scanner in a Compose view. It builds the view model,
 * hands it the flow data from the arguments, and then draws the shared scanner content from the
 * observed state. Codes read or typed go to processCode, and the rescan action goes to scanAgain.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import cardverification.CFCardVerificationScreenArgs
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent

/**
 * The Central African Republic's card scanner: the card kept for the collector's household read by
 * the camera or typed, and handed out.
 */
class CFCardScannerScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, or reading it throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<CFCardScannerViewModel>

    lateinit var viewModel: CFCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CFCardScannerViewModel::class.java, findNavController(), container)
        // Has to be set before any code arrives, since processCode compares the code with this
        // flow data's card.
        viewModel.flowData = CFCardVerificationScreenArgs.fromBundle(requireArguments()).cfPridaTiaFlowData
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeded with the current value so the first frame has a state before LiveData
                // emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                // Codes are taken only while isScanning is true; processCode turns it off, and
                // scanAgain turns it back on after a refused card.
                CMScannerContent(state.isScanning, true, viewModel::processCode, viewModel::scanAgain)
            }
        }
    }
}
