package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import ui.overlay.LoadingOverlay

/**
 * The collector's ID document, scanned by the camera or typed: it must be the ID on record of the one
 * picked by name, or, from the verification method, finds its holder (held by several: the choice
 * among them); then the card comes next. One code at a time, taken again by Scan again.
 */
class GTDocumentScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<GTDocumentScannerViewModel>

    lateinit var viewModel: GTDocumentScannerViewModel

    @JvmField
    var scanner: ScannerCamera? = null

    private var cameraPermissionRequested = false

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), GTDocumentScannerViewModel::class.java,
            findNavController(), container)
        // None from the verification method's Personal ID: the ID read finds the collector.
        viewModel.flowData = BundleCompat.getParcelable(requireArguments(), "gtPridaTiaFlowData", GTPridaTiaFlowData::class.java)
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(topBar = Lowered.composable(GTDocumentScannerContent(this@GTDocumentScannerScreen) as (androidx.compose.runtime.Composer, Int) -> Unit)) {
                    ScannerContent(state, Modifier.padding(it))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked once per screen: without the camera the number can still be typed.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
        // The match shows a progress dialog on its way to the card: it goes with this screen.
        viewModel.messageDisplayer.hideLoading()
    }

    @Composable
    fun ScannerContent(state: GTDocumentScannerViewState, modifier: Modifier) {
        Box(modifier.fillMaxSize()) {
            CameraScannerView(requireContext(), viewLifecycleOwner) { bindCamera(it) }
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                state.scannerMessage?.let { Text(it, Modifier.padding(8.dp)) }
                Spacer(Modifier.weight(1f))
                EnterNumberManuallyButton(Modifier.fillMaxWidth(), null, stringResource(R.string.enter_number_manually)) { onCodeScanned(it) }
                if (!state.resume && !state.isLoading) {
                    Button(onClick = GTDocumentScannerAction(this@GTDocumentScannerScreen, 0)::invoke, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.scan_again))
                    }
                }
            }
            LoadingOverlay(state.isLoading)
        }
    }

    /**
     * A new camera for each picture view, reading codes while the scan is on.
     */
    fun bindCamera(previewView: PreviewView) {
        ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
            it.onCode = { code -> onCodeScanned(code) }
            scanner = it
        }
    }

    /**
     * One code at a time: the scan stops until it is taken again.
     */
    fun onCodeScanned(code: String) {
        if (!viewModel.value.resume) return
        viewModel.value = viewModel.value.copy(resume = false, scannerMessage = getString(R.string.scanned_item_number, code))
        lifecycleScope.launch { viewModel.validateEnteredIdNumber(code.trim()) }
    }
}
