/*
 * Holds the typed argument for the duplicate-id selection screen and rebuilds it from a navigation
 * Bundle. fromBundle first sets the class loader, then requires the key and checks that the type
 * can be stored in a Bundle. It then casts the value and rejects null. Each failure raises its own
 * exception with a message that names the argument.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsDistributionCollectorFlowData

data class TESimcardsDuplicateIdSelectionScreenArgs(
    val templateSimcardsDistributionCollectorFlowData: TESimcardsDistributionCollectorFlowData,
) : NavArgs {
    
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TESimcardsDuplicateIdSelectionScreenArgs {
            // The class loader must be set before the value is read so that unparcelling can find
            // the app's own classes.
            bundle.classLoader = TESimcardsDuplicateIdSelectionScreenArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException here. A key that is present but holds
            // null is caught by the elvis check further down.
            require(bundle.containsKey("templateSimcardsDistributionCollectorFlowData")) { "Required argument \"templateSimcardsDistributionCollectorFlowData\" is missing and does not have an android:defaultValue" }
            val templateSimcardsDistributionCollectorFlowData =
                @Suppress("DEPRECATION")
                (if (Parcelable::class.java.isAssignableFrom(TESimcardsDistributionCollectorFlowData::class.java) || Serializable::class.java.isAssignableFrom(TESimcardsDistributionCollectorFlowData::class.java)) {
                    // A value of a different type fails this cast with ClassCastException. A null
                    // value passes the cast and is rejected by the elvis check.
                    bundle["templateSimcardsDistributionCollectorFlowData"] as TESimcardsDistributionCollectorFlowData?
                } else {
                    throw UnsupportedOperationException(TESimcardsDistributionCollectorFlowData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }) ?: throw IllegalArgumentException("Argument \"templateSimcardsDistributionCollectorFlowData\" is marked as non-null but was passed a null value.")
            return TESimcardsDuplicateIdSelectionScreenArgs(templateSimcardsDistributionCollectorFlowData)
        }
    }
}
