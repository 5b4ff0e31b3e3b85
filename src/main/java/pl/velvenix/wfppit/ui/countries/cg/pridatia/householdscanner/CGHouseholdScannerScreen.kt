/*
 * Hosts the camera scanner for a household id in a Compose screen and hands each scanned code to
 * the view model. The view model's resume flag drives scanning. While it is true, the camera box
 * creates a ScannerCamera whose barcode callback is a ScanResultHandler, and the state observer
 * and the permission callback restart analysis. A scan stops analysis, processCode sets resume to
 * false, and onResume sets it back to true. viewModel is assigned in onCreateView, so it must
 * exist before onViewCreated, onResume or the permission callback read it.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.ScanCameraBoxBinding
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.components.ToolbarWithTitle
import scanner.CameraScannerView
import app.injection.ScannerCamera

class CGHouseholdScannerScreen : BaseFragment() {

    @JvmField @Inject
    var sessionConfig: SessionConfig? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGHouseholdScannerViewModel>

    lateinit var viewModel: CGHouseholdScannerViewModel

    /**
     * Replaced by startScanningBarcodes each time the camera box updates while resume is true.
     * ScanResultHandler reads it to stop analysis after a scan.
     */
    @JvmField
    var scannerCamera: ScannerCamera? = null

    /**
     * Registered while the fragment is being constructed, because the activity result API requires
     * registration before the fragment is created.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Analysis restarts only when the state still allows scanning, so granting permission
            // during a lookup does not reopen the camera.
            if (viewModel.value.resume)
                scannerCamera?.startBarcodeAnalysis()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        // Obtains the view model for this screen
        createViewModel(
            ViewModelProvider(this, viewModelFactory),
            CGHouseholdScannerViewModel::class.java,
            findNavController(),
            container,
        ).let {
            viewModel = it
            ComposeView(requireContext()).apply {
                setContent {
                    Content(
                        state  = it.data.observeAsState(initial = viewModel.value).value,
                    )
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera bound to the destroyed view so the observer and permission callback
        // cannot reach it; the next view builds a new one.
        scannerCamera = null
    }

    /**
     * Kept only in this fragment instance, so a recreated fragment asks again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (
            !cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asked once per screen while not granted. The launcher callback then restarts analysis.
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Returning to the screen reopens scanning and clears the label of the previous code.
        viewModel.setValue(
            viewModel.value
                .copy(resume = true)
                .copy(scannedCodeLabel = null),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restarts analysis on the existing camera whenever an emitted state has resume set to
        // true.
        observe(viewModel.data) { state ->
            if (state.resume) scannerCamera?.startBarcodeAnalysis()
        }
    }

    @Composable
    fun Content(
        state: CGHouseholdScannerViewState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar  = { ToolbarWithTitle() },
        ) { padding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.instrument_scan_note),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color      = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                AndroidViewBinding(ScanCameraBoxBinding::inflate) {
                    // This block runs after inflation and on recomposition. When resume is false
                    // nothing starts, so no camera is built while a code is processed.
                    cameraScannerView.takeIf { state.resume }?.startScanningBarcodes()
                }
            }
        }
    }

    private fun CameraScannerView.startScanningBarcodes() {
        // No camera is created while the view model reports loading, such as during a lookup.
        if (viewModel.value.isLoading) return

        // Each call replaces the previous camera with one tied to the view lifecycle, and routes
        // its scans to a barcode-type ScanResultHandler.
        scannerCamera = ScannerCamera(requireContext(), viewLifecycleOwner, this).also {
            it.onBarcode = ScanResultHandler(this@CGHouseholdScannerScreen, ScanResultHandler.TYPE_BARCODE)
            it.awaitCameraProvider()
        }
    }
}
