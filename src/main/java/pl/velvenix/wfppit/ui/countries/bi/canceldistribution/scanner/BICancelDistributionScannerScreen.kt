/*
 * Hosts a card scanner screen for cancelling a distribution. The fragment gets its view model
 * through an activity-owned provider, renders the view model's state in Compose and passes each
 * code from the card scanner callback to processCode. Camera permission is asked for on resume,
 * and NFC reading is also enabled on resume when the state selects NFC. The scanner is disabled
 * when the view is destroyed. onCreateView runs before onViewCreated and onResume, so the view
 * model is always set before those methods read it.
 */
package pl.velvenix.wfppit.ui.countries.bi.canceldistribution.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.injection2.ViewModelFactory as ViewModelFactoryProvider
import androidx.navigation.fragment.findNavController
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.CardScanner
import scanning.ScanningController
import viewmodel.getViewModel

class BICancelDistributionScannerScreen : BaseFragment() {
    /**
     * vmFactory is read in onCreateView and configuration in onViewCreated; reading either before
     * it is set makes lateinit throw.
     */
    lateinit var vmFactory: ViewModelFactoryProvider<BICancelDistributionScannerViewModel>

    lateinit var configuration: SessionConfig

    lateinit var viewModel: BICancelDistributionScannerViewModel
    var scannerHelper: CardScanner? = null
    var scannerController: ScanningController? = null

    /**
     * This is a property initializer because activity-result launchers must be registered before
     * the fragment is created; the grant or denial result is ignored here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private var cameraPermissionRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val navController = findNavController()
        // The provider is owned by the activity, so a view model it holds outlives this fragment's
        // view.
        viewModel = getViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            BICancelDistributionScannerViewModel::class.java,
            navController,
            container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                CardScannerContent(
                    viewModel.state as BICancelDistributionScannerData,
                    LocalContext.current,
                    scannerHelper?.isAvailable() == true
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the controller and stops card reading together with the view.
        scannerController = null
        scannerHelper?.disable()
    }

    override fun onResume() {
        super.onResume()
        // Checked on resume and requested at most once per fragment instance, so a permission
        // denied earlier is not requested again when the screen returns.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        viewModel.onScreenResumed()
        // The state must be a BICancelDistributionScannerData here; any other type makes the cast
        // throw.
        if ((viewModel.state as BICancelDistributionScannerData).scannerMethodType == ScannerMethodType.NFC) {
            scannerHelper?.enable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scanner is created only while attached to an activity; its callback forwards each
        // code with its scan flags and barcode format to processCode.
        scannerHelper = activity?.let { CardScanner(it) }?.also {
            it.onCodeScanned = { code, isScanned, barcodeFormat, isNfc ->
                viewModel.processCode(code, isScanned, barcodeFormat, isNfc)
            }
        }

        observe(viewModel.liveState) { }

        // Without an available scanner the state keeps its current method type; otherwise the
        // configured default replaces it.
        if (scannerHelper?.isAvailable() == true) {
            viewModel.setState(
                (viewModel.state as BICancelDistributionScannerData).copy(
                    scannerMethodType = configuration.settings().nfcScanAvailable.defaultScannerMethodType
                )
            )
        }
    }

    @Composable
    fun CardScannerContent(state: BICancelDistributionScannerData, context: Context, isNfcAvailable: Boolean) {
        // Camera mode and NFC availability are the keys of the effect below, so a change in either
        // restarts the lifecycle collector.
        val isCameraMode = state.scannerMethodType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                state.scannedItemMessage?.let { Text(text = it) }
            }
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // Starts the camera controller and NFC reading whenever the screen is at least started
                LaunchedEffect(isCameraMode, isNfcAvailable) {
                    CardScannerLifecycleCollector()
                }
            }
        }
    }
}
