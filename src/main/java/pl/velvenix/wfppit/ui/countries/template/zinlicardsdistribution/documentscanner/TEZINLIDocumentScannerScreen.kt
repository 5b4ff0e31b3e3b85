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
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import app.injection.ScannerCamera

class TEZINLIDocumentScannerScreen :
    BaseFragment() {

    @Inject
    lateinit var sessionManager: SessionConfig


    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TEZINLIDocumentScannerViewModel>


    lateinit var viewModel: TEZINLIDocumentScannerViewModel

    var barcodeScanner: ScannerCamera? = null
    private val

            navArgs: TEZINLIDocumentScannerScreenArgs by navArgs()

    /**
     * Registered as a property initialiser because activity-result launchers must be registered
     * before the fragment is started. A denied camera permission finishes the whole host activity,
     * not only this screen.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) {
                activityHost().finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model has to be assigned before any later lifecycle callback, since onResume,
        // onViewCreated and the scan handlers all read this lateinit property.
        viewModel = a_2.h(
            ViewModelProvider(this, viewModelFactory),
            TEZINLIDocumentScannerViewModel::class.java,
            findNavController(),
            container
        ) as TEZINLIDocumentScannerViewModel
        // When the bundle lacks the key, the flow data is null and is passed on as null.
        viewModel.screen = navArgs.tezinliPridaTiaFlowData
        return ComposeView(requireContext()).also {
            it.setContent {

                RenderContent(viewModel.requireValue2())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scanner reference is dropped with the view. ScanResultHandler reaches it through a
        // safe call, so a late result does nothing here.
        barcodeScanner = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the app asks again each time the screen comes back while the
        // camera is still denied.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA
            )
        }

        // Undoes the lock that processCode sets. Each return to this screen re-enables scanning
        // and clears the previously shown code.
        viewModel.reduceValue {
            it.copy(allowScan = true).copy(scannedCode = null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(viewModel.screenEvents(), ScreenEventHandler(15, this))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderContent(uiState: DocumentScannerUiState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {}
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(it)
            ) {
                // Typed codes go through the same processCode path as camera scans. The keyboard
                // is hidden once the code is submitted.
                SearchUserScanContent(
                    uiState,
                    onBarcodeScanned = ScanResultHandler(this@TEZINLIDocumentScannerScreen),
                    onCodeInserted = { insertedCode ->
                        viewModel.processCode(insertedCode)
                        activity?.hideKeyboard()
                    }
                )
            }
        }
    }

}
