/*
 * Navigation arguments for the simcards confirmation screen, carrying one required flow data
 * object. fromBundle rebuilds them from a Bundle and throws rather than returning partial
 * arguments.
 */
package app.simcards

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

data class TDSimcardsConfirmationScreenArgs(
    val chadSimcardsTeldaTixData: TDSimcardsTeldaTixData
) : androidx.navigation.NavArgs {
    /**
     * flowData returns the same object as chadSimcardsTeldaTixData.
     */
    val flowData: TDSimcardsTeldaTixData get() = chadSimcardsTeldaTixData

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TDSimcardsConfirmationScreenArgs {
            // The bundle needs this class's loader to unparcel the custom data type.
            bundle.setClassLoader(TDSimcardsConfirmationScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("chadSimcardsTeldaTixData")) {
                // A missing key throws here, before any type or null check.
                throw IllegalArgumentException("Required argument \"chadSimcardsTeldaTixData\" is missing and does not have an android:defaultValue")
            }
            // This runtime check throws UnsupportedOperationException if the data type is neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)
            ) {
                throw UnsupportedOperationException(
                    TDSimcardsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null fails separately here; a value of another type
            // fails at the cast with ClassCastException.
            @Suppress("DEPRECATION")
            val chadSimcardsTeldaTixData =
                bundle.get("chadSimcardsTeldaTixData") as TDSimcardsTeldaTixData?
                    ?: throw IllegalArgumentException("Argument \"chadSimcardsTeldaTixData\" is marked as non-null but was passed a null value.")
            return TDSimcardsConfirmationScreenArgs(chadSimcardsTeldaTixData)
        }
    }
}
