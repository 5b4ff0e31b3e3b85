/*
 * Carries ZINLI flow data into the collector-without-ID screen: fromBundle reads it under
 * "flowData" and fails when it is absent, the state starts as loading with empty texts, and the
 * view model holds the flow data in a lateinit field that must be set before any read.
 */
package welbevia

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel

/**
 * Haiti's ZINLI collector without an ID: the flow data with the collector picked.
 */
data class HTZINLIWelbeViaArgs(val data: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTZINLIWelbeViaArgs {
            // Set before the read so the parcel's class resolves.
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return HTZINLIWelbeViaArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

data class HTZINLIWelbeViaState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
)

class HTZINLIWelbeViaViewModel : HTZINLIViewModel<HTZINLIWelbeViaState>(HTZINLIWelbeViaState()) {
    lateinit var withoutCardArgs: HTZINLIPridaTiaFlowData
}
