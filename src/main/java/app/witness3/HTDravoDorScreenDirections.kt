/*
 * Describes the move from this screen to card verification. The action carries the flow data and
 * builds a fresh Bundle on each read of arguments, under the same key that
 * HTDravoDorScreenArgs.fromBundle reads back.
 */
package app.witness3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Only a holder for the nested direction; the private constructor stops it from being created.
 */
class HTDravoDorScreenDirections private constructor() {
    data class ShowCardVerificationScreen(
        val haitiPridaTiaFlowData: HTPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int = R.id.showCardVerificationScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putParcelable("haitiPridaTiaFlowData", haitiPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putSerializable("haitiPridaTiaFlowData", haitiPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    HTPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object
}
