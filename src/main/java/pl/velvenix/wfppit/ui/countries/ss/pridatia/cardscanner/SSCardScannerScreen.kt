/*
 * A card scanner screen: the camera reads a card, or the operator types its number, and the view
 * model checks it. The injected factory builds the view model. The Compose tree then shows three
 * parts: a top bar from the case-2 lambda, a manual-entry bar while typing, and the scanner
 * content, which reports its camera back into the scanner field. Each resume asks for camera
 * permission if it isn't granted, and a refusal leaves the screen. Codes pass through
 * onCodeScanned, which ignores them while a card is being checked or after one was read.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner

import android.Manifest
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.injection.ScannerCamera
import composeutils.Lowered
import pl.velvenix.wfppit.ui.common.customviews.LocalScannerCameraListener
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.ScreenContentLambda
import javax.inject.Inject
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.text
import scannerui.EnterNumberManuallyButton

/**
 * South Sudan's card scanner (written from SSCardScannerContent, which draws it, and the injector
 * and camera-permission handler that name it): the card read by the camera, or its number typed,
 * goes on as on the distribution document's scanner.
 */
class SSCardScannerScreen : BaseFragment() {

    @Inject lateinit var session: SessionConfig

    /**
     * Must be injected before onCreateView, which builds the view model from it.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<SSCardScannerViewModel>

    lateinit var viewModel: SSCardScannerViewModel

    /**
     * Compose state, so setting it adds or removes the manual-entry bottom bar. It is set true by
     * onEnterNumberManually and false when a code is accepted.
     */
    private var isTypingNumber by mutableStateOf(false)

    /** The camera the content makes, whose torch the bar's flash buttons turn. */
    var scanner: ScannerCamera? = null

    /** Denying the camera leaves the screen. */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // A false result means the camera was refused.
        if (!it) viewModel.navigator.navigateBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSCardScannerViewModel::class.java, findNavController(), container)
        // Checked once per view; the result is passed to the content.
        val hasCamera = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        return ComposeView(requireContext()).apply {
            // The top bar's view state is rebuilt from scannerMethodType; since that is Compose
            // state, switching methods recomposes the bar.
            setContent {
                // The bar: flash off, flash on and close on the camera the content makes.
                Scaffold(Modifier.fillMaxSize(), topBar = Lowered.composable(ScreenContentLambda(
                    SSCardScannerViewState(viewModel.scannerMethodType), 2, this@SSCardScannerScreen) as (Composer, Int) -> Unit),
                    bottomBar = {
                    if (isTypingNumber) {
                        // A typed number goes through onCodeScanned, so the same ready and busy
                        // checks apply as for a camera read.
                        EnterNumberManuallyButton(Modifier.padding(16.dp), null, R.string.enter_number_manually.text()) { onCodeScanned(it) }
                    }
                }) { padding ->
                    Box(Modifier.padding(padding)) {
                        // Each camera the content reports is stored here, so the bar's flash
                        // actions reach the current one.
                        CompositionLocalProvider(LocalScannerCameraListener provides { scanner = it }) {
                            // The last argument is true only when the method is CAMERA.
                            SSCardScannerContent(this@SSCardScannerScreen, viewModel, hasCamera,
                                viewModel.scannerMethodType == ScannerMethodType.CAMERA)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so permission withdrawn while away is asked for again; nothing
        // is launched while it is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** A card read while none is being checked. */
    fun onCodeScanned(code: String) {
        // After readCard, showReadyState is false and isScannerBusy is true. Further reads are
        // ignored until the check ends and Scan again sets ready back to true.
        if (!viewModel.showReadyState || viewModel.isScannerBusy) return
        // Hides the manual-entry bar once a number is accepted.
        isTypingNumber = false
        viewModel.readCard(code)
    }

    fun onScanMethodSwitched(method: ScannerMethodType) {
        // Stored as Compose state in the view model, so the bar and the content redraw for the new
        // method.
        viewModel.scannerMethodType = method
    }

    /**
     * Scan again makes the screen ready and clears the shown number.
     */
    fun onScanAgain() = viewModel.scanAgain()

    fun onEnterNumberManually() {
        // Shows the manual-entry bar; it stays until a number is accepted.
        isTypingNumber = true
    }
}
