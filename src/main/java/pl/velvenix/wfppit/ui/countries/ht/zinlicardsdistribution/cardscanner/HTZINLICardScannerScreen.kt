/*
 * Fragment that hosts the card scanning screen in Compose. onCreateView builds the view model and
 * the UI. onViewCreated, which runs after it, creates the card reader and may switch the scanner
 * type from session configuration. onResume requests camera permission when it is missing, starts
 * the view model and starts NFC reading, and onPause stops reading again. When the type is not
 * CAMERA, the composed content also starts the reader through a lifecycle-bound effect.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner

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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.mvvm.createViewModel
import javax.inject.Inject
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.CardScanner
import scanning.ScanningController

class HTZINLICardScannerScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLICardScannerViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    /**
     * Null when the fragment had no activity in onViewCreated; every use goes through ?. so that
     * case does nothing.
     */
    var cardScanner: CardScanner? = null
    var scanSession: ScanningController? = null

    lateinit var viewModel: HTZINLICardScannerViewModel
    private val navArgs by navArgs<CardScannerArgs>()

    /**
     * Registered as a property initializer so that the launcher exists before the fragment is
     * created, as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionCallback(this)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model must be assigned here, because onViewCreated and onResume read the
        // lateinit property without checking it.
        viewModel = createViewModel(ViewModelProvider(
            this,
            viewModelFactory
        ), HTZINLICardScannerViewModel::class.java, findNavController(), container)
        // Flow data is copied from the navigation arguments each time the view is created.
        viewModel.flowData = navArgs.flowData
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state
                // isEnabled is true only for the CAMERA type.
                CardScannerContent(state = state, isEnabled = state.scannerType == ScannerMethodType.CAMERA)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The session is cleared before the reader stops, so a later awaitReady in the lifecycle
        // block finds null and is skipped.
        scanSession = null
        cardScanner?.stop()
    }

    override fun onResume() {
        super.onResume()

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // The view model is started on every resume, whether or not the permission request above
        // has been answered.
        viewModel.start()
        // NFC reading is started here for the NFC type and stopped in onPause, so it runs only
        // while the fragment is resumed.
        if (viewModel.state.scannerType == ScannerMethodType.NFC) {
            cardScanner?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        cardScanner?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback holds this fragment, so scan results from the reader come back to this
        // screen.
        cardScanner = activity?.let {
            CardScanner(activity = it).apply {
                callback = CardScannerCallback(this@HTZINLICardScannerScreen)
            }
        }


        // Each event from the view model's scanEvents is handed back to its processEvent.
        observe(viewModel.scanEvents) { event ->
            viewModel.processEvent(event)
        }
        cardScanner?.let {
            // The scanner type comes from the session configuration only when the reader reports
            // it is available; otherwise the state keeps its current type.
            if (it.isAvailable()) {
                val newScannerType = configuration
                    .current()
                    .scanner
                    .scannerType
                viewModel.state = viewModel.state.copy(scannerType = newScannerType)
            }
        }


    }

    /**
     * Draws a back button and, for any type other than CAMERA, an effect that starts the reader;
     * the effect is cancelled when the branch leaves composition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CardScannerContent(state: CardScannerState, isEnabled: Boolean) {
        val isCameraScanner = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { findNavController().navigateUp() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            content = { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                    if (!isCameraScanner) {
                        // Restarts NFC reading each time the screen comes back to STARTED
                        LaunchedEffect(isEnabled) {
                            collectScanStateWhileStarted()
                        }
                    }
                }
            }
        )
    }

}
