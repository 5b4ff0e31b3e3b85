/*
 * Hosts the ID document scanner as a fragment. onCreateView builds the view model, hands it the
 * flow data from the arguments, and renders ScannerScreenContent from the observed
 * SYDocumentScannerData. Camera reads and typed numbers both go to onDocumentScanned after
 * trimming. Camera reads count only while the state's resume flag is set; onDocumentScanned clears
 * that flag and resume sets it again. onResume asks for the camera permission at most once per
 * fragment instance and restarts scanning each time the screen returns.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.components.CutieTopAppBar
import composeutils.Lowered
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.ScannerScreenContent
import pl.velvenix.wfppit.ui.countries.sy.verification.EvriTraFlowData
import pl.velvenix.wfppit.session.SessionConfig

/**
 * The holder's ID document scanned (or its number typed) to find their record among the site's. Its body
 * is ScannerScreenContent (its Syria document case); back goes to the starting screen.
 */
class EvriTraDocumentScannerScreen : BaseFragment() {

    lateinit var vmFactory: ViewModelFactory<EvriTraDocumentScannerViewModel>

    // Set by ScreenMembersInjector5, as for the other scanners.
    lateinit var session: SessionConfig

    lateinit var viewModel: EvriTraDocumentScannerViewModel

    var scanner: ScannerCamera? = null

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // vmFactory is lateinit, so it must be set before onCreateView reads it here.
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), EvriTraDocumentScannerViewModel::class.java, findNavController(), container)
        // The arguments must carry the flow data under evriTraFlowData; without it, the !! throws
        // before any view is built.
        viewModel.flowData = requireArguments().getParcelable<EvriTraFlowData>("evriTraFlowData")!!
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.data.observeAsState(viewModel.value)
                Scaffold(topBar = {
                    CutieTopAppBar(stringResource(R.string.scan_id_document), showBackButton = true,
                        onBackPress = { viewModel.navigator.popBackStack(R.id.evriTraStartingScreen, false) })
                }) { padding ->
                    Box(Modifier.padding(padding)) { Lowered.composable(ScannerScreenContent(this@EvriTraDocumentScannerScreen, true, state))(this) }
                }
            }
        }
    }

    /**
     * Kept per fragment instance, so a refused permission is not asked again on every resume; a
     * new instance asks again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // Asks only when not yet asked and not granted; the launcher's result is ignored.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        // Every resume, including a return from another screen, clears the last message and lets
        // camera reads through again.
        viewModel.resume()
    }

    /** A document the camera read, while the scan waits for one (the camera shows in either mode). */
    fun onCameraTextRecognized(text: String, cameraMode: Boolean) {
        // While a lookup runs or a message is shown, resume is false, so repeated frames of the
        // same document are dropped; cameraMode is not consulted.
        if (viewModel.value.resume) viewModel.onDocumentScanned(text.trim())
    }

    fun onScanAgainClicked() = viewModel.resume()

    /**
     * Typed numbers skip the resume check and are trimmed like camera text, e.g. " 123 " is looked
     * up as "123".
     */
    fun onEnterManuallyClicked(number: String) = viewModel.onDocumentScanned(number.trim())
}
