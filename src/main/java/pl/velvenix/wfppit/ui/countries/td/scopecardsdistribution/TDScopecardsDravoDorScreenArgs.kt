package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The witness form's arguments, as ShowTDScopecardsDravoDorScreen puts them: the position of the
 * witness edited (-1: a new one) and their document number.
 */
data class TDScopecardsDravoDorScreenArgs(val itemToEditPosition: Int = -1, val witnessIdNumber: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TDScopecardsDravoDorScreenArgs =
            TDScopecardsDravoDorScreenArgs(bundle.getInt("itemToEditPosition", -1), bundle.getString("witnessIdNumber"))
    }
}
