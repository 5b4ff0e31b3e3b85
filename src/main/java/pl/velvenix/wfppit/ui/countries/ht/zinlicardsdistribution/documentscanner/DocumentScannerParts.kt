/*
 * Checks the collector's ID document against the number their record holds, using codes read by
 * the camera or typed by hand. Both inputs reach processCode, which acts only while isScanning is
 * true. A match stops scanning and navigates to the card check with the flow data. A mismatch
 * leaves a message in the state and keeps scanning. flowData is lateinit and must be set before
 * any code is processed.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentscanner

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import app.injection.ScannerCamera
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.utils.StringResources
import scannerui.CameraScannerView
import scannerui.EnterNumberManuallyButton

/**
 * Haiti's ZINLI document scanner's argument: the flow data with the collector whose ID is read.
 */
data class HTZINLIDocumentScannerArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTZINLIDocumentScannerArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return HTZINLIDocumentScannerArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * isScanning starts false, so processCode ignores every code until the state is set with
 * isScanning true; message keeps only the latest mismatch text.
 */
data class ScannerState(val isScanning: Boolean = false, val message: String? = null)

/**
 * The collector's ID document read (or its number typed) must be the one their record holds: then
 * the card check follows, else the scanner says so and reads again.
 */
class HTZINLIDocumentScannerViewModel(private val stringResources: StringResources) : HTZINLIViewModel<ScannerState>(ScannerState()) {
    lateinit var flowData: HTZINLIPridaTiaFlowData

    fun processCode(code: String) {
        if (!state.isScanning) return
        // The read code is trimmed and uppercased, but the stored number is only uppercased. "
        // ab12 " therefore matches a stored "AB12" or "ab12", while a stored number with
        // surrounding spaces never matches. A null stored number never matches either.
        if (code.trim().uppercase() == flowData.selectedBeneficiary.documentNumber?.uppercase()) {
            // Scanning stops before navigating, so camera reads that arrive afterwards are
            // ignored.
            state = state.copy(isScanning = false)
            navigate(ShowCardVerification(flowData))
        } else {
            // Scanning stays on so the next read is tried, and each mismatch replaces the previous
            // message.
            state = state.copy(message = stringResources.getString(R.string.id_does_not_match_or_cannot_be_found))
        }
    }

    private data class ShowCardVerification(val flowData: HTZINLIPridaTiaFlowData) : androidx.navigation.NavDirections {
        override val actionId = R.id.showCardVerificationScreen
        override val arguments get() = bundleOf("flowData" to flowData)
    }
}

/**
 * The camera's picture, and the document's number typed by hand.
 */
@Composable
fun HTZINLIDocumentScannerScreen.ScanningView() {
    Column {
        Box(Modifier.fillMaxWidth().height(320.dp)) {
            // Camera barcodes and the typed number both go to processCode, so both are checked in
            // the same way.
            CameraScannerView(LocalContext.current, viewLifecycleOwner) { preview ->
                ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
                    awaitCameraProvider()
                    onBarcode = { viewModel.processCode(it.code) }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        EnterNumberManuallyButton(Modifier.padding(horizontal = 16.dp), null, stringResource(R.string.enter_number_manually)) {
            viewModel.processCode(it)
        }
    }
}
