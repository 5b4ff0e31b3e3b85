package idform

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.pridatia.TELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The scope card flow's data under "flowData", and whether the ID is added or edited (ADD when the
 * opener gives none).
 */
data class AddEditIdArgs(val flowData: TEPridaTiaFlowData, val operationType: TELorraTraOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditIdArgs {
            bundle.classLoader = AddEditIdArgs::class.java.classLoader
            return AddEditIdArgs(
                bundle.getParcelable("flowData") ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"),
                bundle.getSerializable("operationType") as TELorraTraOperationType? ?: TELorraTraOperationType.ADD,
            )
        }
    }
}
