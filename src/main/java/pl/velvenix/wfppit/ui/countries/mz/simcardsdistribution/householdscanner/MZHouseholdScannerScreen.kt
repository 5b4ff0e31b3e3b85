/*
 * Reads a household card with the camera, or takes its number typed in, and passes the code to
 * MZHouseholdScannerViewModel. The Compose content comes from CardVerificationContent variant 1,
 * built from the state observed from the view model. A second observer, in onViewCreated, starts
 * or stops the camera from the state's resume flag. The camera therefore pauses while a code is
 * looked up or refused, until onScanCommand sets resume again. The camera permission is checked on
 * every onResume, and a refusal leaves the screen.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.cardverification.CardVerificationContent
import app.injection.ScannerCamera
import composeutils.Lowered
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard

/**
 * Mozambique's household card scanner, the verification method's other way in: the card read by the
 * camera or its number typed; a refusal is shown with Scan again
 * (CardVerificationContent, variant 1, draws it under the top bar).
 */
class MZHouseholdScannerScreen : BaseFragment() {

    /**
     * Field-injected. It has to be set before onCreateView creates the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MZHouseholdScannerViewModel>

    lateinit var viewModel: MZHouseholdScannerViewModel

    /**
     * This is null until onNewCard(preview) builds it, and null again after onDestroyView. Every
     * use goes through ?., so a state change with no camera does nothing.
     */
    @JvmField
    var scanner: ScannerCamera? = null

    /** Without the camera the scanner is left (its permission refused). */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) viewModel.navigator.navigateBack()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), MZHouseholdScannerViewModel::class.java,
            findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent {
                // Starts from the view model's current value, so the first frame has a state
                // before LiveData delivers one.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.scan_household_card)) },
                            navigationIcon = {
                                TextButton(onClick = { viewModel.navigator.navigateBack() }) { Text(stringResource(R.string.back)) }
                            },
                        )
                    },
                    content = Lowered.composable(CardVerificationContent(this@MZHouseholdScannerScreen, 1, state) as (PaddingValues, Composer, Int) -> Unit),
                )
            }
        }
    }

    /**
     * Runs after onCreateView, so viewModel is already set when observe subscribes to its data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera reads while the state lets it (not while a card is looked up or refused).
        observe(viewModel.data) { state: HouseholdScannerUiState ->
            if (state.resume) scanner?.resume() else scanner?.stopScanning()
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every onResume, so a permission withdrawn while the screen was away is
        // asked for again. When the permission is held, nothing happens here, and the launcher's
        // callback acts only on a refusal.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera together with the view. A new view gets a new camera through
        // onNewCard(preview).
        scanner = null
    }

    /** The camera's picture view, once made: the scanner reads from it. */
    fun onNewCard(preview: PreviewView) {
        // Each call builds a new ScannerCamera and replaces the reference to the previous one.
        // Both barcode results and plain codes end up in onNewCard(code).
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            awaitCameraProvider()
            onBarcode = { onNewCard(it.code) }
            onCode = ::onNewCard
        }
    }

    fun onNewCard(code: String) {
        // Codes are dropped while resume is false. Repeated reads of the same card during a
        // lookup, or after a refusal, therefore start no second lookup.
        if (viewModel.value.resume) viewModel.processCode(code)
    }

    /**
     * Clears the refusal and sets resume to true, which the observer in onViewCreated turns into
     * scanner.resume().
     */
    fun onScanCommand() = viewModel.scanAgain()

    fun onManualInput(value: String) {
        // Typed input goes straight to processCode, without the resume check that the camera path
        // has. The keyboard is then hidden, but only while the fragment is attached to an
        // activity.
        viewModel.processCode(value)
        activity?.let { hideKeyboard(it) }
    }
}
