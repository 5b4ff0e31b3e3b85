package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The ID form's argument, as the collector search's directions put it: whether an ID is added or
 * edited.
 */
data class ModifyIdArgs(val idAction: IdAction) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ModifyIdArgs(bundle.getSerializable("idAction") as IdAction)
    }
}
