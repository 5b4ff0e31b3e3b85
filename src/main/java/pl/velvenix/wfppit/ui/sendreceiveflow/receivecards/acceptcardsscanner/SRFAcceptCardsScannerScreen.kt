/*
 * Hosts a Compose screen for accepting cards, where codes arrive from a camera, from typed numbers
 * or from NFC tags and go to the view model. The view model is built in onCreateView and the NFC
 * helper in onViewCreated. onResume reads the chosen box argument, requests camera permission once
 * and refreshes. NFC reading follows scannerType: an observer starts or stops it on each state.
 * Whenever the non-camera view is shown, a lifecycle-bound job waits for any camera to close
 * before starting it. The shared scanner content is given this fragment itself.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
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
import composeutils.Lowered
import androidx.compose.foundation.layout.PaddingValues
import pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner.CancelDistributionScannerContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper

class SRFAcceptCardsScannerScreen : BaseFragment() {
  /**
   * Field-injected; both must be set before onCreateView and onViewCreated read them.
   */
  @Inject
  lateinit var vmFactory: ViewModelFactory<AcceptCardsScannerViewModel>

  @Inject
  lateinit var configuration: SessionConfig
  /**
   * Assigned in onCreateView. The permission callback and every handler below assume that has
   * already happened.
   */
  lateinit var viewModel: AcceptCardsScannerViewModel
  /**
   * Holds the camera from the latest bindCamera call. It is nulled in onDestroyView.
   */
  var cardScanner: ScannerCamera? = null
  private var scannerController: NfcHelper? = null
  /**
   * At most one restart job is kept; each onCameraClosed cancels the previous one before launching
   * another.
   */
  private var nfcRestartJob: Job? = null

  /** The camera's torch as the flash buttons' cases 7 (StartingScreenClickHandler's, ScreenActionHandler's) name it. */
  val scanner: Torch? get() = cardScanner?.let(::Torch)

  /**
   * A new wrapper is made on each read of scanner. It forwards setEnabled to enableTorch on the
   * camera current at that read.
   */
  class Torch(private val camera: ScannerCamera) {
    fun setEnabled(on: Boolean) = camera.enableTorch(on)
  }
  /**
   * Registered as a property initializer because the activity result API needs registration before
   * the fragment is created. The callback reads viewModel, which is assigned later in
   * onCreateView.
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
    // Created here rather than earlier, so anything touching viewModel must run after the view is
    // created.
    viewModel =
      createViewModel(
        ViewModelProvider(this.viewModelStore, vmFactory), AcceptCardsScannerViewModel::class.java, findNavController(), container,
      )

    return ComposeView(requireContext()).apply {
      setContent {
        val data = viewModel.data.observeAsState()

        // The state is read with !!, so viewModel.data must already hold a value at first
        // composition.
        CardScannerContent(data.value!!, LocalContext.current, true)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the camera makes the torch getter return null, and makes the NFC restart skip its
    // wait for the camera.
    cardScanner = null
    scannerController?.stopReading()
  }

  /**
   * Kept per fragment instance, so the permission prompt is launched at most once although
   * onResume runs on every return. After a denial, it is not asked again while this instance
   * lives.
   */
  private var cameraPermissionRequested = false

  override fun onResume() {
    super.onResume()
    arguments?.let {
      // Each resume copies the srf_chosen_box_key argument into chosenBox, overwriting the earlier
      // value; a missing key gives null.
      viewModel.receiveState = viewModel.receiveState.copy(
        chosenBox = it.getString("srf_chosen_box_key")
      )
    }
    if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      cameraPermissionRequested = true
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    viewModel.refresh()
    // On resume, reading is restarted only when NFC is the chosen method; other methods leave it
    // as it is.
    if (viewModel.value.scannerType == ScannerMethodType.NFC) {
      scannerController?.startReading()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Null when no activity is attached, in which case every NFC call below is skipped through the
    // safe calls.
    scannerController = activity?.let {
      NfcHelper(it).apply {
        onTagRead = { tag -> viewModel.onNfcTagRead(tag) }
      }
    }

    // Registered before the configured default is applied below. A state with scannerType NFC
    // starts reading, and any other type stops it.
    observe(viewModel.data) { state ->
      if (state.scannerType == ScannerMethodType.NFC) {
        scannerController?.startReading()
      } else {
        scannerController?.stopReading()
      }
    }

    val isNfcSupported = scannerController?.isNfcSupported()

    // Only a device reporting NFC support switches to the configured default method. A null helper
    // or false keeps the current scannerType.
    if (isNfcSupported == true) {
      val scannerConfig = configuration.configuration.nfcScanAvailable.defaultScannerMethodType
      viewModel.value = viewModel.value.copy(scannerType = scannerConfig)
    }
  }

  @Composable
  fun CardScannerContent(
    state: AcceptCardsScannerState,
    context: Context,
    isMemoScreen: Boolean,
  ) {
    // Every method other than CAMERA counts as non-camera, which is what triggers the NFC restart
    // in AcceptCardsScannerContent.
    val isCameraScanner = state.scannerType == ScannerMethodType.CAMERA

    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        @Suppress("UNCHECKED_CAST")
        Lowered.composable(pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerContent(state, 0, this) as (Composer, Int) -> Unit)()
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
          // and NFC is the chosen method; a later switch to NFC replaces this restart.
          nfcRestartJob?.cancel()
          nfcRestartJob = lifecycleScope.launch {
            // repeatOnLifecycle reruns the block each time the screen reaches STARTED and cancels
            // it on stop. The scannerType check is therefore repeated after every return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
              if (viewModel.value.scannerType == ScannerMethodType.NFC) {
                // With no camera bound, the wait is skipped and reading starts at once.
                cardScanner?.awaitCameraClosed()
                scannerController?.startReading()
              }
            }
          }
        },
      )
    }
  }

  /**
   * The accept case of CancelDistributionScannerContent (its last), in the place
   * the scaffold gives it; NFC reading starts once the camera is released.
   */
  @Composable
  fun AcceptCardsScannerContent(
    state: AcceptCardsScannerState,
    isCameraScanner: Boolean,
    context: Context,
    isMemoScreen: Boolean,
    modifier: Modifier,
    onCameraClosed: () -> Unit,
  ) {
    Box(modifier) {
      // LaunchedEffect keyed on Unit fires once each time this branch enters composition.
      // Switching to the camera removes and cancels it, and switching back fires it again.
      if (!isCameraScanner) LaunchedEffect(Unit) { onCameraClosed() }
      CancelDistributionScannerContent(isCameraScanner, context, this@SRFAcceptCardsScannerScreen, state, isMemoScreen, 3)(PaddingValues())
    }
  }

  /**
   * A new camera for each picture view, reading codes into the accept while scanning.
   */
  fun bindCamera(previewView: PreviewView) {
    // A new ScannerCamera is made for every call, tied to the view lifecycle. The provider is
    // awaited before the callbacks are attached and before the camera replaces cardScanner.
    ScannerCamera(requireContext(), viewLifecycleOwner, previewView).let {
      it.awaitCameraProvider()
      // Barcodes and plain codes both pass through onCodeScanned, so both obey its isScanning
      // check.
      it.onBarcode = { barcode -> onCodeScanned(barcode.code) }
      it.onCode = { code -> onCodeScanned(code) }
      cardScanner = it
    }
  }

  fun onCodeScanned(code: String) {
    // Codes arriving while isScanning is false are dropped. Typed numbers in onNumberEntered skip
    // this check.
    if (viewModel.value.isScanning) viewModel.submitCode(code)
  }

  fun onNumberEntered(code: String) = viewModel.submitCode(code)

  fun onScannerMethodSelected(method: ScannerMethodType) = viewModel.onScannerMethodSelected(method)

  fun onScanNextClicked() = viewModel.onScanNextClicked()

  /**
   * The lists behind load again once back, which outlasts this screen and its view model.
   */
  fun onDoneScanningClicked() {
    // The coroutine captures this local copy, so the reload runs on the current view model
    // instance. The reload is launched before onDoneScanningClicked is called.
    val viewModel = viewModel
    requireActivity().lifecycleScope.launch { viewModel.loadListsAgain() }
    viewModel.onDoneScanningClicked()
  }
}
