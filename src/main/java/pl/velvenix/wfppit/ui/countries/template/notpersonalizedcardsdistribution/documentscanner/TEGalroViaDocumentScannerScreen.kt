/*
 * Runs the collector's ID scan as a Compose view. onCreateView builds the view model, gives it the
 * flow data from the arguments, and lays out a scaffold whose content can reach startCamera
 * through LocalPreviewViewListener. startCamera creates the ScannerCamera, whose barcodes pass
 * through DocumentScannerListener to processCode, the same entry that typed IDs use. The state's
 * allowScan flag is shared by all of these: processCode clears it before the lookup, onResume sets
 * it again, and the observer in onViewCreated starts or stops barcode analysis to match. scanner
 * lives only as long as the view.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import composeutils.Lowered
import java.util.Locale
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import pl.velvenix.wfppit.ui.common.customviews.LocalPreviewViewListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.CardScannerContent

/**
 * The not-personalised card distribution's ID document scanner (its
 * top bar's lowered content and actions read [scanner] and the view model's state): the
 * collector's ID read by the camera or typed finds them among the site's beneficiaries.
 */
class TEGalroViaDocumentScannerScreen : BaseFragment() {
    /**
     * Must be injected before onCreateView, because createViewModel reads it there.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<TEGalroViaDocumentScannerViewModel>

    // Set by its injector (ScreenInjector4), as on the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: TEGalroViaDocumentScannerViewModel

    /**
     * The result is ignored, so the screen stays open whether or not the camera is granted.
     * Registering it as a property creates the launcher before the fragment starts, which the
     * Activity Result API requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { }

    /**
     * Null until startCamera runs and again after onDestroyView, so every caller reaches it with
     * ?. and does nothing while there is no camera.
     */
    @JvmField
    var scanner: ScannerCamera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory, navigation controller and container go to createViewModel, and flowData is
        // set on the result before any content is composed.
        viewModel = createViewModel(
            ViewModelProvider(this, vmFactory),
            TEGalroViaDocumentScannerViewModel::class.java,
            findNavController(),
            container
        ).apply {
            // The verification method opens the scanner with no flow data yet.
            flowData = arguments?.let { BundleCompat.getParcelable(it, "templateGalroViaTeldaTixData", TEGalroViaTeldaTixData::class.java) }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // viewModel.value is the initial value, so the first frame has a state before the
                // LiveData emits.
                val state = viewModel.data.observeAsState(viewModel.value).value
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        @Suppress("UNCHECKED_CAST")
                        Lowered.composable(SolteTiaScannerContent(this@TEGalroViaDocumentScannerScreen) as (Composer, Int) -> Unit)()
                    },
                ) { padding ->
                    // The content for this scanner, GalroVia's CardScannerContent case 2, over the camera bound here.
                    Box(Modifier.padding(padding).fillMaxSize()) {
                        // Content below that reads LocalPreviewViewListener gets startCamera and
                        // can call it with its PreviewView.
                        CompositionLocalProvider(LocalPreviewViewListener provides ::startCamera) {
                            @Suppress("UNCHECKED_CAST")
                            Lowered.composable(CardScannerContent(this@TEGalroViaDocumentScannerScreen, 2, state) as (PaddingValues, Composer, Int) -> Unit)(padding)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the camera in step with allowScan: true starts barcode analysis and false stops
        // it. While scanner is still null, the change has no effect on any camera.
        observe(viewModel.data) { if (it.allowScan) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis() }
    }

    /**
     * Set once the request is made, so each fragment instance asks at most once and a refusal does
     * not bring the system dialog back on every resume.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Every resume, including a return from the screens this one navigates to, sets allowScan
        // again, so the observer above restarts barcode analysis.
        viewModel.value = viewModel.value.copy(allowScan = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is dropped with the view, and the next view's preview creates a new one
        // through startCamera.
        scanner = null
    }

    private fun startCamera(previewView: PreviewView) {
        // viewLifecycleOwner ties the camera to the view's lifecycle rather than the fragment's,
        // which can outlive its view.
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, previewView).apply {
            awaitCameraProvider()
            // Each barcode goes through DocumentScannerListener, which looks up the code and then
            // stops analysis until allowScan turns it back on.
            onBarcode = { barcode -> DocumentScannerListener(this@TEGalroViaDocumentScannerScreen, 1)(barcode.code) }
        }
    }

    fun processCode(code: String) {
        viewModel.launchLoadingSingular {
            // allowScan goes false before the lookup so the observer stops analysis while it runs,
            // and scannedCode keeps the code exactly as read.
            viewModel.value = viewModel.value.copy(allowScan = false, scannedCode = code)
            // The lookup gets a normalised code: " ab12 " becomes "AB12", and Locale.ROOT keeps
            // the uppercasing the same whatever the device locale.
            viewModel.processScannedCode(code.uppercase(Locale.ROOT).trim())
        }
    }
}
