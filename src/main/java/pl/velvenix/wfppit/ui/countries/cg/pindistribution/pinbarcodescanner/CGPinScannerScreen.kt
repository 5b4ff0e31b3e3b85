/*
 * Hosts the Compose scanner screen for a PIN code and keeps the camera scanner in step with the
 * view model's state. onCreateView builds the view model from the injected factory, hands it the
 * navigation data and renders its state. In onViewCreated, an observer starts or stops barcode
 * analysis from the resume flag. onResume asks for camera permission when needed and sets that
 * flag again. The helper callbacks created in renderContent share this fragment's viewModel and
 * scanner: ScreenCallback sets scanner, and processCodeBlock clears the resume flag after each
 * code.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import app.injection.ScannerCamera

internal class CGPinScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CGPinScannerViewModel>
    /**
     * Assigned in onCreateView, which the lifecycle runs before onViewCreated and onResume, both
     * of which read it.
     */
    lateinit var viewModel: CGPinScannerViewModel

    /**
     * Set by ScreenCallback when the preview is created and cleared in onDestroyView; every use
     * goes through ?. so calls made before creation or after destruction do nothing.
     */
    var scanner: ScannerCamera? = null
    private val navArgs: CGPinScannerScreenArgs by navArgs()

    /**
     * Must be registered while the fragment is being constructed, before it is started. A denial
     * only skips the request on the resume that follows it; permission is checked again on every
     * later onResume.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionDenied = !granted
    }

    /**
     * Written by the permission result and reset to false at the end of each onResume.
     */
    private var permissionDenied = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val factory = viewModelFactory
        val navController = findNavController()
        // Creates the view model from the injected factory
        viewModel = createViewModel(ViewModelProvider(this, factory), CGPinScannerViewModel::class.java, navController, container)
        // The navigation argument is handed to the view model each time the view is created.
        viewModel.pinTeldaTixData = navArgs.cgPinsTeldaTixData
        return ComposeView(requireContext()).apply {
            setContent {
                val data by viewModel.data.observeAsState()
                // The !! requires the state to hold a value on first composition; a null value
                // throws here.
                renderContent(data = data!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the observer and the torch action from reaching a scanner
        // bound to the destroyed view.
        scanner = null
    }

    override fun onResume() {
        super.onResume()
        if (!permissionDenied && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        permissionDenied = false
        // Each resume restarts analysis through the observer and clears the last label; for
        // example, after a scan set resume to false, coming back sets it to true and the observer
        // calls startBarcodeAnalysis.
        viewModel.value = viewModel.value.copy(
            resume = true,
            scannedCodeLabel = null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resume flag is the only switch for analysis: processCodeBlock sets it to false after
        // a code, and onResume or the resume action set it to true.
        observe(viewModel.data) { data ->
            if (data.resume) {
                scanner?.startBarcodeAnalysis()
            } else {
                scanner?.stopBarcodeAnalysis()
            }
        }
    }

    @Composable
    fun renderContent(
        data: CGPinScannerViewState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { PinScannerTopBar(screen = this) },
        ) { _ ->
            val cameraScreenCallback = ScreenCallback(this)
            val resumeAction = ScreenAction(this, ScreenAction.RESUME_SCANNING)
            val torchOffAction = ScreenAction(this, ScreenAction.TORCH_OFF)

            PinScannerContent(
                state = data,
                onCameraCreate = cameraScreenCallback::invoke,
                onResumeCamera = resumeAction::invoke,
                onTorchOff = torchOffAction::invoke,
                onCaptureCode = InsertedCodeHandler(this)::invoke
            )
        }
    }
}
