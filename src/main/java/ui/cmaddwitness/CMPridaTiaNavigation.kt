/*
 * Describes the navigation action to the card verification screen. ShowCardVerificationScreen
 * pairs the action id with the flow data and packs that data into a new Bundle each time arguments
 * is read. It stores the data as a Parcelable when the type allows, otherwise as a Serializable,
 * and throws in any other case. Equality and hash depend only on the flow data.
 */
package ui.cmaddwitness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

public class CMPridaTiaNavigation {
    /**
     * Direction to the card verification screen, carrying the flow data under
     * "cmPridaTiaFlowData".
     */
    public class ShowCardVerificationScreen(
        public val cmPridaTiaFlowData: CMPridaTiaFlowData
    ) : NavDirections {
        override public val actionId: Int
            get() = R.id.showCardVerificationScreen

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that implements both is stored with
                // putParcelable; the key must match the one CMDravoDorScreenArgs.fromBundle reads.
                if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
                    result.putParcelable("cmPridaTiaFlowData",
                            this.cmPridaTiaFlowData as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
                    result.putSerializable("cmPridaTiaFlowData",
                            this.cmPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ShowCardVerificationScreen &&
                this.cmPridaTiaFlowData == other.cmPridaTiaFlowData
        }

        /**
         * This stays consistent with equals: two directions carrying equal flow data hash alike.
         */
        override public fun hashCode(): Int {
            var result = cmPridaTiaFlowData.hashCode()
            return result
        }

        override public fun toString(): String =
                "ShowCardVerificationScreen(cmPridaTiaFlowData=${cmPridaTiaFlowData})"
    }

    public companion object
}
