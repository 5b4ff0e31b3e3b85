/*
 * Carries the SIM card ID form's two arguments through navigation. toBundle writes the flow data
 * as a Parcelable and the operation type as a Serializable, and fromBundle reads them back under
 * the same key strings, so the keys in both places must stay identical.
 */
package app.screens.factory

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The SIM card distribution's flow data and whether the ID form adds or edits the collector's ID.
 */
data class LorraTraArgs(val cardTeldaTixData: MZPridaTiaFlowData, val operationType: MZLorraTraOperationType) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("cardTeldaTixData", cardTeldaTixData)
        putSerializable("operationType", operationType)
    }

    companion object {
        /**
         * Both arguments are required. A bundle without the flow data fails at the non-null
         * assertion, and a missing or differently typed operationType fails at the cast.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorraTraArgs = LorraTraArgs(
            BundleCompat.getParcelable(bundle, "cardTeldaTixData", MZPridaTiaFlowData::class.java)!!,
            bundle.getSerializable("operationType") as MZLorraTraOperationType
        )
    }
}
