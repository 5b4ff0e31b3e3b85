package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.distribution.model2.HouseholdWithBeneficiaries
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import df.Logger
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaCollectorFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.refusal
import pl.velvenix.wfppit.ui.countries.ht.pridatia.toCardFlowData
import pl.velvenix.wfppit.ui.countries.ht.pridatia.toPeldaDorData

/**
 * The household scanner: waiting for a code until one is read (and again once it was refused),
 * the torch off.
 */
data class HTHouseholdScannerState(
    override val isLoading: Boolean = false,
    val isWaitingForCode: Boolean = true,
    val isTorchOn: Boolean = false,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    /** The names the lowered CardVerificationSuccessContent reads these under. */
    val resume get() = isWaitingForCode
    val processing get() = isLoading
}

/**
 * What the view model asks of its screen: a refused household leaves the scanner taking codes again.
 */
enum class HouseholdScannerAction { RESUME_SCANNING }

val <T : Loadable> ObservableViewModel<T>.observableValue: LiveData<T> get() = data

val ScannedBarcode.value: String get() = code

fun Logger.e(message: String, throwable: Throwable) = error(message, throwable)

fun <T> Fragment.observeActions(actions: LiveData<T>, onAction: (T) -> Unit) =
    actions.observe(viewLifecycleOwner) { it?.let(onAction) }

internal fun HTHouseholdScannerScreen.handleAction(action: HouseholdScannerAction) = when (action) {
    HouseholdScannerAction.RESUME_SCANNING -> viewModel.data.value?.let {
        viewModel.value = it.copy(isWaitingForCode = true)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(onInsertCodeClick: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.scan_household_id)) },
        actions = { TextButton(onClick = onInsertCodeClick) { Text(stringResource(R.string.enter_number_manually)) } },
    )
}

/**
 * The household ID typed instead of scanned.
 */
fun Fragment.showInsertCodeDialog(sessionConfig: SessionConfig, onCodeInserted: (String) -> Unit) {
    val input = EditText(requireContext()).apply { id = android.R.id.input }
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.enter_number_manually)
        .setView(input)
        .setPositiveButton(R.string.ok_btn) { _, _ -> onCodeInserted(input.text.toString()) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

enum class PreviewType { IMAGE_CAPTURE }

/**
 * The camera's preview reading barcodes; the scanner is handed to the screen once made.
 */
@Composable
fun BarcodeScanner(
    isTorchOn: Boolean,
    previewType: PreviewType,
    lifecycle: Lifecycle,
    onBarcodeScanned: (ScannedBarcode) -> Unit,
    onScannerReady: (ScannerCamera) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scanner = remember { arrayOfNulls<ScannerCamera>(1) }
    AndroidView(
        factory = {
            PreviewView(it).also { preview ->
                scanner[0] = ScannerCamera(context, lifecycleOwner, preview).apply {
                    onBarcode = onBarcodeScanned
                    awaitCameraProvider()
                }.also(onScannerReady)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
    LaunchedEffect(isTorchOn) { scanner[0]?.enableTorch(isTorchOn) }
}

/**
 * The camera reads codes again after the one it stopped at.
 */
fun ScannerCamera.unpause() = startBarcodeAnalysis()

/**
 * The household read: its one beneficiary goes on with the card kept for the household (to the ID
 * check when they hold an ID, else to the collector without an ID); a household of several is
 * listed to choose from; an unknown household, or one whose card is missing or already handed out,
 * is refused and the scanner takes codes again.
 */
internal suspend fun HTHouseholdScannerViewModel.fetchAndValidateBeneficiary(code: String) {
    val household = beneficiaryLookup(code) as HouseholdWithBeneficiaries?
    val beneficiaries = household?.beneficiaries.orEmpty().map {
        it.toPeldaDorData(stringResources.getString(if (it.isMainBeneficiary) R.string.principal else R.string.alternate),
            listOf(household!!.householdMembership))
    }
    val card = beneficiaries.firstOrNull()?.let { cardRepository.getHouseholdCard(it.householdId) }
    val refusal = when {
        beneficiaries.isEmpty() -> R.string.beneficiary_not_found
        beneficiaries.size > 1 -> null
        else -> card.refusal()
    }
    if (refusal != null) {
        messageDisplayer.showStringRes(refusal)
        actions.value = HouseholdScannerAction.RESUME_SCANNING
        return
    }
    if (beneficiaries.size > 1) {
        navigator.navigate(HouseholdScannerNavigation.ShowHouseholdBeneficiarySelectionScreen(
            HTPridaTiaCollectorFlowData(code, ArrayList(beneficiaries))))
        return
    }
    val flowData = HTPridaTiaFlowData(beneficiaries.single(), card!!.toCardFlowData())
    navigator.navigate(if (flowData.selectedBeneficiary.idNumber == null) HouseholdScannerNavigation.ShowWelbeViaScreen(flowData)
        else HouseholdScannerNavigation.ShowDocumentVerificationScreen(flowData))
}

internal fun newActions() = MutableLiveData<HouseholdScannerAction>()
