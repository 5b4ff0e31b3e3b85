package app.sosimcardconfirmation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData
import pl.velvenix.wfppit.productiontest.R

/**
 * Somalia's SIM card confirmation actions: back to the verification flow with its flow data,
 * written from its one caller, ScreenActionDispatcher (declared nowhere in the first commit).
 */
class SOSimCardVerificationConfirmationActions {

    data class ShowVerificationFlow(val verificationFlowData: SOVerificationFlowData) : NavDirections {
        override val actionId = R.id.showSOMainVerificationFlow

        override val arguments get() = bundleOf("soVerificationFlowData" to verificationFlowData)
    }
}
