/*
 * Hosts the document scanner as a fragment whose view is a ComposeView drawn from the view model's
 * state. The composable content hands the camera scanner back through onScannerCreated. The
 * fragment then starts or stops barcode or OCR code analysis on it whenever the state changes.
 * Scanned barcodes and typed codes both go to the view model's processCode. Each onResume restarts
 * scanning and asks for the camera permission at most once per fragment instance.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannerCamera

class DorleTraDocumentScannerScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<DorleTraDocumentScannerViewModel>

    @Inject
    lateinit var session: SessionConfig

    /**
     * Null until the composable reports the scanner through onScannerCreated, and null again after
     * onDestroyView, so every call on it is a safe call that does nothing in those windows.
     */
    var scannerController: ScannerCamera? = null
    lateinit var viewModel: DorleTraDocumentScannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created here because onViewCreated and the composable both read the lateinit viewModel,
        // and both run after this.
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            DorleTraDocumentScannerViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeding observeAsState with the current value makes the first frame render real
                // state before LiveData delivers.
                renderContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // resume chooses start or stop, and isOCREnabled chooses code or barcode analysis; for
        // example, resume=false with OCR enabled calls stopCodeAnalysis.
        observe(viewModel.data) { data ->

            if (data.resume) {
                if (data.isOCREnabled) {
                    scannerController?.startCodeAnalysis()
                } else {
                    scannerController?.startBarcodeAnalysis()
                }
            } else if (data.isOCREnabled) {
                scannerController?.stopCodeAnalysis()
            } else {
                scannerController?.stopBarcodeAnalysis()
            }

        }
    }

    /**
     * Keeps a denied permission from being requested again on every resume.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        viewModel.startScanning()
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is started; the result itself is ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    @Composable
    fun renderContent(state: DorleTraDocumentScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { },
            content = {
                DorleTraDocumentScannerContent(
                    state = state,
                    onScannerCreated = { scannerController = it },
                    onBarcodeScanned = ScannerEventHandler(this@DorleTraDocumentScannerScreen),
                    onCodeInserted = { insertedCode ->
                        viewModel.processCode(insertedCode)
                        activity?.hideKeyboard()
                    }
                )
            }
        )
    }

}
