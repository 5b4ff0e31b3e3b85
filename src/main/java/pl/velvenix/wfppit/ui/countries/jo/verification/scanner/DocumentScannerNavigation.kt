package pl.velvenix.wfppit.ui.countries.jo.verification.scanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

/**
 * Where the document scanner goes on, with the flow data under joVerificationFlowData: no record
 * for the ID, or the check of the record's SIM card (TYPE_FIRST) or bank card (TYPE_SECOND).
 */
sealed class DocumentScannerNavigation(override val actionId: Int, flowData: JOVerificationFlowData) : NavDirections {
    override val arguments: Bundle = bundleOf("joVerificationFlowData" to flowData)

    class NotFound(flowData: JOVerificationFlowData) : DocumentScannerNavigation(R.id.showJONoIdentityScreen, flowData)

    class ScreenForTypeFirst(flowData: JOVerificationFlowData) :
        DocumentScannerNavigation(R.id.showJOSimCardSMSCodeRequestScreen, flowData)

    class ScreenForTypeSecond(flowData: JOVerificationFlowData) :
        DocumentScannerNavigation(R.id.showJOBankCardVerificationScreen, flowData)
}
