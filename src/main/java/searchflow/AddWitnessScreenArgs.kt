package searchflow

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The witness form's arguments: the document number of the witness edited (empty: a new one) and
 * its place in the list (-1: added at the end).
 */
data class AddWitnessScreenArgs(val witnessId: String = "", val witnessPosition: Int = -1) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("witnessId", witnessId)
        putInt("witnessPosition", witnessPosition)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddWitnessScreenArgs =
            AddWitnessScreenArgs(bundle.getString("witnessId") ?: "", bundle.getInt("witnessPosition", -1))
    }
}
