package ls

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

/**
 * The verification as the last-four step sent it (under rwVerificationFlowData).
 */
data class RwCardNavArgs(val flowData: RWVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RwCardNavArgs(bundle.getParcelable("rwVerificationFlowData")!!)
    }
}
