/*
 * Rebuilds the screen argument from a Bundle stored under the key that DravoDorScreenDirections
 * writes. A missing key throws an exception instead of returning an object. So does a class that
 * is neither Parcelable nor Serializable, or a stored null.
 */
package simcards.witness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData

data class TESimcardsDravoDorScreenArgs(
    val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TESimcardsDravoDorScreenArgs {
            // The class loader is set before any read so that a parcelled value of this package's
            // types can be unmarshalled from the bundle.
            bundle.classLoader = TESimcardsDravoDorScreenArgs::class.java.classLoader
            if (bundle.containsKey("templateSimcardsTeldaTixData") == false) {
                throw IllegalArgumentException("Required argument \"templateSimcardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            val templateSimcardsTeldaTixData = if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
                bundle.get("templateSimcardsTeldaTixData") as TESimcardsTeldaTixData?
            } else {
                throw UnsupportedOperationException(TESimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here.
            return TESimcardsDravoDorScreenArgs(templateSimcardsTeldaTixData ?: throw IllegalArgumentException("Argument \"templateSimcardsTeldaTixData\" is marked as non-null but was passed a null value."))
        }
    }
}
