package pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import app.ui.topbar.FlashButtons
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
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton
import scannerui.NfcScanInfo
import scannerui.ScannerMethodToggle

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

    var scanner: NfcHelper? = null

    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), TEReturnScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scanner = activity?.let { NfcHelper(it).apply { onTagRead = { tag -> viewModel.processCode(tag, true) } } }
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
        if (scanner?.isNfcSupported() == true) selectMethod(sessionConfig.configuration.nfcScanAvailable.defaultScannerMethodType)
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        if (viewModel.value.scannerType == ScannerMethodType.NFC) scanner?.startReading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanJob = null
        scanner?.stopReading()
    }

    fun onCodeInserted(code: String) {
        viewModel.processCode(code, false)
        activity?.let { hideKeyboard(it) }
    }

    fun selectMethod(method: ScannerMethodType) {
        viewModel.value = viewModel.value.copy(scannerType = method)
        if (method == ScannerMethodType.NFC) {
            scanJob?.stopFallbackAnalysis()
            scanner?.startReading()
        } else {
            scanner?.stopReading()
            lifecycleScope.launch { scanJob?.awaitCameraProviderBinding() }
        }
        viewModel.resumeScanning()
    }

    @Composable
    fun Content(state: TEReturnScannerViewState) {
        val isCamera = state.scannerType == ScannerMethodType.CAMERA
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                FlashButtons(stringResource(R.string.flash_off), stringResource(R.string.flash_on), isCamera,
                    { ReturnCardsScannerStopCallback(this).invoke() }, { scanJob?.enableTorch(true) }, { findNavController().popBackStack() })
            },
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                if (isCamera) {
                    CameraScannerView(LocalContext.current, viewLifecycleOwner) { previewView ->
                        scanJob = ScannerCamera(requireContext(), viewLifecycleOwner, previewView, null, null).apply {
                            awaitCameraProviderBinding()
                            onBarcode = { viewModel.processCode(it.code, false); stopFallbackAnalysis() }
                            onCode = { viewModel.processCode(it, false); stopFallbackAnalysis() }
                        }
                    }
                } else {
                    NfcScanInfo(Modifier.fillMaxSize(), stringResource(R.string.ready_scan_nfc), stringResource(R.string.scan_nfc_details))
                }
                Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    if (scanner?.isNfcSupported() == true) {
                        ScannerMethodToggle(null, state.scannerType, ::selectMethod, stringResource(R.string.camera), stringResource(R.string.nfc))
                    }
                    state.itemsToReturnList.forEach { Text(it.scopecardNumber ?: it.barcode) }
                    Spacer(Modifier.weight(1f))
                    EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), ::onCodeInserted)
                    Row(Modifier.fillMaxWidth()) {
                        if (!state.resume && !state.isLoading) {
                            Button(onClick = viewModel::resumeScanning, Modifier.weight(1f)) { Text(stringResource(R.string.scan_next)) }
                        }
                        if (state.itemsToReturnList.isNotEmpty()) {
                            Button(onClick = ::onDoneScanningClicked, Modifier.weight(1f)) { Text(stringResource(R.string.done_scanning)) }
                        }
                    }
                }
            }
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
