package documentverification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Madagascar's check of the collector's ID document: the flow data the choice of who collects sends.
 */
data class DocumentVerificationArgs(val flowData: MGPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentVerificationArgs {
            bundle.classLoader = DocumentVerificationArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return DocumentVerificationArgs(requireNotNull(bundle.getParcelable<MGPridaTiaFlowData>("madagascarPridaTiaFlowData")) {
                "Required argument \"madagascarPridaTiaFlowData\" is missing"
            })
        }
    }
}
