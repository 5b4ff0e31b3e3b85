/*
 * Hosts the scope-card scanner as a Compose screen inside a fragment. The view model is created in
 * onCreateView, and its state drives the UI. The camera preview creates a ScannerCamera, and its
 * barcodes, like manually entered numbers, reach the view model through CardScannerCallbacks. The
 * camera is kept in scanListener so that a barcode callback can stop further analysis. onResume
 * asks for the camera permission and sets the resume flag that processCode clears.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import composeutils.Lowered
import androidx.compose.runtime.Composer
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import app.injection.ScannerCamera
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.topbar.FlashButtons
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

class TEVerificationCardScannerScreen : BaseFragment() {

  @Inject
  lateinit var sessionManager: SessionConfig

  @Inject
  lateinit var vmFactory: ViewModelFactory<CardScannerViewModel>

  lateinit var viewModel: CardScannerViewModel

  /**
   * Registered as a property initializer because result launchers must be registered before the
   * fragment starts. The result is ignored, and onResume asks at most once per screen.
   */
  val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.RequestPermission(),
  ) { }

  /**
   * Null until the preview has created the camera, and null again after the view is destroyed;
   * callers use safe calls.
   */
  var scanListener: ScannerCamera? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // Must be assigned before the Compose content runs, because that content, onViewCreated and
    // onResume all read viewModel.
    viewModel = createViewModel(
      ViewModelProvider(this, vmFactory),
      CardScannerViewModel::class.java,
      findNavController(),
      container,
    )
    return ComposeView(requireContext()).apply {
      setContent {
        // Starts from the view model's current value, so the first frame already has a state
        // before the LiveData emits.
        val state by viewModel.data.observeAsState(viewModel.value)
        Content(state)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    scanListener = null
  }

  /**
   * An instance field, so a recreated fragment asks for the permission again.
   */
  private var cameraPermissionRequested = false

  override fun onResume() {
    super.onResume()
    // Requests the camera once per screen while permission is not granted.
    if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      cameraPermissionRequested = true
      cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    // Sets resume back to true on every resume, undoing the false that processCode writes.
    viewModel.value = viewModel.value.copy(resume = true)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    observe(viewModel.data) { }
  }

  @Composable
  fun Content(state: CardScannerViewState) {
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = {
        CardScannerTopBar(onBackClick = { findNavController().navigateUp() })
      },
      content = { paddingValues ->
        CardScannerContent(
          state = state,
          onBarcodeScanned = CardScannerCallbacks(this@TEVerificationCardScannerScreen, 0),
          onCodeInserted = CardScannerCallbacks(this@TEVerificationCardScannerScreen, 1),
          onScannerReady = { scanListener = it },
          modifier = Modifier.padding(paddingValues),
        )
      },
    )
  }

  /**
   * The torch buttons and the close button: the bar, the duplicate-ID
   * ScreenContentLambda's case 5, whose close goes back the same way.
   */
  @Composable
  fun CardScannerTopBar(onBackClick: () -> Unit) =
    Lowered.composable(ScreenContentLambda(5, this) as (Composer, Int) -> Unit)()

  /**
   * The camera's picture (its scanner handed on once the preview exists), the card number read,
   * and the number field.
   */
  @Composable
  fun CardScannerContent(
    state: CardScannerViewState,
    onBarcodeScanned: (Any?) -> Unit,
    onCodeInserted: (Any?) -> Unit,
    onScannerReady: (ScannerCamera) -> Unit,
    modifier: Modifier,
  ) {
    Box(modifier.fillMaxSize()) {
      // The lambda receives the preview view created by CameraScannerView and builds the scanner
      // camera on it, bound to the view lifecycle rather than the fragment's.
      CameraScannerView(LocalContext.current, viewLifecycleOwner) { previewView: PreviewView ->
        val camera = ScannerCamera(requireContext(), viewLifecycleOwner, previewView)
        camera.awaitCameraProvider()
        // The barcode handler is set before the camera is handed to the screen.
        camera.onBarcode = onBarcodeScanned
        onScannerReady(camera)
      }
      Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Shown only after processCode has stored a number, and formatted through the fragment's
        // string resources.
        state.scannedCardNumber?.let { Text(getString(R.string.scanned_item_number, it)) }
        // Takes up the leftover height so the manual entry button sits at the bottom of the
        // column.
        Spacer(Modifier.weight(1f))
        EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), onCodeInserted)
      }
    }
  }
}
