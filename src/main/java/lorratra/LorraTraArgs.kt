/*
 * Reads Madagascar's ID form arguments from a bundle. The flow data must be present, and the
 * operation type defaults to ADD.
 */
package lorratra

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Madagascar's ID form's arguments, under the keys MGWelbeViaNavActions.ShowLorraTraScreen puts them.
 */
data class LorraTraArgs(
    val flowData: MGPridaTiaFlowData,
    val operationType: MGLorraTraOperationType = MGLorraTraOperationType.ADD,
) : NavArgs {
    companion object {
        /**
         * Missing flow data fails with a NullPointerException from !!. The safe cast turns an
         * operation value of another type into ADD as well.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LorraTraArgs = LorraTraArgs(
            bundle.getParcelable("madagascarPridaTiaFlowData")!!,
            bundle.getSerializable("operationType") as? MGLorraTraOperationType ?: MGLorraTraOperationType.ADD,
        )
    }
}
