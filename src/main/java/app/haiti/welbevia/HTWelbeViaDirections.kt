/*
 * Builds the navigation requests that leave the Haiti screen, each packing the shared flow data
 * into a Bundle under a fixed key together with the action id the navigator follows. The outer
 * class cannot be created, so only its nested request classes are used. The receiving screen reads
 * the same key back, as HTWelbeViaScreenArgs.fromBundle does for this screen, so keys and types on
 * both sides must match.
 */
package app.haiti.welbevia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

class HTWelbeViaDirections private constructor() {
    companion object

    /**
     * Data class, so equality, hashCode and toString come from the flow data alone.
     */
    data class ShowDravoDorScreen(val haitiPridaTiaFlowData: HTPridaTiaFlowData) : NavDirections {
        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The check looks at the declared class, not the runtime object, so every call takes
            // the same branch; Parcelable is preferred when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                bundle.putParcelable(
                    "haitiPridaTiaFlowData",
                    this.haitiPridaTiaFlowData as Parcelable
                )
            } else {
                // With neither interface, building the bundle fails at navigation time instead of
                // passing an object the Bundle cannot store.
                if (!Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable(
                    "haitiPridaTiaFlowData",
                    this.haitiPridaTiaFlowData as Serializable
                )
            }
            return bundle
        }

        override val actionId: Int get() {
            return R.id.showDravoDorScreen
        }
    }

    /**
     * A plain class rather than a data class, because operationType is not a constructor parameter
     * and must still take part in equals, hashCode and toString.
     */
    class ShowLorraTraScreen(val haitiPridaTiaFlowData: HTPridaTiaFlowData) :
        NavDirections {
        /**
         * Always ADD; callers cannot choose another operation through this request.
         */
        private val operationType = HTLorraTraOperationType.ADD
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                result.putParcelable(
                    "haitiPridaTiaFlowData",
                    this.haitiPridaTiaFlowData as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable(
                    "haitiPridaTiaFlowData",
                    this.haitiPridaTiaFlowData as Serializable
                )
            }
            // The operation type goes through the same Parcelable-then-Serializable choice under
            // its own key, so the destination receives two arguments.
            if (Parcelable::class.java.isAssignableFrom(HTLorraTraOperationType::class.java)) {
                result.putParcelable(
                    "operationType",
                    this.operationType as Parcelable
                )
            } else {
                if (!Serializable::class.java.isAssignableFrom(
                        HTLorraTraOperationType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        HTLorraTraOperationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("operationType", this.operationType as Serializable)
            }
            return result
        }

        override val actionId: Int get() {
            return R.id.showLorraTraScreen
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLorraTraScreen) return false
            // Since operationType is always ADD, two requests with equal flow data are equal.
            return this.haitiPridaTiaFlowData == other.haitiPridaTiaFlowData && this.operationType == other.operationType
        }

        override fun hashCode(): Int {
            var result = haitiPridaTiaFlowData.hashCode()
            // Standard 31-multiplier combination, so the hash agrees with equals over both fields.
            result = 31 * result + operationType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowLorraTraScreen(haitiPridaTiaFlowData=$haitiPridaTiaFlowData, operationType=$operationType)"
        }
    }
}
