/*
 * Hosts Cameroon's ID document check in a Compose view. It builds the view model, gives it the
 * flow data when the arguments carry it, and redraws the shared scanner content from the view
 * model's state. Scanned or typed codes go to processCode, and the scan again button goes to
 * scanAgain.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner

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
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * Cameroon's ID document scanner: the collector's ID read by the camera or typed, checked by the
 * view model against the one on record or looked up.
 */
class CMDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<CMDocumentScannerViewModel>

    lateinit var viewModel: CMDocumentScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CMDocumentScannerViewModel::class.java, findNavController(), container)
        // A missing argument leaves flowData null. The view model then looks the collector up by
        // the ID read instead of matching the ID on record.
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")
        return ComposeView(requireContext()).apply {
            // cameraSupported is always true here, so the camera shows whenever isScanning is
            // true.
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, cameraSupported = true) }
        }
    }

    @Composable
    fun scannerContent(state: CMDocumentScannerState, cameraSupported: Boolean) =
        CMScannerContent(state.isScanning, cameraSupported, viewModel::processCode, viewModel::scanAgain)
}
