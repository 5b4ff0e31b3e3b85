/*
 * Hosts the card-number scanner as a Compose view inside a fragment. onCreateView builds the view
 * model, gives it the flow data from the navigation arguments and draws content that observes the
 * view model's data. The scanner's barcode and typed-code callbacks send codes to processCode,
 * while its action callback and the back arrow act on the same view model. onResume asks once for
 * camera permission and resets the view state for scanning. The camera the content reports is held
 * in cardScanner until the view is destroyed.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.livedata.observeAsState
import app.injection.ScannerCamera
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import composeutils.Lowered
import pl.velvenix.wfppit.ui.common.customviews.LocalScannerCameraListener
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.viewState
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler

class TEGalroViaScannerScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TESolteTiaCardScannerViewModel>

    @Inject
    lateinit var session: SessionConfig

    /**
     * Set by the scanner content through LocalScannerCameraListener when it makes a camera, and
     * read by the barcode listener to stop analysis; it stays null until then, so that call is
     * skipped.
     */
    var cardScanner: ScannerCamera? = null

    /**
     * Assigned in onCreateView; onViewCreated, onResume and every callback read it, so none of
     * them may run before onCreateView.
     */
    lateinit var viewModel: TESolteTiaCardScannerViewModel

    /**
     * Lazily read from the fragment's arguments through TEGalroViaScannerScreenArgs.fromBundle,
     * which throws if the flow data is absent or null.
     */
    private val navArgs: TEGalroViaScannerScreenArgs by navArgs()

    /**
     * The launcher is registered as a property initializer because AndroidX requires
     * registerForActivityResult before the fragment reaches CREATED. The result is not read here,
     * and onResume asks at most once per screen.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val factory = viewModelFactory
        val navController = findNavController()
        viewModel = createViewModel(
            ViewModelProvider(this, factory),
            TESolteTiaCardScannerViewModel::class.java,
            navController,
            container
        )
        // validateCardNumber copies this flow data, so it must be set before any code is
        // processed; each onCreateView sets it again from the arguments, replacing any copy the
        // view model made earlier.
        viewModel.cardTeldaTixData = navArgs.templateGalroViaTeldaTixData

        // A new ComposeView is built on each onCreateView; its content gets state from
        // getStateForComposable, so it redraws whenever viewModel.data emits.
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    ScannerContent(state = getStateForComposable())
                }
            }
        }
    }


    /**
     * Lays out a title bar, an instruction card and a hint above the scanner content. Scaffold's
     * inner padding goes on the Box so nothing sits under the top bar. The back arrow calls
     * navigator.goBack, as action 0 of ScannerScreenActionCallback does.
     */
    @Composable
    private fun ScannerContent(state: TEGalroViaScannerViewState) = Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GoNextTopAppBar(
                screenName = stringResource(id = R.string.title_tdc),
                canGoBack = true,
                showProfileButton = true
            ) { viewModel.navigator.goBack() }
        }
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = 16.dp)
            ) {
                ProvideTextStyle(value = MaterialTheme.typography.bodyMedium) {
                    Card(
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        ),
                        modifier = Modifier
                            .padding(16.dp)
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            Text(text = stringResource(R.string.card_number_mobile))
                        }
                    }
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 16.dp),
                        text = stringResource(id = R.string.desc_scan_pi_maually)
                    )
                    // Action codes per callback: the action button gets 1, which resumes and
                    // clears the label; barcodes get 0, which stops analysis after processing;
                    // typed codes get 1, which hides the keyboard after processing.
                    CardScannerContent(
                        cardScanner = cardScanner,
                        onActionCallback = ScannerScreenActionCallback(
                            screen = this@TEGalroViaScannerScreen,
                            action = 1
                        ),
                        onBarcode = ScannerScreenBarcodeListener(
                            screen = this@TEGalroViaScannerScreen,
                            action = 0
                        ),
                        onManualCode = ScannerScreenBarcodeListener(
                            screen = this@TEGalroViaScannerScreen,
                            action = 1
                        ),
                        showManualCode = true,
                        state = state,
                        manualCodeLabel = ""
                    )
                }
            }
        }
    }

    /**
     * A plain field, not saved state, so a recreated fragment may ask for the permission once
     * more.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        // The check runs on resume and asks at most once per screen, so a refusal is not asked
        // for again when the screen returns.
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Set before launching, so the resume that follows the permission dialog closing does
            // not launch a second request.
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(
                Manifest.permission.CAMERA
            )
        }
        // Each resume returns the view state to scanning with no label, so coming back to this
        // screen shows a fresh scanner even after a code was read.
        viewModel.viewState = viewModel.viewState
            .copy(resume = true)
            .copy(scannedCodeLabel = null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the camera along with the view; the content reports a new one when the view
        // is built again.
        cardScanner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here rather than earlier because the view model exists only once onCreateView
        // has run.
        observe(viewModel.data, ScreenActionHandler(this, 19))
    }

    /**
     * The state the content draws (the view model's, as it changes).
     */
    @Composable
    private fun getStateForComposable(): TEGalroViaScannerViewState = viewModel.data.observeAsState(viewModel.value).value

    /**
     * The title, with a way back.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun GoNextTopAppBar(screenName: String, canGoBack: Boolean, showProfileButton: Boolean, onBack: () -> Unit) {
        // The arrow is drawn only when canGoBack is true, and tapping it calls onBack.
        TopAppBar(
            title = { Text(screenName) },
            navigationIcon = {
                if (canGoBack) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
    }

    /**
     * The camera's picture, the number read, Scan again once a code was taken, and the number
     * typed: the content for them, GalroVia's
     * CardScannerContent case 0, whose callbacks are the ones passed here; the camera it makes is the
     * screen's [cardScanner].
     */
    @Composable
    private fun CardScannerContent(
        cardScanner: ScannerCamera?,
        onActionCallback: () -> Unit,
        onBarcode: (Any?) -> Unit,
        onManualCode: (Any?) -> Unit,
        showManualCode: Boolean,
        state: TEGalroViaScannerViewState,
        manualCodeLabel: String,
    ) {
        // This listener is how the inner content hands back the camera it creates; storing it in
        // cardScanner is what lets ScannerScreenBarcodeListener stop analysis after a read.
        CompositionLocalProvider(LocalScannerCameraListener provides { camera: ScannerCamera -> this.cardScanner = camera }) {
            @Suppress("UNCHECKED_CAST")
            Lowered.composable(CardScannerContent(this, 0, state) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
        }
    }
}
