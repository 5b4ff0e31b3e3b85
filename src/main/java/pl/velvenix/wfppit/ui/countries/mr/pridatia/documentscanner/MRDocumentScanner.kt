package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import app.injection.ScannerCamera
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData
import scanner.ScanningController
import scannerui.CameraScannerView

/**
 * MR's ID document scanner: the flow data of the collector whose document is read.
 */
data class MRDocumentScannerArgs(val flowData: MRPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MRDocumentScannerArgs(
            BundleCompat.getParcelable(bundle, "mrPridaTiaFlowData", MRPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"mrPridaTiaFlowData\" is missing"))
    }
}

data class MRDocumentScannerState(
    val isScanning: Boolean = false,
    val scanMessage: String? = null,
    val supportSettings: Int = R.string.mr_scan_id_help,
)

/** The outcome of a code read: the flow data to go on with, or why it was refused. */
class ScanResource(val exceptionWrappedData: Result<MRPridaTiaFlowData>)

class DocumentNotMatchingException(code: String) : Exception("Scanned ID $code is not the collector's")

/** Where the screen takes each outcome of a read (withResource). */
class ScanState {
    private var onResource: ((ScanResource) -> Unit)? = null

    fun withResource(onResource: (ScanResource) -> Unit) {
        this.onResource = onResource
    }

    fun post(resource: ScanResource) {
        onResource?.invoke(resource)
    }
}

/**
 * The code read from the collector's ID document must be their ID number (the one the ID form
 * added or edited, else the record's); the screen then goes on to the card check.
 */
class MRDocumentScannerViewModel(val resources: Resources) : BaseViewModel() {
    lateinit var flowData: MRPridaTiaFlowData
    val exceptionLogger = ErrorLogger()
    val logger = org.slf4j.LoggerFactory.getLogger(MRDocumentScannerViewModel::class.java)
    val scanState = ScanState()
    var state by mutableStateOf(MRDocumentScannerState())

    fun validateCode(code: String) {
        val expected = flowData.selectedBeneficiary.let { it.addOrEditBeneficiaryId?.idNumber ?: it.idNumber }
        scanState.post(ScanResource(
            if (code.equals(expected?.trim(), ignoreCase = true)) Result.success(flowData)
            else Result.failure(DocumentNotMatchingException(code))))
    }

    fun onRightMenuClicked(supportSettings: Int) {
        messageDisplayer.showStringRes(supportSettings)
    }
}

/**
 * The collector's document read: on to the card check; else the refusal shows (reported to Sentry
 * where the configuration turns it on) and reading stays off until the screen resumes.
 */
internal fun MRDocumentScannerScreen.onScanResult(result: Result<MRPridaTiaFlowData>, isSentryEnabled: Boolean) {
    result.onSuccess { flowData ->
        findNavController().navigate(R.id.mrCardVerificationScreen, bundleOf("mrPridaTiaFlowData" to flowData))
    }.onFailure { error ->
        if (isSentryEnabled) viewModel.exceptionLogger.log(error)
        viewModel.state = viewModel.state.copy(scanMessage = getString(R.string.household_and_beneficiary_not_match))
    }
}

/**
 * The camera's picture with a frame drawn over it and the message under it; codes read reach
 * onScanCodeFound while isScanning is set. The camera is handed back as the scanning controller.
 */
@Composable
fun ScanView(
    onScanCodeFound: (String) -> Unit,
    isScanning: Boolean,
    onScanningControllerReady: (ScanningController) -> Unit,
    scannerFrameStroke: @Composable () -> Unit,
    isInEditMode: Boolean,
    message: String?,
) {
    val scanning by rememberUpdatedState(isScanning)
    val lifecycleOwner = LocalLifecycleOwner.current
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (!isInEditMode) {
                CameraScannerView(LocalContext.current, lifecycleOwner) { previewView ->
                    onScanningControllerReady(ScannerCamera(previewView.context, lifecycleOwner, previewView).also {
                        it.onBarcode = { barcode -> if (scanning) onScanCodeFound(barcode.code) }
                        it.awaitCameraProvider()
                    })
                }
            }
            scannerFrameStroke()
        }
        message?.let { Text(it, Modifier.padding(16.dp)) }
    }
}

@Composable
fun ScannerFrameStroke() {
    Box(Modifier.fillMaxSize().padding(32.dp).border(2.dp, MaterialTheme.colorScheme.primary))
}
