/*
 * Supplies the argument, state and navigation event of the successful ZINLI card check. Both the
 * argument and the event carry the whole flow data under the key flowData.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData

/**
 * Haiti's ZINLI card verified: the flow data with the card read for the collector.
 */
data class CardVerificationSuccessArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationSuccessArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return CardVerificationSuccessArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * isLoading starts true until a new state replaces this default.
 */
data class VerificationSuccessState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

/**
 * Distribute is both an event and a NavDirections, so the same object can be emitted and then
 * passed straight to navigate; its bundle is rebuilt on each read.
 */
sealed class SuccessEvent {
    /**
     * The card was handed out: the confirmation shows it.
     */
    data class Distribute(val flowData: HTZINLIPridaTiaFlowData) : SuccessEvent(), NavDirections {
        override val actionId = R.id.showConfirmationScreen
        override val arguments get() = bundleOf("flowData" to flowData)
    }
}
