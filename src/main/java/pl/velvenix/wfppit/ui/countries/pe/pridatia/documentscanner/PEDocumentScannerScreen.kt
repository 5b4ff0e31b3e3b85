package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMScannerContent
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.session.SessionConfig

/**
 * Peru's ID document scanner: the collector's ID read by the camera or typed, looked up by the view
 * model (or checked against the beneficiary the flow carries).
 */
class PEDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<PEDocumentScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: PEDocumentScannerViewModel

    // The camera whose torch DuplicateIdSelectionScreenAction's case 9 switches off; CMScannerContent draws
    // its own camera, so none is held here.
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), PEDocumentScannerViewModel::class.java, findNavController(), container)
        @Suppress("DEPRECATION")
        viewModel.flowData = arguments?.getParcelable<PEPridaTiaFlowData>("pePridaTiaFlowData")
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                CMScannerContent(state.resume, true, ::onCode) { viewModel.value = viewModel.value.copy(resume = true) }
            }
        }
    }

    fun onCode(code: String) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.submitIdNumber(code.trim().uppercase()) }
    }
}
