/*
 * Reads the Cameroon ID form's arguments from a navigation bundle. The flow data is required, and
 * a missing operation type falls back to ADD.
 */
package lorratra

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * The flow data under "cmPridaTiaFlowData" and whether the ID is added or edited (added when the
 * opener says nothing).
 */
data class CMLorraTraArgs(
    val cardTeldaTixData: CMPridaTiaFlowData,
    val operationType: CMLorraTraOperationType = CMLorraTraOperationType.ADD,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CMLorraTraArgs {
            // The class loader is set first so the parcelable flow data can be unmarshalled with
            // the app's classes.
            bundle.classLoader = CMLorraTraArgs::class.java.classLoader
            val flowData = bundle.getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing")
            // Only a missing key, which gives null, yields ADD. A value of another type makes the
            // cast throw.
            @Suppress("DEPRECATION")
            val operationType = bundle.getSerializable("operationType") as CMLorraTraOperationType? ?: CMLorraTraOperationType.ADD
            return CMLorraTraArgs(flowData, operationType)
        }
    }
}
