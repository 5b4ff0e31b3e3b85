package app.sosimcardconfirmation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData
import pl.velvenix.wfppit.productiontest.R

/**
 * Somalia's SIM card confirmation actions: back to the verification flow with its flow data,
 * as its one caller, ScreenActionDispatcher, runs them.
 */
class SOSimCardVerificationConfirmationActions {

    data class ShowVerificationFlow(val verificationFlowData: SOVerificationFlowData) : NavDirections {
        override val actionId = R.id.showSOMainVerificationFlow

        override val arguments get() = bundleOf("soVerificationFlowData" to verificationFlowData)
    }
}
