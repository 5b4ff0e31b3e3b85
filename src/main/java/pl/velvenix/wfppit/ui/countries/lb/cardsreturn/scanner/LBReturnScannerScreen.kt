/*
 * Hosts the card-return scanner screen in Compose and lets the user read a card either by camera
 * or by NFC. onCreateView creates the activity-scoped view model and renders its state together
 * with the camera-closed flow. onViewCreated builds the NFC helper, which passes each tag it reads
 * to the view model; it also answers view-model actions by starting or stopping NFC, showing
 * errors or navigating. onResume asks for camera permission and resumes NFC when NFC is selected,
 * and onPause stops it. The view model must be assigned in onCreateView before onViewCreated or
 * onResume touch it.
 */
package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import scanning.ScanResultChannel
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.mvvm.currentState

/**
 * Presentation layer
 */
internal class LBReturnScannerScreen : BaseFragment() {
    /**
     * Used in onCreateView to build the view model through the activity's ViewModelProvider.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<LBReturnScannerViewModel>

    /**
     * Read on NextStepReady to find the selected distribution, and in onViewCreated to pick the
     * default scan method.
     */
    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Set to null in onPause; while it is null, the LaunchedEffect skips the camera-closed wait
     * and goes straight to the NFC check.
     */
    var scanResultChannel: ScanResultChannel? = null

    /**
     * Stays null when the fragment has no activity in onViewCreated, which turns every start and
     * stop call into a no-op.
     */
    var scannerController: NfcHelper? = null

    lateinit var viewModel: LBReturnScannerViewModel
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. A refusal finishes the whole activity, so the scanner never
     * stays open without the camera.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (!granted) {
                requireActivity().finish()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Scoped to requireActivity(), so the instance outlives this fragment and is shared with
        // anything else that asks the activity's provider for this class.
        viewModel =
            createViewModel(
                ViewModelProvider(requireActivity(), vmFactory),
                LBReturnScannerViewModel::class.java,
                findNavController(),
                container,
            ) as LBReturnScannerViewModel

        return ComposeView(requireContext()).apply {
            setContent {
                // Shows viewModel.value until the LiveData emits its first value.
                val state by viewModel.data.observeAsState(viewModel.value)
                val isCameraClosed by QrCodeReaderController.isClosed.collectAsStateWithLifecycle(
                    false,
                )
                CardScannerContent(state, LocalContext.current, isCameraClosed)
            }
        }
    }

    @Composable
    fun CardScannerContent(
        state: LBReturnScannerViewState,
        context: Context,
        isCameraClosed: Boolean,
    ) {
        // Recomputed on every recomposition from the observed state.
        val isCameraSelected = state.selectedMethod == ScannerMethodType.CAMERA

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ReturnScannerTopBar(state = state, viewModel = viewModel) },
        ) { paddingValues ->
            ScannerContent(
                modifier = Modifier.padding(paddingValues),
                viewModel = viewModel,
                selectedMethod = state.selectedMethod,
                isCameraSelected = isCameraSelected,
                isCameraClosed = isCameraClosed,
                context = context,
            )
            // Once the camera has been released, NFC reading is resumed while the screen is started
            // and NFC is the selected method.
            LaunchedEffect(Unit) {
                // The block restarts each time the fragment reaches STARTED and is cancelled on
                // stop, so the camera-closed wait is armed again after each return to the screen.
                lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                ) {
                    scanResultChannel?.awaitCameraClosed()
                    // Reads the latest view-model state rather than the composed snapshot, because
                    // the method may have changed during the wait.
                    if (viewModel.currentState.selectedMethod == ScannerMethodType.NFC) {
                        scannerController?.startReading()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        scanResultChannel = null
        // Reading stops on every pause; onResume starts it again only when NFC is the selected
        // method.
        scannerController?.stopReading()
    }

    override fun onResume() {
        super.onResume()
        val permission = Manifest.permission.CAMERA

        // Checked on every resume, so a permission revoked while the app was in the background
        // prompts the user again.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(permission)
        }
        // Runs even while the permission prompt is pending; a refusal finishes the activity later,
        // in the launcher callback.
        viewModel.onScreenResumed()
        if (viewModel.currentState.selectedMethod == ScannerMethodType.NFC) {
            scannerController?.startReading()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        scannerController =
            activity?.let { activity ->
                NfcHelper(activity).apply {
                    // Each tag is wrapped as an NFC hashed-card result and goes through the same
                    // classification path as camera results.
                    onTagRead = { tag ->
                        viewModel.classifyScanResult(NfcScanResult.NfcHashedCardDataResult(tag))
                    }
                }
            }
        // Both ScanMethodSelected and ScanMethodChanged drive the NFC reader the same way,
        // starting it for NFC and stopping it for any other method.
        observe(viewModel.actions) { action ->
            when (action) {
                is ScannerAction.ScanMethodSelected ->
                    if (action.scanMethodType == ScannerMethodType.NFC) {
                        scannerController?.startReading()
                    } else {
                        scannerController?.stopReading()
                    }

                is ScannerAction.ScanMethodChanged ->
                    if (action.scanMethodType == ScannerMethodType.NFC) {
                        scannerController?.startReading()
                    } else {
                        scannerController?.stopReading()
                    }

                is ScannerAction.CameraScanFailedWithError -> {
                    // Closes the camera reader before the snackbar appears, which also emits on
                    // the isClosed flow that the UI observes.
                    QrCodeReaderController.finish()
                    showSnackBarMessage(action.errorMessage(requireContext()))
                }

                is ScannerAction.NextStepReady -> {
                    // getStateOrThrow fails when no session is active, and requireNotNull throws
                    // IllegalArgumentException when the selected distribution id matches no
                    // distribution.
                    val session = configuration.getStateOrThrow()
                    val distribution =
                        requireNotNull(
                            session.distributions().getDistribution(
                                session.selectedDistributionId,
                            ),
                        )
                    // Navigation and error display are passed in as lambdas, so the view model
                    // needs no reference to the NavController or to the fragment's UI.
                    viewModel.navigateToNextStep(
                        distribution = distribution,
                        hashedCardDigest = action.nfcDigest,
                        navigate = { directions ->
                            navigate(directions, findNavController(), null)
                        },
                        onInvalidAction = {
                            showSnackBarMessage("Invalid action")
                        },
                    )
                }

                else -> {
                }
            }
        }
        // The configured default replaces selectedMethod only on devices that support NFC;
        // otherwise the current selection is kept.
        if (scannerController?.isNfcSupported() == true) {
            val method = configuration.configuration.nfcScanAvailable.defaultScannerMethodType
            viewModel.updateState(viewModel.currentState.copy(selectedMethod = method))
        }
    }
}
