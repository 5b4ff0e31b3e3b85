/*
 * Hosts a Compose scanning screen in a fragment and wires it to MRDocumentScannerViewModel.
 * onCreateView gets the view model, copies the navigation flow data into it and renders Content
 * from viewModel.state. ScanView sends each found code to processCode and returns a
 * ScanningController, which is kept so the camera-permission result can start or stop scanning.
 * onResume asks for the permission at most once and resets the state to scanning with no message.
 * onViewCreated routes scan results to onScanResult, and onDestroyView drops the controller.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.PreviewTheme
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.ToolbarConfig
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.onBack
import pl.velvenix.wfppit.ui.countries.mr.pridatia.documentverification.provideViewModel

import scanner.ScanningController

import viewmodel.ViewModelFactoryProvider

internal class MRDocumentScannerScreen : BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelFactoryProvider<MRDocumentScannerViewModel>
    @Inject lateinit var configuration: SessionConfig

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, so both can read it.
     */
    lateinit var viewModel: MRDocumentScannerViewModel
    private val args: MRDocumentScannerArgs by navArgs()

    /**
     * Set when ScanView reports ready and cleared in onDestroyView; setScanning uses safe calls,
     * so a permission result with no controller does nothing.
     */
    private var scanningController: ScanningController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = provideViewModel(
            viewModelFactory = viewModelFactory,
            viewModelClass = MRDocumentScannerViewModel::class.java,
        )

        // Done on every onCreateView, so a recreated view hands the current navigation arguments
        // to the view model again.
        viewModel.flowData = args.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                PreviewTheme {
                    Content(state = viewModel.state)
                }
            }
        }
    }

    @Composable
    private fun Content(state: MRDocumentScannerState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolbarConfig(
                    title = stringResource(R.string.mr_scan_id),
                    onBack = { onBack() },
                    rightIcon = R.drawable.ic_baseline_help_outline_24,
                    onRightClicked = {
                        viewModel.onRightMenuClicked(viewModel.state.supportSettings)
                    },
                )
            },
            content = {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(it)
                ) {
                    // A null or blank scanMessage is passed as null. isInEditMode is true only
                    // under Compose preview tooling.
                    ScanView(
                        onScanCodeFound = { code -> viewModel.processCode(code) },
                        isScanning = state.isScanning,
                        onScanningControllerReady = { scanningController = it },
                        scannerFrameStroke = { ScannerFrameStroke() },
                        isInEditMode = LocalInspectionMode.current,
                        message = state.scanMessage.takeIf { state.scanMessage?.isNotBlank() == true },
                    )
                }
            }
        )
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires; granting starts scanning and refusing stops it.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            setScanning(granted)
        }

    /**
     * A plain field that is not saved, so a new fragment instance asks again.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()

        // Permission is checked on resume and requested at most once per screen, so a refusal is
        // not asked again.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Runs on every resume, even before permission is granted, and turns scanning back on
        // after processCode switched it off.
        viewModel.state = viewModel.state.copy(isScanning = true).copy(scanMessage = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True when the monitoring settings hold a sentry entry; read once per view creation.
        val isSentryEnabled = configuration.current().settings.monitoring.sentry != null
        viewModel.scanState.withResource { onScanResult(it.exceptionWrappedData, isSentryEnabled) }
    }

    private fun setScanning(scanning: Boolean) {
        if (scanning) {
            scanningController?.startScanning()
        } else {
            scanningController?.stopScanning()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller came from the ScanView of the destroyed view; a new one arrives when the
        // view is composed again.
        scanningController = null
    }
}
