package verification

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.documentverification.DocumentVerificationState

/**
 * Haiti's ZINLI document check's argument: the flow data with the collector picked.
 */
data class HTZINLIDocumentVerificationArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HTZINLIDocumentVerificationArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return HTZINLIDocumentVerificationArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * The collector shown before their ID document is scanned; the flow data goes on to the scanner.
 */
class HTZINLIDocumentVerificationViewModel : HTZINLIViewModel<DocumentVerificationState>(DocumentVerificationState()) {
    lateinit var flowData: HTZINLIPridaTiaFlowData
}
