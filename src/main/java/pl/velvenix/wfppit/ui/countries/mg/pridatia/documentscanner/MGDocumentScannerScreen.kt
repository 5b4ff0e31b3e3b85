/*
 * Hosts the ID-document scanner as a fragment whose UI is Compose: a camera preview with an
 * overlay, a scan-again button, manual entry, a loading overlay and a leave dialog. The view
 * model's data stream drives both the Compose state and the camera. The observer in onCreateView
 * starts or stops barcode analysis to match state.scanning. A camera barcode and a typed number
 * both end in viewModel.onDocumentScanned, which sets scanning to false. The camera then pauses
 * until scan again sets it back to true. The ScannerCamera is created in the preview callback and
 * dropped in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.comment.ui.DistributeLeaveDialog
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import buttons.ProceedButton
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.session.text
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import theme.LocalSpacing
import ui.overlay.LoadingOverlay
import widgets.ScannerOverlay

/**
 * Madagascar's ID document scanner (what the hubs that name it use: its camera,
 * scanning paused while a document is looked up, the close button's leave dialog), opened by the
 * verification method's Personal ID.
 */
class MGDocumentScannerScreen : BaseFragment() {

    /**
     * Both lateinit fields must be assigned before onCreateView, which uses viewModelFactory at
     * once; reading one unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var configuration: SessionConfig
    lateinit var viewModelFactory: ViewModelFactory<MGDocumentScannerViewModel>

    /**
     * Public so that MGDocumentScannerCallback can reach onDocumentScanned; it is assigned in
     * onCreateView.
     */
    lateinit var viewModel: MGDocumentScannerViewModel
    /**
     * Null until the preview builds a camera, and again after onDestroyView. Every use goes
     * through ?., so start and stop calls made while it is null are skipped.
     */
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MGDocumentScannerViewModel::class.java, findNavController(), container)
        // On each emission the camera is set to match state.scanning. Before the preview has
        // created the scanner, the call does nothing.
        observe(viewModel.data) { if (it.scanning) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis() }
        return ComposeView(requireContext()).apply {
            setContent {
                // observeAsState starts from viewModel.value, so the first frame uses the current
                // state instead of null.
                val state by viewModel.data.observeAsState(viewModel.value)
                Content(state)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the camera, which holds the view lifecycle owner and the
        // preview, is no longer reachable from the fragment once its view is gone.
        scanner = null
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(state: MGDocumentScannerState) {
        Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
            TopAppBar(title = { Text(R.string.scan_id_document.text()) }, navigationIcon = {
                IconButton(onClick = { viewModel.updateState(viewModel.currentState.copy(isExitDialogVisible = true)) }) {
                    Icon(painterResource(R.drawable.back_arrow_blue_icon), null)
                }
            })
        }) { padding ->
            Box(Modifier.padding(padding)) {
                // Each preview callback builds a new ScannerCamera and replaces the field.
                // awaitCameraProvider is called before the barcode callback is attached.
                CameraScannerView(LocalContext.current, LocalLifecycleOwner.current) { preview ->
                    scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                        awaitCameraProvider()
                        // The callback keeps the fragment and reads its viewModel at the moment
                        // each barcode arrives.
                        onBarcode = MGDocumentScannerCallback(this@MGDocumentScannerScreen)
                    }
                }
                ScannerOverlay(Modifier.fillMaxSize())
                Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.weight(1f))
                    // Scan again shows only while scanning is paused and no lookup is running.
                    // Tapping it sets scanning to true, and the observer above turns that back
                    // into barcode analysis.
                    if (!state.scanning && !state.isLoading) {
                        ProceedButton(text = R.string.scan_again.text()) { viewModel.updateState(viewModel.currentState.copy(scanning = true)) }
                    }
                    // A typed number takes the same onDocumentScanned path as a camera read. The
                    // keyboard is then hidden, or left as it is when the fragment has no activity.
                    EnterNumberManuallyButton(Modifier.padding(LocalSpacing.current.x8), null, R.string.enter_number_manually.text()) {
                        viewModel.onDocumentScanned(it)
                        activity?.hideKeyboard()
                    }
                }
                // Drawn last inside the Box, so it covers the camera and the buttons while a
                // lookup runs.
                LoadingOverlay(state.isLoading)
            }
        }
        // Drawn outside the Scaffold. Cancel only hides the dialog; confirm navigates back out of
        // the scanner.
        if (state.isExitDialogVisible) {
            DistributeLeaveDialog(R.string.distribute_leave_dialog_title.text(), R.string.distribute_leave_dialog_info.text(),
                R.string.cancel_text.text(), R.string.confirm.text(),
                onCancel = { viewModel.updateState(viewModel.currentState.copy(isExitDialogVisible = false)) },
                onConfirm = { viewModel.navigator.navigateBack() })
        }
    }
}

/** A document's barcode read by the camera. */
class MGDocumentScannerCallback(private val screen: MGDocumentScannerScreen) : (ScannedBarcode) -> Unit {
    /**
     * Only barcode.code is passed on; the view model trims it and matches it to ID numbers
     * case-insensitively.
     */
    override fun invoke(barcode: ScannedBarcode) = screen.viewModel.onDocumentScanned(barcode.code)
}
