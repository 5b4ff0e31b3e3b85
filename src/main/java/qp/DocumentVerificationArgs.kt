/*
 * Rebuilds the document check's navigation arguments from a Bundle, and requires the parcelable
 * flow data to be there.
 */
package qp

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * The flow data the search passes on under "gtPridaTiaFlowData".
 */
data class DocumentVerificationArgs(val flowData: GTPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentVerificationArgs {
            // The class loader is set before reading, so that the bundle can find the
            // GTPridaTiaFlowData class when it unparcels.
            bundle.classLoader = DocumentVerificationArgs::class.java.classLoader
            // A missing key fails with IllegalArgumentException.
            val flowData = bundle.getParcelable<GTPridaTiaFlowData>("gtPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"gtPridaTiaFlowData\" is missing")
            return DocumentVerificationArgs(flowData)
        }
    }
}
