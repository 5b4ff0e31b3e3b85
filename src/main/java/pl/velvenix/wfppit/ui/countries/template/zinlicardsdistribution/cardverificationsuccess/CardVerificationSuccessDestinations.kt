/*
 * Describes the navigation action to the confirmation screen, with the flow data as its only
 * argument. Through NavDirections, the navigation library reads actionId to pick the destination
 * and arguments to get a Bundle. The destination reads that Bundle back under the key
 * "tezinliPridaTiaFlowData".
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

class CardVerificationSuccessDestinations {
    /** @see R.id.showConfirmationScreen */
    class ShowConfirmationScreen(
        public val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData,
    ) : NavDirections {
        public override val actionId: Int = R.id.showConfirmationScreen

        /**
         * A new Bundle is built on each read. The check looks at the declared class, not the
         * instance, so every call takes the same branch. Parcelable wins over Serializable, and a
         * type with neither makes every read throw UnsupportedOperationException.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    result.putParcelable("tezinliPridaTiaFlowData",
                            this.tezinliPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                    result.putSerializable("tezinliPridaTiaFlowData",
                            this.tezinliPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality and hashCode depend only on the flow data, so two directions carrying equal
         * data are equal and hash alike.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowConfirmationScreen) return false

            if (tezinliPridaTiaFlowData != other.tezinliPridaTiaFlowData) return false

            return true
        }

        public override fun hashCode(): Int {
            return this.tezinliPridaTiaFlowData.hashCode()
        }

        public override fun toString(): String =
                "ShowConfirmationScreen(tezinliPridaTiaFlowData=${this.tezinliPridaTiaFlowData})"
    }

    companion object
}
