package mzconfirmation

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The SIM card distribution's flow data, as the receipt hands it to the confirmation.
 */
data class MZConfirmationScreenArgs(val data: MZPridaTiaFlowData) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("data", data) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZConfirmationScreenArgs =
            MZConfirmationScreenArgs(BundleCompat.getParcelable(bundle, "data", MZPridaTiaFlowData::class.java)!!)
    }
}
