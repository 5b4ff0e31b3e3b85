package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

/**
 * The ID form's argument (ShowNeModifyIdScreen's operationType): whether an ID is added or edited;
 * opened without it, the form adds one.
 */
data class ModifyIdArgs(val mode: ModifyIdOperationType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ModifyIdArgs(bundle.getSerializable("operationType") as ModifyIdOperationType? ?: ModifyIdOperationType.ADD)
    }
}
