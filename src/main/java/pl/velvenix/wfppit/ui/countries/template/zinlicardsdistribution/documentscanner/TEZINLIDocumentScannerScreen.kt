/*
 * Hosts the document scanner: it creates the view model, gives it the flow data from the
 * navigation arguments and renders a Compose UI that follows the view model's LiveData. Camera
 * detections reach ScanResultHandler only while allowScan is true, and both the camera and the
 * typed-number paths end in processCode. onResume asks for camera permission when it is missing
 * and resets allowScan and scannedCode, and a refusal finishes the host activity. viewModel is
 * lateinit and assigned in onCreateView, which the fragment lifecycle runs before onViewCreated
 * and onResume use it.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.injection.ScannedBarcode
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import app.injection.ScannerCamera

class TEZINLIDocumentScannerScreen :
    BaseFragment() {

    @Inject
    lateinit var sessionManager: SessionConfig


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLIDocumentScannerViewModel>


    lateinit var viewModel: TEZINLIDocumentScannerViewModel

    /**
     * Set by bindCamera whenever the camera view supplies a preview and cleared in onDestroyView;
     * ScanResultHandler reads it to stop analysis.
     */
    var barcodeScanner: ScannerCamera? = null
    private val

            navArgs: TEZINLIDocumentScannerScreenArgs by navArgs()

    /**
     * Registered in a property initialiser, so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A refusal closes the whole host activity, not only this screen.
            if (!it) {
                requireActivity().finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel(
            ViewModelProvider(this, viewModelFactory),
            TEZINLIDocumentScannerViewModel::class.java,
            findNavController(),
            container
        )
        // The argument defaults to null in TEZINLIDocumentScannerScreenArgs, so this assigns null
        // when the bundle lacks it.
        viewModel.flowData = navArgs.tezinliPridaTiaFlowData
        return ComposeView(requireContext()).also {
            it.setContent {

                // Starts from viewModel.value, so the first frame shows the current state before
                // LiveData emits anything.
                RenderContent(viewModel.data.observeAsState(viewModel.value).value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ScannerCamera was built with viewLifecycleOwner, so the reference is dropped along
        // with that view.
        barcodeScanner = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission revoked while the app was paused is requested
        // again.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA
            )
        }

        // Runs even while the permission request is still pending, re-enabling scanning and
        // clearing the shown code on each resume, including a return from a later screen.
        viewModel.value = viewModel.value.copy(allowScan = true).copy(scannedCode = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.data, ScreenEventHandler(15, this))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderContent(uiState: DocumentScannerUiState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = DocumentScannerAction(this, 0)::invoke) {
                            Icon(painterResource(R.drawable.back_arrow_blue_icon), stringResource(R.string.cancel_text))
                        }
                    },
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(it)
            ) {
                // Both callbacks lead to processCode; the camera path also stops analysis, and the
                // typed path also hides the keyboard.
                SearchUserScanContent(
                    uiState,
                    onBarcodeScanned = ScanResultHandler(this@TEZINLIDocumentScannerScreen),
                    onCodeInserted = { insertedCode ->
                        viewModel.processCode(insertedCode)
                        activity?.let { host ->
                            val focused = host.currentFocus ?: View(host)
                            (host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                                ?.hideSoftInputFromWindow(focused.windowToken, 0)
                        }
                    }
                )
            }
        }
    }

    /**
     * The camera's picture, what was read, Scan again once a code was taken, and the number field.
     */
    @Composable
    fun SearchUserScanContent(
        uiState: DocumentScannerUiState,
        onBarcodeScanned: (ScannedBarcode) -> Unit,
        onCodeInserted: (String) -> Unit,
    ) {
        Box(Modifier.fillMaxSize()) {
            CameraScannerView(LocalContext.current, viewLifecycleOwner) { bindCamera(it, onBarcodeScanned) }
            Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                uiState.scannedCode?.let { Text(it) }
                Spacer(Modifier.weight(1f))
                // For example, allowScan false with isLoading true hides the button; it appears
                // once loading ends, and a fresh resume sets allowScan true and hides it again.
                if (!uiState.allowScan && !uiState.isLoading) {
                    Button(onClick = DocumentScannerAction(this@TEZINLIDocumentScannerScreen, 1)::invoke) {
                        Text(stringResource(R.string.scan_again))
                    }
                }
                // Stays visible whatever allowScan is, so a typed code is processed even while
                // camera scanning is off.
                EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), onCodeInserted)
            }
        }
    }

    fun bindCamera(previewView: PreviewView, onBarcodeScanned: (ScannedBarcode) -> Unit) {
        barcodeScanner = ScannerCamera(requireContext(), viewLifecycleOwner, previewView).apply {
            awaitCameraProvider()
            // allowScan is read at each detection, not when the camera is bound, so codes that
            // arrive after processCode turns scanning off are dropped.
            onBarcode = { if (viewModel.value.allowScan) onBarcodeScanned(it) }
        }
    }
}
