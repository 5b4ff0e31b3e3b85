/*
 * Fragment for the household scanner, drawn with Compose from the view model's state. The view
 * model is created in onCreateView and later callbacks rely on it; onViewCreated attaches a
 * ScreenEffectHandler that starts or stops barcode analysis whenever the state changes, and
 * onResume sets resume to true so analysis restarts on return. The camera scanner is set into
 * barcodeScanner from outside and cleared when the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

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
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.mvvm.createViewModel

class LBHouseholdScannerScreen : BaseFragment() {

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LBHouseholdScannerViewModel>

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LBHouseholdScannerViewModel

    /**
     * Assigned by ScreenEffectHandler's configure path; stays null until then, so start and stop
     * calls on it are skipped.
     */
    var barcodeScanner: ScannerCamera? = null

    /**
     * The result is ignored; nothing here reacts to a grant or a denial.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            LBHouseholdScannerViewModel::class.java,
            findNavController(),
            container
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // Uses the current value as the initial state so the first frame has a state.
                ScreenContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the scanner, which holds the preview view and view lifecycle
        // owner, is not kept past it.
        barcodeScanner = null
    }

    /**
     * Not saved in the instance state, so a recreated fragment may ask again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // Asks for the camera permission once per screen while it is not granted.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        val oldValue = viewModel.value
        // Clears the previous scan label and sets resume, which the state observer turns into
        // startBarcodeAnalysis.
        viewModel.value = oldValue.copy(resume = true).copy(scannedCodeLabel = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data, ScreenEffectHandler(this, ScreenEffectHandler.Kind.HANDLE_STATE))
    }

    @Composable
    private fun ScreenContent(
        state: LBHouseholdScannerViewState
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
            },
        ) { innerPadding ->
            var errorString by remember { mutableStateOf("") }

            Body(Modifier.padding(innerPadding), HouseholdScannerContent(this))
            ErrorDialog(errorString = errorString,
                onErrorChanged = { errorString = it },
                messageDisplayer = viewModel.messageDisplayer,
                state = state)
        }
    }


}
