/*
 * Shows a camera document-scanning step as a Compose screen inside a fragment. onCreateView builds
 * the view model, hands it the flow data from the navigation arguments and renders its state
 * through Content. Every onResume asks for the camera permission if it is not granted, and resets
 * the state to accelerated scanning with no scanned text. A denied permission and the back button
 * both navigate up, and events from the view model are followed as navigation directions. The view
 * model must be created in onCreateView before onResume or onViewCreated read it.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.StatefulScreen
import pl.velvenix.wfppit.session.SessionConfig
import scanning.ScanningController
import viewmodel.createViewModel

// Document scanner of the Burundi cards-distribution flow.
class BIDocumentScannerScreen : BaseFragment() {

    lateinit var sessionConfiguration: SessionConfig
    /**
     * Must be assigned before onCreateView runs, because it is read there to build the
     * ViewModelProvider; reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactoryProvider<BIDocumentScannerViewModel>
    /**
     * Set in onCreateView; onViewCreated and onResume come later in the lifecycle and rely on it
     * being set by then.
     */
    lateinit var viewModel: BIDocumentScannerViewModel

    var scanningController: ScanningController? = null

    private val navArgs: BIDocumentScannerScreenArgs by navArgs()

    /**
     * Registered as a property initializer, so it exists before the fragment is started, which
     * registerForActivityResult requires. A grant needs no extra handling here.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // A denied camera permission leaves the scanner, since the screen cannot work
                // without it.
                findNavController().navigateUp()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            BIDocumentScannerViewModel::class.java,
            NavHostFragment.findNavController(this),
            container,
        ) as BIDocumentScannerViewModel
        // Set again on every view creation so the view model sees the arguments this screen was
        // opened with.
        viewModel.flowData = navArgs.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                // Content takes the state object passed in here, so the UI shows the view model's
                // state rather than fragment fields.
                StatefulScreen(viewModel) { state -> Content(state) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The scanner needs the camera; ask for it whenever it is not granted yet.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Runs on every resume, including the return from the permission dialog, so any earlier
        // scanned text is dropped and the screen starts empty again.
        viewModel.setState(
            viewModel.state
                .copy(acelleratedDocScanning = true)
                .copy(scannedIdText = null),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the controller reference with the view, so it does not outlive the view it belongs
        // to.
        scanningController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event carries a navigation direction, which is passed directly to the
        // NavController.
        observeEvent(viewModel.event) { direction ->
            findNavController().navigate(direction)
        }
    }

    @Composable
    fun Content(biDocumentScanningState: BIDocumentScannerState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconButton(onClick = { findNavController().navigateUp() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding),
            ) {
                // The text appears only while scannedIdText is non-null; right after onResume it
                // is null, so the column is empty.
                biDocumentScanningState.scannedIdText?.let { Text(text = it) }
            }
        }
    }
}
