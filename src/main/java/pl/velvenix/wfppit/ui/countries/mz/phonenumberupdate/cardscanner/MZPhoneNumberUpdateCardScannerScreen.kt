/*
 * Fragment that shows a Compose camera scanner for a card code and forwards each scanned or typed
 * code to its view model. onCreateView resolves the view model and builds a ComposeView whose
 * content follows the view model's state. The resume flag and scannedCodeLabel in that state drive
 * CodeScannerView. BarcodeAction and ScreenAction read the fragment's viewModel and
 * barcodeScanner, so onCreateView must have run before any of them fire. onResume asks for camera
 * permission at most once per fragment instance and resets the state so scanning runs again.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import scanner.CodeScannerView
import app.injection.ScannerCamera

class MZPhoneNumberUpdateCardScannerScreen : BaseFragment() {

    /**
     * This field is assigned only in onCreateView. onResume, onViewCreated, BarcodeAction and
     * ScreenAction all read it, so none of them may run before onCreateView.
     */
    lateinit var viewModel: MZPhoneNumberUpdateCardScannerScreenViewModel

    /**
     * This must be injected before onCreateView, which passes it to ViewModelProvider.
     */
    @Inject
    @Suppress("LateinitUsage")
    lateinit var viewModelFactory: ViewModelFactory<MZPhoneNumberUpdateCardScannerScreenViewModel>
    @Inject
    @Suppress("LateinitUsage")
    lateinit var session: SessionConfig

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts. The result is ignored; onResume asks at most once per screen.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    /**
     * CodeScannerView sets this through setBarcodeScanner, and onDestroyView clears it. While it
     * is null, BarcodeAction skips stopBarcodeAnalysis.
     */
    var barcodeScanner: ScannerCamera? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Shared helper that resolves the view model from the provider for this screen's navigation graph
        viewModel = createViewModel(
                ViewModelProvider(this, viewModelFactory),
                MZPhoneNumberUpdateCardScannerScreenViewModel::class.java,
                findNavController(),
                container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The view model's current value is the initial state, so the first frame matches
                // the view model before the LiveData emits.
                val state by viewModel.data.observeAsState(viewModel.value)
                Content(state)
            }
        }
    }

    @Composable
    fun Content(state: MZPhoneUpdateCardScannerViewState) {
        Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ScannerTopBar() },
                content = { paddingValues ->
                    CodeScannerView(
                            modifier = Modifier.padding(paddingValues),
                            resume = state.resume,
                            scannedCodeLabel = state.scannedCodeLabel,
                            setBarcodeScanner = { barcodeScanner = it },
                            onBarcodeScanned = BarcodeAction(this@MZPhoneNumberUpdateCardScannerScreen, 0),
                            onCodeInserted = BarcodeAction(this@MZPhoneNumberUpdateCardScannerScreen, 1)
                    )
                }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ScannerTopBar() {
        // The navigation icon runs ScreenAction id 0, which navigates back. The action icon runs
        // ScreenAction id 1, which sets resume to true and clears scannedCodeLabel.
        TopAppBar(
                title = { Text(text = stringResource(id = R.string.product_id_scanner)) },
                navigationIcon = {
                    Image(
                            modifier = Modifier
                                    .clickable(onClick = ScreenAction(this@MZPhoneNumberUpdateCardScannerScreen, 0)),
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = stringResource(id = R.string.cl_back_content_descriptor)
                    )

                },
                actions = {
                    Image(
                            modifier = Modifier
                                    .padding(8.dp)
                                    .clickable(onClick = ScreenAction(this@MZPhoneNumberUpdateCardScannerScreen, 1)),
                            imageVector = Icons.Filled.FlashOn,
                            alignment = Alignment.Center,
                            contentDescription = stringResource(id = R.string.cl_back_content_descriptor)
                    )
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the scanner after its view is
        // gone. A recreated view supplies a new scanner through setBarcodeScanner.
        barcodeScanner = null
    }

    /**
     * This flag is not saved in the instance state. A recreated fragment therefore starts at false
     * and may ask for the permission again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The permission is requested once per screen while it is not granted.
        if (!cameraPermissionRequested && checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Returning to the screen, for instance back from the edit screen after a card was found,
        // turns scanning on again and clears the last code label that processCode had set.
        viewModel.setValue(viewModel.value.copy(resume = true).copy(scannedCodeLabel = null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data) { }
    }
}
