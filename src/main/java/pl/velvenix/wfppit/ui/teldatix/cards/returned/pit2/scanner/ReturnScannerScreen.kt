/*
 * A fragment that shows the scanner screen for cards to return, built in Compose, and feeds it
 * codes from the camera or from NFC tags. State lives in ReturnScannerViewModel, taken from the
 * activity's ViewModelProvider, and the screen draws it from the view model's data. onCreateView
 * builds the view model and the content. onViewCreated then creates NfcHelper and, on NFC-capable
 * devices, sets the configured default scanner method. Each onResume asks for camera permission
 * once, resets the state and restarts NFC reading when NFC is the current method. onDestroyView
 * stops NFC reading.
 */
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
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.simcards.ScreenContentLambda
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.utils.NfcHelper
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import pl.velvenix.wfppit.ui.common.customviews.LocalPreviewViewListener
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.ScannerContent

class ReturnScannerScreen : BaseFragment() {

    /**
     * This is registered in a property initializer, so registration happens when the fragment is
     * constructed, before it starts, as the activity result API needs. The grant result goes to
     * ScannerPermissionListener.
     */
    private val permissionRequestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScannerPermissionListener()
    )

    /**
     * The flag lives in the fragment instance and outlasts view recreation, so a denial followed
     * by another resume does not prompt again.
     */
    private var cameraPermissionRequested = false

    @Inject
    lateinit var vmFactory: ViewModelFactory<ReturnScannerViewModel>
    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, the two methods that
     * read it.
     */
    lateinit var viewModel: ReturnScannerViewModel
    @JvmField
    var cameraScanner: ScannerCamera? = null
    var hardwareScanner: NfcHelper? = null

    @Inject
    lateinit var configuration: SessionConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because the provider uses the activity's store, the same ReturnScannerViewModel instance
        // is returned for as long as the activity lives, across recreations of this fragment's
        // view.
        viewModel = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            ReturnScannerViewModel::class.java,
            findNavController(),
            container
        )

        return ComposeView(requireContext()).apply {
            setContent {
                // The `!!` requires data to already hold a state at first composition. The
                // observed value becomes the LiveData's current value, and later changes recompose
                // the content.
                val viewState = viewModel.data.observeAsState().value!!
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
        // The camera reference is dropped and NFC reading stops with the view. The NfcHelper
        // itself stays until the next onViewCreated replaces it.
        cameraScanner = null
        hardwareScanner?.stopReading()
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED && !cameraPermissionRequested
        ) {
            // The permission request is made once per screen while the camera is not granted.
            cameraPermissionRequested = true
            permissionRequestLauncher.launch(Manifest.permission.CAMERA)
        }
        // The state is reset on every resume, before NFC reading may restart.
        viewModel.resetState()
        // Reading starts only when the current scanner type is NFC, so with CAMERA the helper
        // stays stopped. hardwareScanner is null when no activity was attached in onViewCreated.
        if (viewModel.value.scannerType == ScannerMethodType.NFC) hardwareScanner?.startReading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NfcHelper is created only while an activity is attached. Each tag id read goes to the
        // view model while it takes codes.
        hardwareScanner = activity?.let { activity ->
            NfcHelper(activity).apply {
                onTagRead = cardInsertedListener
            }
        }
        observe(viewModel.data, viewModelStateChangeListener)
        // The state's scanner type changes only on devices that support NFC. For example, a
        // configured NFC default on such a device sets scannerType to NFC, and the next onResume
        // starts reading. Elsewhere the state keeps its current type.
        if (hardwareScanner?.isNfcSupported() == true) {
            val scanType = configuration.configuration.nfcScanAvailable.defaultScannerMethodType
            viewModel.setValue(viewModel.value.copy(scannerType = scanType))
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CardScannerContent(
        state: ReturnScannerState,
        context: Context,
        isKeyboardOpen: Boolean,
    ) {
        // True only for CAMERA, so every other method, NFC included, gives false.
        val isCameraScannerType = state.scannerType == ScannerMethodType.CAMERA

        // The Scaffold's content lambda receives PaddingValues as `it`. Inside the Box, `it` still
        // refers to those values and not to the Box scope.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(id = R.string.scan_cards_to_return)) },
                    navigationIcon = {
                        IconButton(onClick = finishAction) {
                            // Pressing the icon runs finishAction.
                            Icon(
                                painter = painterResource(id = R.drawable.back_arrow_blue_icon),
                                contentDescription = stringResource(
                                    id = R.string.back
                                ),
                            )
                        }
                    },
                    // The flash buttons (simcards' ScreenContentLambda's default case): off, on, close.
                    actions = { Lowered.composable(ScreenContentLambda(state, 29, this@ReturnScannerScreen) as (Composer, Int) -> Unit)() }
                )
            }
        ) {
            // The lowered content draws the scanner (its case 1 is this screen) over the screen's camera.
            Box(Modifier.fillMaxSize().padding(it).imePadding()) {
                // Every composable inside reads previewViewCreatedListener from
                // LocalPreviewViewListener.
                CompositionLocalProvider(LocalPreviewViewListener provides previewViewCreatedListener) {
                    // NFC support is checked again on each recomposition. The Scaffold's padding
                    // is applied to the Box and also passed to the lowered content.
                    Lowered.composable(ScannerContent(isCameraScannerType, context, this@ReturnScannerScreen, state,
                        hardwareScanner?.isNfcSupported() == true, 1))(it)
                }
            }
        }
    }

}
