/*
 * Describes navigation to the card scanner screen by packing COPridaTiaFlowData into a Bundle
 * under the key that COCardVerificationScreenArgs.fromBundle reads. CardVerificationAction creates
 * ShowCardScannerScreen and passes it to the navigator.
 */
package cardverification2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

class CardVerificationDirections {
    data class ShowCardScannerScreen(
        val coPridaTiaFlowData: COPridaTiaFlowData
    ) : NavDirections {
        /**
         * The Bundle is built fresh on each read. Parcelable is tried before Serializable, so a
         * class implementing both is stored as Parcelable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java)) {
                result.putParcelable("coPridaTiaFlowData", this.coPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java)) {
                result.putSerializable("coPridaTiaFlowData", this.coPridaTiaFlowData as Serializable)
            } else {
                // This is reached only when the flow data class implements neither interface, so
                // the failure appears at navigation time rather than at compile time.
                throw UnsupportedOperationException(
                    "${COPridaTiaFlowData::class.java.name}" + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * Destination id paired with the bundle built in arguments.
         */
        override val actionId: Int = R.id.showCardScannerScreen
    }

    companion object
}
