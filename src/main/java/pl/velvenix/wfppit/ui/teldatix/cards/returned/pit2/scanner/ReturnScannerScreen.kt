package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import app.injection.ScannerCamera
import scopes.ApiComponent
import app.injection2.ViewModelFactory

/**
 * Card scanner for returns. It reads a card either with the camera or over NFC, depending on the
 * view model's scannerType.
 */
internal class ReturnScannerScreen : BaseFragment() {

    /**
     * The launcher is registered in a property initializer because the Activity Result API
     * requires registration before the fragment is created. The grant result goes to
     * ScannerPermissionListener.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScannerPermissionListener(this)
    )

    @Inject
    lateinit var vmFactory: ViewModelFactory<ReturnScannerViewModel>
    lateinit var viewModel: ReturnScannerViewModel
    private var scanJob: ScannerCamera? = null
    private var cameraScanner: NfcHelper? = null

    @Inject
    lateinit var configuration: SessionConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scope = ApiComponent.scopeFor(this@ReturnScannerScreen)
        // The provider is built on the activity, so the view model belongs to the activity rather
        // than to this fragment's view.
        viewModel = createViewModel(
            creator = ViewModelProvider(requireActivity(), vmFactory),
            modelClass = ReturnScannerViewModel::class.java,
            scope = scope,
            container = container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.data.collectAsState().value
                @OptIn(ExperimentalLayoutApi::class)
                val isKeyboardOpen = WindowInsets.isImeVisible
                CardScannerContent(
                    state = viewState,
                    context = requireContext(),
                    isKeyboardOpen = isKeyboardOpen
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera reference is dropped and NFC reading stops, so no tag is handled once the
        // view is gone.
        scanJob = null
        cameraScanner?.stopReading()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission request is repeated on every resume for as long as the camera is not
            // granted.
            permissionRequestLauncher.launch(Manifest.permission.CAMERA)
        }
        // Each resume clears the previous scan result, so returning to this screen starts a fresh
        // scan.
        viewModel.resetState()
        // NFC reading restarts here only when NFC is the selected method. The check reads the
        // state as it is after the reset.
        if (viewModel.value.scannerType == ScannerMethodType.NFC) cameraScanner?.startReading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NfcHelper is created only while an activity is attached. Each tag id read is passed to
        // the view model as ExtractedData.
        cameraScanner = activity?.let { activity ->
            NfcHelper(activity).apply {
                onTagRead = { cardId ->
                    viewModel.readData(ExtractedData(id = cardId))
                }
            }
        }
        viewModel.data.observeCollect { viewState ->
            viewState.cardDummyData?.let { showDummyCardExpectedDialog() }
            viewState.cardData?.let { handleExtractedData(it) }
        }
        // The configured scanner type is applied only on devices that support NFC. Otherwise
        // scannerType keeps the view model's value.
        if (cameraScanner?.isNfcSupported() == true) {
            val scanType = configuration.getConfiguration().scannerSettings.scannerType
            viewModel.setValue(viewModel.value.copy(scannerType = scanType))
        }
    }

    @Composable
    fun CardScannerContent(
        state: ReturnScannerState,
        context: Context,
        isKeyboardOpen: Boolean,
    ) {
        val isCameraScannerType = state.scannerType == ScannerMethodType.CAMERA

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconTextTopAppBar(
                    title = stringResource(id = R.string.scanner_card_title),
                    leadingIcon = {
                        IconButton(onClick = { activity?.onBackPressed() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back),
                                contentDescription = stringResource(
                                    id = R.string.cd_back
                                ),
                            )
                        }
                    }
                )
            }
        ) {
            CardScannerView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .imePadding(),
                isReadingSuccess = state.cardData != null || state.selectOfficeFlowModal != null,
                scannerType = state.scannerType,
                currentScreenTitle = stringResource(id = R.string.verify_new_card_title),
                cameraFrame = {
                    AndroidScannerCameraView(
                        context = context,
                        connectScannerToActivityError = state.shouldRepeatCameraCreation,
                        cameraScanner = { scanJob = it },
                        resetScanner = { viewModel.setValue(viewModel.value.copy(shouldRepeatCameraCreation = false)) }
                    )
                },
                onScannerTypeSwitch = { viewModel.scannerTypeChange(it) },
                picVisiable = isCameraScannerType && state.dialog == null && !isKeyboardOpen,
                errorState = state.dialog,
                onDialogClose = { viewModel.handleDialog(null) },
                onRetryScan = { viewModel.resetState() },
                requestCameraPermissionScreen = {
                    RequestCameraPermissionContent(permissionRequestLauncher = permissionRequestLauncher)
                },
                actionButtons = {
                    RescanAndSelectDestinationOffice(
                        onDestinationOfficeClick = { viewModel.selectOffice() },
                        onTryAgainClick = { viewModel.resetState() },
                        onNfcReaderClick = {
                            viewModel.scannerTypeChange(ScannerMethodType.NFC)
                            // NFC reading starts only after the camera has been released
                            lifecycleScope.launch {
                                // The block re-runs each time the lifecycle reaches STARTED again
                                // and is cancelled when it drops below STARTED.
                                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    scanJob?.awaitCameraClosed()
                                    cameraScanner?.startReading()
                                }
                            }
                        }
                    )
                }
            )
            // Both confirm and dismiss delete the USB NFC device key, when one is set, before
            // invoking the modal's callback. Dismiss also resets the scan state. If key
            // registration fails, the screen switches to NFC and shows the error dialog.
            CardVerificationSuccess(
                modifier = Modifier.padding(it),
                dialogState = state.selectOfficeFlowModal,
                onConfirm = {
                    it.usbNfcDeviceId?.let { viewModel.deleteKey(it) }
                    it.onConfirm.invoke()
                },
                onDismiss = {
                    it.usbNfcDeviceId?.let { viewModel.deleteKey(it) }
                    it.onDismiss.invoke()
                    viewModel.resetState()
                }
            ) { dialogState, closeModal ->
                RegisterKeyStepDialog(
                    usbNfcDeviceId = dialogState.usbNfcDeviceId,
                    onSuccess = { closeModal.invoke() },
                    handleError = {
                        viewModel.scannerTypeChange(ScannerMethodType.NFC)
                        viewModel.handleDialog(it)
                    },
                )
            }

        }
    }

}
