package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Mali's scope card witness form's arguments, under the keys its directions put them: the witness's
 * place in the list (-1: a new one) and the name they are known by (none: a new one).
 */
data class AddWitnessScreenArgs(val itemToEditPosition: Int = -1, val witnessIdNumber: String? = null) : NavArgs {
    val editMode: Boolean get() = itemToEditPosition >= 0

    val witnessName: String? get() = witnessIdNumber

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddWitnessScreenArgs =
            AddWitnessScreenArgs(bundle.getInt("itemToEditPosition", -1), bundle.getString("witnessIdNumber"))
    }
}
