/*
 * Hosts a Compose card-scanning screen inside a fragment and connects it to a
 * BICardScannerViewModel. onCreateView creates the view model, hands it the session data from the
 * navigation arguments and draws the current state with the configured mock-code flag.
 * onViewCreated builds a CardScanner from the host activity, whose successes reach processCode as
 * NFC reads, and switches the state's scanner type to the configured one when that scanner is
 * available. Codes coming from the Scanner component are passed on as non-NFC reads. onResume and
 * onPause then start and stop the work for each visible period: the permission request, the view
 * model's timer and the NFC scanner.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import factory.ViewModelFactoryProvider

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.velvenix.design.components.scanner.Scanner
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.CardScanner

import scan.ScanTrigger

class BICardScannerScreen : BaseFragment() {
    /**
     * Registered as a field initializer because the Activity Result API only accepts registrations
     * made before the fragment reaches STARTED.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    private var cameraPermissionRequested = false

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<BICardScannerViewModel>

    private val navArgs by navArgs<BICardScannerScreenArgs>()

    lateinit var viewModel: BICardScannerViewModel

    /**
     * Stays null when the fragment has no activity at onViewCreated, so every use goes through a
     * safe call.
     */
    var scanner: CardScanner? = null
    var scanTrigger: ScanTrigger? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment, so a recreated view gets the same view model,
        // and sessionData is assigned again from the arguments.
        viewModel = ViewModelProvider(this, viewModelFactory)[BICardScannerViewModel::class.java]
        viewModel.sessionData = navArgs.sessionData

        return ComposeView(requireContext()).apply {
            setContent {
                // The mock code flag from the session configuration decides whether the Scanner
                // shows its mock button.
                CardScannerContent(viewModel.currentState(), configuration.current().scanner.mockCode)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The scanner is disabled on every pause, so NFC reads stop while the screen is not in the
        // foreground.
        scanTrigger = null
        scanner?.disable()
    }

    override fun onResume() {
        super.onResume()
        // Requested at most once per fragment instance, so a denial does not ask again on the
        // resume that follows it.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // The timer is started again on every resume, after the permission check.
        viewModel.startTimer()
        // Only NFC mode enables the CardScanner here; in CAMERA mode the Scanner component works
        // the camera through isCameraActive.
        if (viewModel.currentState().type == ScannerMethodType.NFC) {
            scanner?.enable()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs after onCreateView, so viewModel is already set when this callback
        // can fire; codes from this scanner are marked as NFC reads.
        scanner = activity?.let {
            CardScanner(it).apply {
                onSuccess = { code ->
                    viewModel.processCode(code, true)
                }
            }
        }

        observeEvents(viewModel.events) { event ->
            handleUIEvent(event)
        }

        // A local copy lets the mutable property be smart-cast to non-null for the checks below.
        val scanner = scanner
        if (scanner != null && scanner.isAvailable()) {
            // Only the type field is replaced, and copy keeps every other state field; an
            // unavailable scanner leaves the type as it was.
            val newScannerType = configuration.current().scanner.type
            viewModel.setState(viewModel.currentState().copy(type = newScannerType))
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CardScannerContent(state: BICardScannerState, mockCode: Boolean) {
        // Camera preview is active only while the state type is CAMERA; NFC or any other type
        // turns it off.
        val isCamera = state.type == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
        ) { paddings ->
            Box(modifier = Modifier.padding(paddings)) {
                Scanner(
                    type = state.type,
                    message = state.message,
                    isSuccess = state.isSuccess,
                    isCameraActive = isCamera,
                    showMockButton = mockCode,
                    onCodeScanned = { code ->
                        viewModel.processCode(code, false)
                    },
                    onNfcReady = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // NFC reading resumes each time the screen is started again
                            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // When scanTrigger is null the await is skipped and the scanner is
                                // enabled at once; this block runs again each time the view comes
                                // back to STARTED.
                                scanTrigger?.await()
                                scanner?.enable()
                            }
                        }
                    }
                )
            }

        }


    }
}
