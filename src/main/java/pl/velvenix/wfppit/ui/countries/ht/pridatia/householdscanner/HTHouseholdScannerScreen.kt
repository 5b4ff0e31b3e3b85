/*
 * Runs the household scanner screen as a fragment whose view is a Compose tree drawn from the view
 * model's observed state. Codes reach viewModel.processCode in three ways: from the camera
 * composable, from a ScannerCamera built in onImageAvailable, or from the manual entry dialog. The
 * barcodeScanner field is shared by these paths so a scan can unpause the camera, and it is
 * cleared when the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannerCamera
import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.state

internal class HTHouseholdScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HTHouseholdScannerViewModel>

    @Inject
    lateinit var sessionManager: SessionConfig

    lateinit var viewModel: HTHouseholdScannerViewModel

    /**
     * Set by the composable's onScannerReady or by onImageAvailable, whichever ran last, and null
     * before either runs and after onDestroyView, so every caller uses a safe call.
     */
    var barcodeScanner: ScannerCamera? = null

    /** The camera, as the R8 hubs' torch and resume cases name it. */
    val scanner get() = barcodeScanner

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment starts; the grant result is ignored.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    /**
     * Stops onResume from asking again, because the permission dialog itself pauses and resumes
     * the fragment and a denial would otherwise reopen it. The flag resets only with a new
     * fragment instance.
     */
    private var cameraPermissionRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), HTHouseholdScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // Seeded with viewModel.state so the first frame has a value before the LiveData
                // emits.
                val uiState by viewModel.observableValue.observeAsState(viewModel.state)

                Content(
                    state = uiState,
                )
            }
            // Returns the ComposeView from onCreateView itself, leaving the function from inside
            // apply.
            return this
        }
    }

    @Composable
    fun Content(
        state: HTHouseholdScannerState,
    ) {
        // Each scanned code is handed on and the scanner is unpaused at once, without waiting for
        // the result, because processCode only launches the work.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBar(
                    onInsertCodeClick = {
                        showInsertCodeDialog(sessionManager) { insertedCode ->
                            viewModel.processCode(insertedCode)
                            // Closes the soft keyboard once the entered code has been passed on.
                            activity?.hideKeyboard()
                        }
                    }
                )
            }
        ) { padding ->
            BarcodeScanner(
                isTorchOn = state.isTorchOn,
                previewType = PreviewType.IMAGE_CAPTURE,
                lifecycle = lifecycle,
                onBarcodeScanned = { barcode ->
                    viewModel.processCode(barcode.value)
                    barcodeScanner?.unpause()
                },
                onScannerReady = { barcodeScanner = it },
            )
        }
    }

    /**
     * The camera's picture (the lowered CardVerificationSuccessContent's case for this screen hands
     * it here): its codes go to the view model as the household's.
     */
    fun onImageAvailable(preview: PreviewView) {
        // Overwrites any scanner the composable stored, so later scanAgain calls reach this
        // instance.
        barcodeScanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            onBarcode = { barcode ->
                viewModel.processCode(barcode.value)
                unpause()
            }
            awaitCameraProvider()
        }
    }

    fun scanAgain() {
        // Does nothing before a scanner exists or after the view is destroyed.
        barcodeScanner?.unpause()
    }

    fun manuallyEnterNumber() {
        showInsertCodeDialog(sessionManager) { insertedCode ->
            viewModel.processCode(insertedCode)
            activity?.hideKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the scanner built around the old view so the fragment does not keep it once the
        // view is gone.
        barcodeScanner = null
    }

    override fun onResume() {
        super.onResume()

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED && !cameraPermissionRequested
        ) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Runs on every resume, including the one after the permission dialog, and sets the flag
        // again that processCode clears.
        viewModel.state = viewModel.state.copy(isWaitingForCode = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed here because onCreateView has already created viewModel.
        observeActions(viewModel.actions) { action -> handleAction(action) }
    }
}
