/*
 * Reads the collector flow data from a navigation bundle under "tePridaTiaCollectorFlowData", the
 * key ScannerNavigation.ToCollector writes.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaCollectorFlowData

/**
 * The household scanned and its beneficiaries, under the key the household scanner puts them.
 */
data class TEDuplicateIdSelectionScreenArgs(val tePridaTiaCollectorFlowData: TEPridaTiaCollectorFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEDuplicateIdSelectionScreenArgs {
            // The class loader is set so getParcelable can rebuild the parcelable type. A missing
            // value throws instead of producing args with null data.
            bundle.classLoader = TEDuplicateIdSelectionScreenArgs::class.java.classLoader
            return TEDuplicateIdSelectionScreenArgs(bundle.getParcelable("tePridaTiaCollectorFlowData")
                ?: throw IllegalArgumentException("Required argument \"tePridaTiaCollectorFlowData\" is missing"))
        }
    }
}
