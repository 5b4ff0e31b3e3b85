/*
 * Carries Haiti's ZINLI card confirmation: the navigation argument read from the bundle under
 * "flowData", the screen's state, and a view model that reads the signed-in user through the flow
 * session.
 */
package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.session.FlowSession
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel

/**
 * Haiti's ZINLI confirmation: the flow data of the card handed out.
 */
data class HTZINLIConfirmationArgs(val data: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTZINLIConfirmationArgs {
            // The loader comes from the flow data's class, the type the bundle has to unparcel.
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            // The Parcelable's type is inferred from the constructor's parameter; a missing key
            // throws IllegalArgumentException.
            @Suppress("DEPRECATION")
            return HTZINLIConfirmationArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * Unlike the other confirmation states here it does not implement Loadable; isLoading starts true.
 */
data class HTZINLIConfirmationState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val distributorName: String? = null,
)

/**
 * The collector and the user signed in, who handed the card out.
 */
class HTZINLIConfirmationViewModel(session: FlowSession) : HTZINLIViewModel<HTZINLIConfirmationState>(HTZINLIConfirmationState()) {
    val userRepository = LoggedUserSource(session)
}
