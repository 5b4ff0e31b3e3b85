package searchflow

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdOperationType

/**
 * The modify-ID screen's argument: whether an ID is added or the one shown edited.
 */
data class ModifyIdScreenArgs(val operationType: ModifyIdOperationType = ModifyIdOperationType.ADD) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("operationType", operationType.name) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyIdScreenArgs =
            ModifyIdScreenArgs(bundle.getString("operationType")?.let { ModifyIdOperationType.valueOf(it) } ?: ModifyIdOperationType.ADD)
    }
}
