package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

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
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * Cameroon's card scanner: the card handed to the collector read by the camera or typed, checked
 * against the household's card by the view model.
 */
class CMCardScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMCardScannerViewModel>

    lateinit var viewModel: CMCardScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CMCardScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.cardTeldaTixData = requireArguments().getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, cameraSupported = true) }
        }
    }

    @Composable
    fun scannerContent(state: CMCardScannerState, cameraSupported: Boolean) =
        CMScannerContent(state.isScanning, cameraSupported, viewModel::processCode, viewModel::scanAgain)
}
