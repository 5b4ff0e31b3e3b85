/*
 * Reads a card code from the camera or from manual entry and passes it on through the verification
 * flow. onCreateView creates the view model, seeds it with the flow data from the navigation
 * arguments and returns a ComposeView whose content holds flash controls, the camera preview and a
 * manual entry button. Both the barcode path and the manual path go through
 * CardLastFourScannerCallback to processCode. onResume asks for the camera permission at most once
 * per fragment instance and sets the state's second flag to true, and onDestroyView drops the
 * scanner.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.topbar.FlashButtons
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

class TEVerificationCardLastFourScannerScreen : BaseFragment() {

    //region Injectable
    @Inject
    lateinit var session: SessionConfig

    @Inject
    lateinit var vmFactory: ViewModelFactory<TEVerificationCardLastFourScannerViewModel>

    /**
     * Set from the Compose camera view and cleared in onDestroyView; every use goes through a safe
     * call, so flash and stop requests do nothing while it is null.
     */
    var scanner: ScannerCamera? = null
    //endregion

    //region View Model
    lateinit var viewModel: TEVerificationCardLastFourScannerViewModel
    //endregion

    //region Parameters
    private val args by navArgs<TEVerificationCardLastFourScannerScreenArgs>()
    //endregion

    //region Fragment Methods START
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            TEVerificationCardLastFourScannerViewModel::class.java,
            findNavController(),
            container
        ) as TEVerificationCardLastFourScannerViewModel
        // Overwritten each time the view is created, before any callback can reach processCode,
        // which copies this flow data.
        viewModel.verificationFlowData = args.flowData
        return ComposeView(requireContext()).apply {
            setContent {
                // The state is read from value at composition and is not observed as LiveData,
                // unlike on the starting screen.
                Content(viewModel.value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanner = null
    }

    /**
     * A field of the fragment instance, so it resets only when the fragment itself is recreated,
     * not on each resume.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // Checked on resume and asked at most once per screen, so a refused permission is not
        // asked for again the next time the screen resumes.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(
                    Manifest.permission.CAMERA
            )
        }
        // On every resume this keeps the loading flag and sets the second flag; processCode sets
        // it back to false.
        viewModel.setValue(CardLastFourScanState(viewModel.value.isLoading, true))
    }

    /**
     * Registered in a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires; the permission result is ignored.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.data) {
        }
    }
    //endregion

    //region Compose
    @Composable
    fun Content(it: CardLastFourScanState) {
        // Inside the content lambda, it is the Scaffold's PaddingValues and shadows the state
        // parameter.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on), true,
                    { scanner?.enableTorch(false) }, { scanner?.enableTorch(true) }, { findNavController().navigateUp() })
            },
            content = {
                Box(Modifier.fillMaxSize().padding(it)) {
                    // Each new preview view replaces scanner with a fresh ScannerCamera bound to
                    // the view lifecycle; awaitCameraProvider is called before the barcode
                    // callback is attached.
                    CameraScannerView(LocalContext.current, viewLifecycleOwner) { previewView: PreviewView ->
                        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, previewView).apply {
                            awaitCameraProvider()
                            onBarcode = CardLastFourScannerCallback(this@TEVerificationCardLastFourScannerScreen, 0)
                        }
                    }
                    // Kind 1 sends the typed text down the manual path of
                    // CardLastFourScannerCallback.
                    EnterNumberManuallyButton(Modifier.align(Alignment.BottomCenter).padding(16.dp), null,
                        stringResource(R.string.enter_number_manually), CardLastFourScannerCallback(this@TEVerificationCardLastFourScannerScreen, 1))
                }
            }
        )
    }
    //endregion
}
