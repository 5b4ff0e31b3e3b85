package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

/**
 * The flow data the document scanner hands on, under joVerificationFlowData.
 */
data class JOSimCardSMSCodeRequestScreenArgs(val flowData: JOVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = JOSimCardSMSCodeRequestScreenArgs(bundle.getParcelable("joVerificationFlowData")!!)
    }
}

/**
 * The comment dialog of a number the person no longer has.
 */
object JOSimCardSMSCodeRequestScreenDirections {
    fun openSimCardVerificationAddCommentDialog() = androidx.navigation.ActionOnlyNavDirections(
        pl.velvenix.wfppit.productiontest.R.id.openSimCardVerificationAddCommentDialog)
}
