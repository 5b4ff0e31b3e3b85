/*
 * Runs a Compose scanner page that takes codes from the camera or from manual entry, hands each
 * one to ChangeSiteScannerViewModel, and finally opens site selection with the gathered cards. The
 * view model's observed state drives the camera: barcode analysis runs only while resume is true
 * and the method is CAMERA. Each code first sets resume to false, so the camera pauses until the
 * state resumes it. The ScannerCamera is built when the preview appears, kept in scanJob for the
 * torch action, and dropped with the view. Finish splits the gathered cards into whole boxes and
 * single cards, resets the view model and rebuilds the back stack before navigating.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner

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
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import app.injection2.ViewModelFactory
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.ScreenContentLambda
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box as CardsBox
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

/**
 * The for-distribution page's change of site starts here (showChangeSiteScannerScreen): boxes or
 * cards read by the camera or typed are gathered by ChangeSiteScannerViewModel, then handed to the
 * change-site screen (boxesToAdd, itemsToAdd). Written from its callers: the torch callback
 * (scanJob), the close action (the view model's navigateBack and reset), the injector's fields.
 */
class ChangeSiteScannerScreen : BaseFragment() {

    /**
     * Must be set before onCreateView, which builds viewModel from it; reading it earlier throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<ChangeSiteScannerViewModel>
    lateinit var session: SessionConfig
    /**
     * Assigned in onCreateView; Content, onCode and onFinishClicked all read it, so none of them
     * may run before the view exists.
     */
    lateinit var viewModel: ChangeSiteScannerViewModel

    /**
     * A plain field so ChangeSiteScannerAction can reach the torch; it is null before the preview
     * exists and after onDestroyView, so callers go through ?.
     */
    @JvmField
    var scanJob: ScannerCamera? = null

    /**
     * Registered as the fragment is constructed, since a launcher must be registered before the
     * fragment is created; the grant result is ignored.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is keyed to this fragment, so the same view model comes back when the view
        // is recreated.
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), ChangeSiteScannerViewModel::class.java, findNavController(), container)
        return ComposeView(requireContext()).apply {
            // viewModel.value seeds the first composition, so the screen draws the current state
            // before LiveData emits.
            setContent { Content(viewModel.data.observeAsState(viewModel.value).value) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state switches barcode analysis on or off.
        observe(viewModel.data) {
            // The camera reads while resumed; a code taken pauses it until Scan next.
            if (it.resume && it.scannerType == ScannerMethodType.CAMERA) scanJob?.startBarcodeAnalysis()
            else scanJob?.stopBarcodeAnalysis()
        }
    }

    /**
     * Limits the permission prompt to one per fragment instance, so a denial is not asked again on
     * later resumes.
     */
    private var cameraPermissionRequested = false

    override fun onResume() {
        super.onResume()
        if (!cameraPermissionRequested && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the camera so the torch action and the state observer do nothing once the view is
        // gone.
        scanJob = null
    }

    /**
     * Camera reads and typed numbers both come through here.
     */
    fun onCode(code: String) {
        // Pausing first makes the observer stop analysis, so the camera does not keep delivering
        // the same code while it is processed.
        viewModel.value = viewModel.value.withResume(false)
        viewModel.processCode(code)
    }

    @Composable
    fun Content(state: ChangeSiteScannerViewState) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            // The bar: flash off, flash on and close on this screen's camera.
            topBar = Lowered.composable(ScreenContentLambda(state, 23, this) as (Composer, Int) -> Unit),
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                // The callback gets the preview view and builds a new ScannerCamera, replacing any
                // earlier scanJob.
                CameraScannerView(LocalContext.current, viewLifecycleOwner) { previewView ->
                    scanJob = ScannerCamera(requireContext(), viewLifecycleOwner, previewView, null, null).apply {
                        awaitCameraProviderBinding()
                        // Both the barcode callback and the raw code callback go through onCode,
                        // so pausing applies to either.
                        onBarcode = { onCode(it.code) }
                        onCode = ::onCode
                    }
                }
                Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.change_site_scanner_title))
                    state.scannedCodeLabel?.let { Text(it) }
                    Spacer(Modifier.weight(1f))
                    EnterNumberManuallyButton(Modifier, null, stringResource(R.string.enter_number_manually), ::onCode)
                    Row(Modifier.fillMaxWidth()) {
                        // Scan next appears only while scanning is paused and nothing is loading.
                        if (!state.resume && !state.isLoading) {
                            Button(onClick = viewModel::showLoading, Modifier.weight(1f)) { Text(stringResource(R.string.scan_next)) }
                        }
                        // itemsToMove reads viewModel.state rather than the state parameter, and
                        // is recomputed on each composition.
                        if (!state.isLoading && itemsToMove().isNotEmpty()) {
                            Button(onClick = ::onFinishClicked, Modifier.weight(1f)) { Text(stringResource(R.string.finish)) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats a null piToRelease as empty; distinct removes cards that appear in both lists.
     */
    private fun itemsToMove() = (viewModel.state.allPiToRelease + viewModel.state.piToRelease.orEmpty()).distinct()

    /**
     * The boxes taken whole go as boxes, the other cards one by one, to the change-site screen.
     */
    fun onFinishClicked() {
        val items = itemsToMove()
        // For example, with boxes ["B1","B2"], two cards in B1 and one in C3: B1 becomes a box
        // holding both cards, B2 has no cards and is dropped, and the C3 card goes on alone.
        val boxes = viewModel.state.boxesForChangeSite.orEmpty().mapNotNull { number ->
            items.filter { it.boxNumber == number }.takeIf { it.isNotEmpty() }?.let {
                // The box takes its subtype from its first card.
                CardsBox(number, number, null, DistributionBoxTab.FOR_DISTRIBUTION, it, null, null, null, it.first().subType)
            }
        }
        // Keeps only the cards whose box was not built above.
        val single = items.filter { item -> boxes.none { it.number == item.boxNumber } }
        // Cleared before leaving, so a later visit starts with nothing gathered.
        viewModel.reset()
        // Pops back to the cards screen, keeping it, before navigating, so Back from site
        // selection returns there and not to the scanner.
        findNavController().popBackStack(R.id.distributionCardsScreen, false)
        findNavController().navigate(R.id.action_scopeCards_to_selectSiteDistribution,
            bundleOf("boxesToAdd" to boxes.toTypedArray(), "itemsToAdd" to single.toTypedArray()))
    }
}
