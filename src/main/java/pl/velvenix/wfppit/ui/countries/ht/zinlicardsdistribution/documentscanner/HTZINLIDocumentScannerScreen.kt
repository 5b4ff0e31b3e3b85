/*
 * Builds a Compose screen for document scanning: a back bar, a camera scanning view and an
 * optional short-lived message, all drawn from the view model's state flow. onCreateView creates
 * the view model through the injected factory, hands it the flow data from the navigation
 * arguments, and renders content from the collected modelState. onResume asks for the camera
 * permission if it is missing, then switches the state to scanning and clears any message. A
 * message that appears in the state is cleared again by content two seconds later. onResume and
 * onViewCreated use the view model, so onCreateView must run before either of them.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs


import javax.inject.Inject

import kotlinx.coroutines.delay

import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig

import scanning.ScanningController

import di.ViewModelFactoryProvider
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.BackTopBar
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.ContentWrapper
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.BrightTheme

import viewmodel.get

/**
 * Hosts the document scanning view. Camera permission is checked on resume and requested at most
 * once per screen.
 */
class HTZINLIDocumentScannerScreen :
    BaseFragment() {
    @Inject
    lateinit var session: SessionConfig

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<HTZINLIDocumentScannerViewModel>

    lateinit var viewModel: HTZINLIDocumentScannerViewModel

    private val navArgs by navArgs<HTZINLIDocumentScannerArgs>()

    private var composeView: ScanningController? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. Only a denial has a visible effect here: a short toast.
     * A grant needs no extra step.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.camera_permission_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is created for each new view. Later lifecycle callbacks read this
        // lateinit field, so they depend on this assignment having happened first.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            HTZINLIDocumentScannerViewModel::class.java, findNavController(), container
        )

        // Copies the navigation arguments into the view model each time the view is created. The
        // scanner then works on the same flow data that the previous screen passed in.
        viewModel.flowData = navArgs.flowData

        return ComposeView(requireContext()).apply {
            setContent {
                ContentWrapper(modifier = Modifier) {
                    BrightTheme {
                        // collectAsState recomposes content on each new modelState emission, so
                        // calls to setState anywhere in the fragment show up on screen.
                        val state by viewModel.modelState.collectAsState()
                        content(state)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    /**
     * Lives on the fragment instance. The permission dialog pauses the fragment, and closing it
     * resumes the fragment again. Without this flag, a denial would trigger a new request on that
     * resume, and again on each resume after that.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionRequested = true
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
        // Runs on every resume, including the one after the permission dialog. It keeps the other
        // state fields and only sets isScanning and drops any pending message.
        viewModel.setState(
            viewModel.currentState.copy(isScanning = true, message = null)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSuspend(viewModel.effects) {
            when (it) {
            }
        }
    }

    @Composable
    fun content(state: ScannerState) {

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                BackTopBar(onBackClick = { findNavController().navigateUp() })
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {

                    ScanningView()

                    // Optional message
                    if (state.message != null) {
                        Text(text = state.message)
                        // Keyed on the message. If a different message arrives within the 2000 ms,
                        // the old effect is cancelled and a new two-second timer starts. Clearing
                        // it through copy leaves isScanning and the other fields as they are.
                        LaunchedEffect(key1 = state.message) {
                            delay(timeMillis = 2000)
                            viewModel.setState(viewModel.currentState.copy(message = null))
                        }
                    }
                }

            }
        )
    }
}
