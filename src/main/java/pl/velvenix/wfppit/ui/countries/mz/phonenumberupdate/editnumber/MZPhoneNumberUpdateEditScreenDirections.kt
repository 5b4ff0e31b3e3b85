package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData

object MZPhoneNumberUpdateEditScreenDirections {
    /**
     * To the confirmation, with the card and its new number under "flowData".
     */
    fun actionToConfirmation(flowData: MZPhoneNumberUpdateFlowData): NavDirections = object : NavDirections {
        override val actionId = R.id.actionToConfirmation
        override val arguments = bundleOf("flowData" to flowData)
    }
}
