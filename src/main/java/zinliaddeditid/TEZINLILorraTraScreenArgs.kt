/*
 * Rebuilds the add-or-edit-ID screen's arguments from a bundle: the flow data is a required
 * parcelable and the operation type an optional serializable. Missing flow data throws, while a
 * missing or null operation type becomes ADD, matching the constructor's default.
 */
package zinliaddeditid

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLILorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * The flow data and whether the ID is added or edited, as the directions to the screen put them.
 */
data class TEZINLILorraTraScreenArgs(
    val flowData: TEZINLIPridaTiaFlowData,
    val operationType: TEZINLILorraTraOperationType = TEZINLILorraTraOperationType.ADD,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLILorraTraScreenArgs {
            bundle.classLoader = TEZINLILorraTraScreenArgs::class.java.classLoader
            val flowData = bundle.getParcelable<TEZINLIPridaTiaFlowData>("tezinliPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"tezinliPridaTiaFlowData\" is missing")
            // The nullable cast lets an absent key give null, so the ADD default below applies.
            @Suppress("DEPRECATION")
            val operationType = bundle.getSerializable("operationType") as TEZINLILorraTraOperationType?
            return TEZINLILorraTraScreenArgs(flowData, operationType ?: TEZINLILorraTraOperationType.ADD)
        }
    }
}
