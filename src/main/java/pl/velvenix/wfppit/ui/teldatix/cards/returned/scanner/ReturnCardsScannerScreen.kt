package pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner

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
import androidx.compose.material3.Scaffold
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import kotlinx.coroutines.launch
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewModel
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewState
import pl.velvenix.wfppit.utils.DialogHelper
import pl.velvenix.wfppit.utils.NfcHelper
import pl.velvenix.wfppit.utils.formatSubTypeText
import composeutils.Lowered
import pl.velvenix.wfppit.ui.common.customviews.LocalPreviewViewListener
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.CardsReturnScannerContent
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.ScannerScreenComposable
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen.Torch

/**
 * The returned tab's scanner (the tab's return button, showReturnCardsScannerScreen): each card the
 * camera reads, a tag read over NFC or a typed number joins the cards to return, which then go to the
 * return screen. Written from its callers (the torch callbacks, the typed code's handler, its
 * injector's fields); its view model is the return scanners' own (the same use case, mapper,
 * configuration and sounds as the Template's).
 */
class ReturnCardsScannerScreen : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<TEReturnScannerViewModel>
    lateinit var sessionConfig: SessionConfig
    lateinit var viewModel: TEReturnScannerViewModel

    @JvmField
    var scanJob: ScannerCamera? = null

    var nfcHelper: NfcHelper? = null

    /** The camera's torch as the flash bar's Flash on (StartingScreenClickHandler's case 6) names it. */
    val scanner: Torch? get() = scanJob?.let(::Torch)

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEReturnScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nfcHelper = activity?.let { NfcHelper(it).apply { onTagRead = { tag -> viewModel.processCode(tag, true) } } }
        observe(viewModel.data) {
            // The camera reads while scanning goes on; a code taken pauses it until Scan next.
            if (it.resume && it.scannerType == ScannerMethodType.CAMERA) scanJob?.startFallbackAnalysis()
            else scanJob?.stopFallbackAnalysis()
            // A card of another kind joins the list once the user confirms it.
            val conflicted = it.conflictedItem
            if (it.showConflictOccurredDialog && conflicted != null) {
                DialogHelper.showConflictDialog(requireContext(), conflicted.scopecardNumber ?: conflicted.barcode,
                    formatSubTypeText(requireContext(), conflicted.subType, 1), {
                        viewModel.value = viewModel.value.copy(conflictedItem = null, itemsToReturnList = viewModel.value.itemsToReturnList + conflicted)
                    }, {})
                viewModel.value = viewModel.value.copy(showConflictOccurredDialog = false)
            }
        }
        if (nfcHelper?.isNfcSupported() == true) selectMethod(sessionConfig.configuration.nfcScanAvailable.defaultScannerMethodType)
    }

    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        if (viewModel.value.scannerType == ScannerMethodType.NFC) nfcHelper?.startReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanJob = null
        nfcHelper?.stopReading()
    }

    fun onCodeInserted(code: String) {
        viewModel.processCode(code, false)
        activity?.let { hideKeyboard(it) }
    }

    fun selectMethod(method: ScannerMethodType) {
        viewModel.value = viewModel.value.copy(scannerType = method)
        if (method == ScannerMethodType.NFC) {
            scanJob?.stopFallbackAnalysis()
            nfcHelper?.startReading()
        } else {
            nfcHelper?.stopReading()
            lifecycleScope.launch { scanJob?.awaitCameraProviderBinding() }
        }
        viewModel.resumeScanning()
    }

    @Composable
    fun Content(state: TEReturnScannerViewState) {
        val isCamera = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The flash bar (ScannerScreenComposable's case 2).
            topBar = Lowered.composable(ScannerScreenComposable(state, 2, this) as (Composer, Int) -> Unit),
        ) { padding ->
            // The lowered content draws the scanner (its case 2 is this screen) over the screen's camera.
            Box(Modifier.padding(padding).fillMaxSize()) {
                CompositionLocalProvider(LocalPreviewViewListener provides ::bindCamera) {
                    Lowered.composable(CardsReturnScannerContent(isCamera, requireContext(), this@ReturnCardsScannerScreen, state,
                        nfcHelper?.isNfcSupported() == true, 2) as (PaddingValues, Composer, Int) -> Unit)(padding)
                }
            }
        }
    }

    /** The screen's camera on the content's picture: a code taken pauses it until Scan next. */
    fun bindCamera(previewView: PreviewView) {
        scanJob = ScannerCamera(requireContext(), viewLifecycleOwner, previewView, null, null).apply {
            awaitCameraProviderBinding()
            onBarcode = { viewModel.processCode(it.code, false); stopFallbackAnalysis() }
            onCode = { viewModel.processCode(it, false); stopFallbackAnalysis() }
        }
    }

    /**
     * The cards gathered go to the cards tab's return screen, where the office is chosen.
     */
    fun onDoneScanningClicked() {
        val items = viewModel.itemsToReturn()
        findNavController().popBackStack(R.id.distributionCardsScreen, false)
        findNavController().navigate(R.id.returnCardsScreen, bundleOf("pis_to_return" to items))
    }
}
