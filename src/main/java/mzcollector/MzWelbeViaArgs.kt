package mzcollector

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The SIM card distribution's flow data, handed to the collector without an ID.
 */
data class MzWelbeViaArgs(val data: MZPridaTiaFlowData) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("data", data) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MzWelbeViaArgs =
            MzWelbeViaArgs(BundleCompat.getParcelable(bundle, "data", MZPridaTiaFlowData::class.java)!!)
    }
}
