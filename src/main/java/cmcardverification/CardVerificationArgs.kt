package cmcardverification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * The flow data the witness form, the ID form or the document scanner hands on under
 * "cmPridaTiaFlowData".
 */
data class CardVerificationArgs(val flowData: CMPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationArgs {
            bundle.classLoader = CardVerificationArgs::class.java.classLoader
            val flowData = bundle.getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing")
            return CardVerificationArgs(flowData)
        }
    }
}
