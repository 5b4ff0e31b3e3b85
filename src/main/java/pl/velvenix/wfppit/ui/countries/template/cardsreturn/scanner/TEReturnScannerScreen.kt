/*
 * A fragment that draws a Compose scanner for returned cards and hands each code from the camera,
 * from NFC or from manual entry to TEReturnScannerViewModel. The view model's LiveData state
 * drives both the composition and TEReturnScannerStateHandler, and the scanned list grows there.
 * NFC reading is started in onResume only when NFC is the chosen method, and stopped in
 * onDestroyView. Done reads the gathered items and opens the return screen above the cards tab.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.ScreenContentLambda
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle

/**
 * The Template country's return of cards: each card scanned by the camera, read over NFC or typed
 * joins the list (one of another kind once confirmed), then the list goes to the return screen.
 */
class TEReturnScannerScreen : BaseFragment() {

    /**
     * Both vmFactory and session are lateinit, so they must be assigned before onCreateView and
     * onViewCreated run; reading them earlier throws.
     */
    lateinit var vmFactory: ViewModelFactory<TEReturnScannerViewModel>
    lateinit var session: SessionConfig
    lateinit var viewModel: TEReturnScannerViewModel

    var scannerCamera: ScannerCamera? = null

    /**
     * The NFC reader, started while NFC is the method chosen.
     */
    var scanInputController: NfcHelper? = null

    /**
     * The launcher is registered in a property initializer because a Fragment must register for
     * activity results before it is created. The callback ignores the permission result.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, vmFactory), TEReturnScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            // The state is seeded with viewModel.value, so the first frame shows the current state
            // rather than waiting for a LiveData emission.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity the controller stays null, so every later NFC check and call is
        // skipped.
        scanInputController = activity?.let { NfcHelper(it).apply { onTagRead = { tag -> viewModel.processCode(tag, true) } } }
        observe(viewModel.data, TEReturnScannerStateHandler(this))
        // Without NFC support, the configured default scanner method is never applied, and the
        // state keeps its own initial method.
        if (scanInputController?.isNfcSupported() == true) {
            TEReturnScannerMethodHandler(this)(session.configuration.nfcScanAvailable.defaultScannerMethodType)
        }
    }

    /**
     * The flag limits the prompt to one request per fragment instance. The permission dialog
     * pauses and resumes the fragment, so without the flag a denial would prompt again on every
     * return.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        if (viewModel.value.scannerType == ScannerMethodType.NFC) scanInputController?.startReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the camera here keeps it from outliving the view it was bound to.
        scannerCamera = null
        scanInputController?.stopReading()
    }

    @Composable
    fun Content(state: TEReturnScannerViewState) {
        val isCamera = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The bar: flash off, flash on and close on this screen's camera.
            topBar = Lowered.composable(ScreenContentLambda(state, 10, this) as (Composer, Int) -> Unit),
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                // Any method other than CAMERA, which means NFC, shows the NFC instructions
                // instead of the preview.
                if (isCamera) {
                    CameraScannerView(LocalContext.current, viewLifecycleOwner, TEReturnScannerPreviewHandler(this@TEReturnScannerScreen))
                } else {
                    NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
                }
                Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The camera/NFC toggle appears only when the device supports NFC, matching
                    // the check in onViewCreated.
                    if (scanInputController?.isNfcSupported() == true) {
                        ScannerMethodToggle(null, state.scannerType, TEReturnScannerMethodHandler(this@TEReturnScannerScreen),
                            stringResource(R.string.camera), stringResource(R.string.nfc))
                    }
                    // Each item is listed by its scopecardNumber, falling back to its barcode when
                    // that is null.
                    state.itemsToReturnList.forEach { Text(it.scopecardNumber ?: it.barcode) }
                    Spacer(Modifier.weight(1f))
                    EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually),
                        TEReturnScannerInsertedCodeHandler(this@TEReturnScannerScreen))
                    Row(Modifier.fillMaxWidth()) {
                        // Scan next shows only while scanning is paused and no lookup is running.
                        // Done shows only once at least one item is gathered, so an empty return
                        // cannot be sent.
                        if (!state.resume && !state.isLoading) {
                            Button(onClick = viewModel::resumeScanning, Modifier.weight(1f)) { Text(stringResource(R.string.scan_next)) }
                        }
                        if (state.itemsToReturnList.isNotEmpty()) {
                            Button(onClick = ::onDoneScanningClicked, Modifier.weight(1f)) { Text(stringResource(R.string.done_scanning)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cards gathered go to the return screen of the cards tab, where the office is chosen.
     */
    fun onDoneScanningClicked() {
        val items = viewModel.itemsToReturn()
        // Popping to distributionCardsScreen without removing it puts the return screen directly
        // above the cards tab, so Back from it skips this scanner.
        findNavController().popBackStack(R.id.distributionCardsScreen, false)
        findNavController().navigate(R.id.returnCardsScreen, bundleOf("pis_to_return" to items))
    }
}
