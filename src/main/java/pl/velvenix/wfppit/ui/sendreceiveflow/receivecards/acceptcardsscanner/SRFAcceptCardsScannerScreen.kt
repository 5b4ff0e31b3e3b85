package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper

class SRFAcceptCardsScannerScreen : BaseFragment() {
  @Inject
  lateinit var vmFactory: ViewModelFactory<AcceptCardsScannerViewModel>

  @Inject
  lateinit var configuration: SessionConfig
  private lateinit var viewModel: AcceptCardsScannerViewModel
  private var cardScanner: ScannerCamera? = null
  private var scannerController: NfcHelper? = null
  /**
   * Registered as a property initializer because activity result launchers must be registered
   * before the fragment is started.
   */
  private val cameraPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      viewModel.onCameraPermissionResult(isGranted)
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Created here, so onViewCreated and onResume, which run later, can use it.
    viewModel =
      ViewModelProvider(this.viewModelStore, vmFactory).createViewModel(
        AcceptCardsScannerViewModel::class.java, findNavController(), container,
      )

    return ComposeView(requireContext()).apply {
      setContent {
        val data = viewModel.data.observeAsState()

        // Assumes the LiveData already holds a value on first composition; otherwise this throws.
        CardScannerContent(data.value!!, LocalContext.current, true)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Camera reference is dropped and NFC reading stopped together with the view.
    cardScanner = null
    scannerController?.stopReading()
  }

  override fun onResume() {
    super.onResume()
    // Chosen box is re-read from arguments on every resume; a missing key sets it to null.
    arguments?.let {
      viewModel.receiveState = viewModel.receiveState.copy(
        chosenBox = it.getString("srf_chosen_box_key")
      )
    }
    // Only asks when not yet granted; the result goes to onCameraPermissionResult.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    viewModel.refresh()
    // NFC reading is restarted on resume only in NFC mode.
    if (viewModel.value.scannerType == ScannerMethodType.NFC) {
      scannerController?.startReading()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null when not attached to an activity; every later use is null-safe.
    scannerController = activity?.let {
      NfcHelper(it).apply {
        onTagRead = { tag -> viewModel.onNfcTagRead(tag) }
      }
    }

    // Switching scanner type starts or stops NFC reading to match.
    observe(viewModel.data) { state ->
      if (state.scannerType == ScannerMethodType.NFC) {
        scannerController?.startReading()
      } else {
        scannerController?.stopReading()
      }
    }

    val isNfcSupported = scannerController?.isNfcSupported()

    // The configured scanner type applies only on NFC-capable devices; otherwise the view model's
    // current type is kept. A null result (no controller) counts as unsupported.
    if (isNfcSupported == true) {
      val scannerConfig = configuration.getConfiguration().scanner.type
      viewModel.value = viewModel.value.copy(scannerType = scannerConfig)
    }
  }

  @Composable
  fun CardScannerContent(
    state: AcceptCardsScannerState,
    context: Context,
    isMemoScreen: Boolean,
  ) {
    val isCameraScanner = state.scannerType == ScannerMethodType.CAMERA

    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        AcceptCardsScannerTopBar(
          state = state,
          onBackClick = { findNavController().popBackStack() },
        )
      },
    ) { paddingValues ->
      AcceptCardsScannerContent(
        state = state,
        isCameraScanner = isCameraScanner,
        context = context,
        isMemoScreen = isMemoScreen,
        modifier = Modifier.padding(paddingValues),
        onCameraClosed = {
          // Once the camera has been released, NFC reading is resumed while the screen is started
          lifecycleScope.launch {
            // Runs each time the lifecycle reaches STARTED and is cancelled on stop, so NFC never
            // resumes in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
              cardScanner?.awaitCameraClosed()
              scannerController?.startReading()
            }
          }
        },
      )
    }
  }
}
