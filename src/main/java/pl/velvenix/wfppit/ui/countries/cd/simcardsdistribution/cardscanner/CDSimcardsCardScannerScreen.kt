/*
 * Hosts the card scanner as a Compose view drawn from the view model's LiveData state.
 * onCreateView builds the view model and gives it the TeldaTix data from the navigation arguments.
 * onResume asks for camera permission and turns scanning back on. A ScannerStateHandler watches
 * the same state and starts or stops barcode analysis. The handler classes assign and call the
 * scanner field, and the field is cleared when the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig

internal class CDSimcardsCardScannerScreen : BaseFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<CDSimcardsCardScannerViewModel>

	@Inject
	lateinit var configuration: SessionConfig

	/**
	 * Set in onCreateView; onResume and the handlers read it, so using it before onCreateView
	 * throws.
	 */
	lateinit var viewModel : CDSimcardsCardScannerViewModel

	private val navArgs by navArgs<CDSimcardsCardScannerScreenArgs>()

	/**
	 * ScannerStateHandler sets this once a preview view exists. It is null before that and after
	 * onDestroyView, so callers use safe calls.
	 */
	var scanner: ScannerCamera? = null

	private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
		// Leaves the screen if the user refuses camera access.
		if (it == false) viewModel.navigator.navigateBack()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), CDSimcardsCardScannerViewModel::class.java, findNavController(), container)
		viewModel.cardTeldaTixData = navArgs.cdSimcardsTeldaTixData

		return ComposeView(requireContext()).apply {
			setContent {
				val state = viewModel.data.observeAsState()
				renderContent(state = state.value ?: CDSimcardsCardScannerViewState())
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the camera together with the view, so handlers can no longer reach a scanner bound
		// to the destroyed view lifecycle.
		scanner = null
	}

	override fun onResume() {
		super.onResume()
		if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
		}
		// Setting screenResume to true makes ScannerStateHandler restart barcode analysis, for
		// example when the user returns to this screen.
		viewModel.setValue(viewModel.value
			.copy(screenResume = true)
			.copy(scannedCodeLabel = null)) //remove previous code
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
		observe(viewModel.data, ScannerStateHandler(this, 0))
	}

	@Composable
	private fun renderContent(state: CDSimcardsCardScannerViewState) {
		Scaffold(
			modifier = Modifier.fillMaxSize(),
			topBar = { CardScannerTopBar(this) }
		) { paddingValues ->
			CardVerificationSuccessContent(this, state, paddingValues)
		}
	}
}
