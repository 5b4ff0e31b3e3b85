/*
 * Rebuilds this screen's required argument from the Bundle that navigation delivers. fromBundle
 * checks in order that the key is present, that the type can be stored in a Bundle, and that the
 * stored value is not null. It throws at the first failed check.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsDistributionCollectorFlowData

/**
 * Holds the one required argument. A data class gives it structural equality and copy.
 */
data class TDSimcardsDuplicateIdSelectionScreenArgs(
    val chadSimcardsDistributionCollectorFlowData: TDSimcardsDistributionCollectorFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TDSimcardsDuplicateIdSelectionScreenArgs {
            // Sets the Bundle's class loader to this app's loader so the app's own Parcelable
            // classes can be unmarshalled when the value is read.
            bundle.classLoader = TDSimcardsDuplicateIdSelectionScreenArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException, because there is no default value to
            // fall back on.
            if (!bundle.containsKey("chadSimcardsDistributionCollectorFlowData")) {
                throw IllegalArgumentException("Required argument \"chadSimcardsDistributionCollectorFlowData\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on the declared type, so it gives the same answer on every
            // call.
            if (!Parcelable::class.java.isAssignableFrom(TDSimcardsDistributionCollectorFlowData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TDSimcardsDistributionCollectorFlowData::class.java)) {
                throw UnsupportedOperationException(TDSimcardsDistributionCollectorFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null throws through the elvis operator, and a value
            // of another type fails the cast with ClassCastException.
            val chadSimcardsDistributionCollectorFlowData =
                bundle.get("chadSimcardsDistributionCollectorFlowData") as TDSimcardsDistributionCollectorFlowData?
                        ?: throw IllegalArgumentException("Argument \"chadSimcardsDistributionCollectorFlowData\" is marked as non-null but was passed a null value.")
            return TDSimcardsDuplicateIdSelectionScreenArgs(chadSimcardsDistributionCollectorFlowData)
        }
    }
}
