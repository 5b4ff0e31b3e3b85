/*
 * Runs the household card scan. onCreateView builds the view model, gives it the flow data from
 * the navigation arguments and composes CGPinScannerContent, which gets this screen and the
 * observed state. The camera stored in scanner is driven by the observer in onViewCreated, which
 * reads isCameraMode, method and isScanning together. onResume asks for the camera while it is
 * missing and calls scanAgain. A refused permission navigates back.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig
import tecollectoridmissing.WelbeViaArgs

/**
 * The scanner of the card handed to the collector: the camera reads one code at a time, or the
 * number is typed; a camera refused leaves the screen.
 */
class TECardScannerScreen : BaseFragment() {

    /**
     * Set from outside, and it must be in place before onCreateView, where createViewModel reads
     * it.
     */
    lateinit var viewModelFactory: ViewModelFactory<TECardScannerViewModel>
    lateinit var viewModel: TECardScannerViewModel
    lateinit var configuration: SessionConfig
    /**
     * Set when a camera is created for the preview and cleared in onDestroyView, so every use goes
     * through ?..
     */
    var scanner: ScannerCamera? = null

    private val navArgs: WelbeViaArgs by navArgs()

    /**
     * A refused camera leaves the screen through the view model's navigator; a grant needs no
     * further step here.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) viewModel.navigator.navigateBack()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TECardScannerViewModel::class.java,
            findNavController(), container)
        // This must happen before any code is processed, because processCode reads flowData, which
        // is lateinit and would throw if unset.
        viewModel.flowData = navArgs.flowData
        return ComposeView(requireContext()).apply {
            setContent { scannerContent(viewModel.data.observeAsState(viewModel.value).value, true) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera takes codes only while the state says so.
        observe(viewModel.data) { state: TECardScannerState ->
            if (state.isCameraMode && state.method == ScannerMethodType.CAMERA && state.isScanning) {
                scanner?.startBarcodeAnalysis()
            } else {
                scanner?.stopBarcodeAnalysis()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // There is no once-only flag here, so the request is made on every resume while the
        // permission is not granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
        // Back from the photo match, the camera takes codes again.
        viewModel.scanAgain()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is dropped with the view. The observer above only reaches it through ?., so
        // nothing runs on a dropped camera.
        scanner = null
    }

    /** The lowered content, its last case (the camera, what was read, scan again, the number typed). */
    @Composable
    fun scannerContent(state: TECardScannerState, cameraSupported: Boolean) {
        // The content gets this screen as well as the state, so its callbacks can reach viewModel
        // and scanner.
        Box { Lowered.composable(CGPinScannerContent(cameraSupported, this@TECardScannerScreen, state, false, 5) as (BoxScope, Composer, Int) -> Unit)(this) }
    }
}
