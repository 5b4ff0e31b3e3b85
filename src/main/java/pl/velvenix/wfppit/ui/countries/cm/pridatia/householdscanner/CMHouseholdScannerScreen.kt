/*
 * Hosts the household scanner: the fragment creates its view model and draws the shared Cameroon
 * scanner content from the observed state. Codes read or typed go to the view model's processCode,
 * and the scan-again action goes to scanAgain. The lookup and the pausing after each code
 * therefore happen in the view model, not here.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent

/**
 * Cameroon's household scanner: the household's card read by the camera or its household ID typed,
 * looked up by the view model.
 */
class CMHouseholdScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMHouseholdScannerViewModel>

    lateinit var viewModel: CMHouseholdScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CMHouseholdScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            // Camera support is always passed as true. isScanning comes from the state:
            // processCode clears it when it takes a code, and scanAgain sets it back.
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, cameraSupported = true) }
        }
    }

    /**
     * Method references are bound to the current viewModel, so it must be created before
     * setContent runs.
     */
    @Composable
    fun scannerContent(state: CMHouseholdScannerState, cameraSupported: Boolean) =
        CMScannerContent(state.isScanning, cameraSupported, viewModel::processCode, viewModel::scanAgain)
}
