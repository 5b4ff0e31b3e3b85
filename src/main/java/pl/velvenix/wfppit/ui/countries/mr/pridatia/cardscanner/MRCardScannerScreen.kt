/*
 * Hosts a card-scanning screen as a fragment. Its Compose content, driven by
 * MRCardScannerViewModel, shows the scan message and a progress bar. The view model is created in
 * onCreateView and the CardScanner in onViewCreated; onResume then asks for camera permission and
 * resumes the view model. Scan results go from the CardScanner callback into the view model, and
 * each view model event restarts scanning. Camera scanning restarts through a lifecycle-bound
 * effect each time the screen reaches STARTED, while NFC scanning restarts in onResume. The view
 * model is lateinit and read directly, so it must exist before onViewCreated and onResume run.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.CardScanner
import scanning.ScanningController

class MRCardScannerScreen : BaseFragment() {

    private val navArgs: MRCardScannerArgs by navArgs()
    lateinit var viewModel: MRCardScannerViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<MRCardScannerViewModel>
    @Inject
    lateinit var configuration: SessionConfig
    private var cardScanner: CardScanner? = null
    private var scanningController: ScanningController? = null
    /**
     * Registered when the fragment is constructed, as the result API requires registration before
     * the fragment is created; on a grant the view model resumes again, and a denial does nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            viewModel.onResume()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory)[MRCardScannerViewModel::class.java]
        // Overwritten on every view creation, so the navigation argument always replaces any flow
        // data the view model already held.
        viewModel.cardTeldaTixData = navArgs.flowData
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.collectState()
                val isNetworkActive by viewModel.isNetworkActive.collectAsState()
                CardScannerContent(state = state, isNetworkActive = isNetworkActive)
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CardScannerContent(state: CardScannerState, isNetworkActive: Boolean) {
        // Used as the effect key below: when scannerType changes, for example from NFC to CAMERA
        // after onViewCreated, the effect is cancelled and launched again.
        val isCameraAvailable = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(title = { Text(stringResource(R.string.mr_scanning_title)) })
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(16.dp)
                    .fillMaxSize()
            ) {
                if (!isNetworkActive) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                // scanning is resumed every time the fragment gets started again
                LaunchedEffect(isCameraAvailable) {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        scanningController?.resume()
                        cardScanner?.startScanning()
                    }
                }
                // An empty message hides this line, and isError picks the error colour over the
                // primary one.
                if (state.message.isNotEmpty()) {
                    Text(
                        text = state.message,
                        style = MaterialTheme.typography.bodySmall,
                        color = if (state.isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                        modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp)
                    )
                }
            }
        }
    }

    /**
     * Kept on the fragment instance rather than on the view, so it stays set when the view is
     * recreated.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The permission is requested once per screen while it is not granted. The view model's
        // resume step below runs either way, so it can run twice when permission is granted.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        viewModel.onResume()
        // Only NFC scanning restarts here; camera scanning is started by the STARTED effect in the
        // composable.
        if (viewModel.state.scannerType == ScannerMethodType.NFC) {
            cardScanner?.startScanning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // With no activity attached, cardScanner stays null and every later scanner call is
        // skipped by the safe calls.
        cardScanner = activity?.let {
            CardScanner(it).apply {
                isCardScanned = { viewModel.onCardScanned(it) }
            }
        }
        // Any event from the view model, whatever its payload, restarts scanning.
        observe(viewModel.events) {
            cardScanner?.startScanning()
        }
        // The configured scanner type is applied only when the device reports the scanner as
        // available; otherwise the state keeps its previous type.
        if (cardScanner?.isAvailable() == true) {
            val newScannerType = configuration.current().scanner.scannerType
            viewModel.setState(viewModel.state.copy(scannerType = newScannerType))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scanner is stopped but not cleared, so onResume and events reuse this instance until
        // the next onViewCreated replaces it.
        scanningController = null
        cardScanner?.stopScanning()
    }
}
