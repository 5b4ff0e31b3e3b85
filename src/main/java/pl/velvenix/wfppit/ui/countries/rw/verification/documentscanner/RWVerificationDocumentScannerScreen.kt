package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

import androidx.compose.runtime.Composable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.binding.CodeStepScreen
import app.ui.binding.bindCodeStep
import app.ui.binding.showCodeStep
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The holder's ID document scanned (or its number typed) to find their record among the site's.
 */
class RWVerificationDocumentScannerScreen : CodeStepScreen() {

    lateinit var vmFactory: ViewModelFactory<RwDocumentScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: RwDocumentScannerViewModel

    /** The step's camera, by the name the handlers read it. */
    var cameraScanner: ScannerCamera?
        get() = scanner
        set(value) { scanner = value }

    override fun resumeStep() = viewModel.resume()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), RwDocumentScannerViewModel::class.java, findNavController(), view)
        viewModel.flowData = requireArguments().getParcelable<RWVerificationFlowData>("rwVerificationFlowData")!!
        val binding = binding!!
        cameraScanner = binding.bindCodeStep(this, viewModel::onDocumentScanned, viewModel::resume) { viewModel.navigator.popBackStack(R.id.rwVerificationStartingScreen, false) }
        observe(viewModel.data) { state -> binding.showCodeStep(cameraScanner, state.resume, state.isLoading, state.scannerMessage) }
    }

    /**
     * The content the rw ScreenContentLambda's case 0 recomposes. This screen draws its code step with
     * views (bindCodeStep above), and nothing builds that case: it draws nothing.
     */
    @Composable
    fun Content(state: RWVerificationDocumentScannerViewState) = Unit
}
