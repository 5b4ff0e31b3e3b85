/*
 * Builds the navigation action that opens the card verification screen and packs the flow data
 * into a Bundle. The outer class has a private constructor and an empty companion, so it serves
 * only as a container for ShowCardVerificationScreen.
 */
package pe.lorratra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

class PEPridaTiaDirections private constructor() {
    data class ShowCardVerificationScreen(
        val pePridaTiaFlowData: PEPridaTiaFlowData
    ) : NavDirections {
        override val actionId get() = R.id.showCardVerificationScreen

        /**
         * A new Bundle is built on each read. If the type is neither Parcelable nor Serializable,
         * every read throws.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable. The key must match the one read by PELorraTraScreenArgs.fromBundle.
            if (Parcelable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                result.putParcelable("pePridaTiaFlowData",
                    this.pePridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                result.putSerializable("pePridaTiaFlowData",
                    this.pePridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(PEPridaTiaFlowData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
    }
}
