/*
 * Rebuilds the PELorraTra screen's navigation arguments from a Bundle by reading two required
 * values under fixed keys. For each key, fromBundle first checks that the declared type can be
 * stored in a Bundle, then casts the stored value. A missing key or a null value throws
 * IllegalArgumentException, so the sender must put both keys, as PEPridaTiaDirections does for the
 * flow data.
 */
package pe.lorratra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PELorraTraOperationType
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import java.io.Serializable

data class PELorraTraScreenArgs(
    val pePridaTiaFlowData: PEPridaTiaFlowData,
    val operationType: PELorraTraOperationType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PELorraTraScreenArgs {
            // Sets the class loader so the app's own Parcelable or Serializable classes can be
            // unmarshalled when bundle.get reads them.
            bundle.classLoader = PELorraTraScreenArgs::class.java.classLoader
            val __pePridaTiaFlowData : PEPridaTiaFlowData
            if (bundle.containsKey("pePridaTiaFlowData")) {
                // The check is on the class itself, not the value, so if the type supports neither
                // form it fails for every bundle before anything is read.
                if (!Parcelable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java) &&
                        !Serializable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                    throw UnsupportedOperationException(PEPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast to a nullable type lets a stored null reach the elvis throw, while a
                // value of another type throws ClassCastException instead.
                __pePridaTiaFlowData =
                        bundle.get("pePridaTiaFlowData") as PEPridaTiaFlowData? ?:
                                throw IllegalArgumentException("Argument \"pePridaTiaFlowData\" is" +
                                        " marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pePridaTiaFlowData\" is" +
                        " missing and does not have an android:defaultValue")
            }
            val __operationType : PELorraTraOperationType
            if (bundle.containsKey("operationType")) {
                if (!Parcelable::class.java.isAssignableFrom(PELorraTraOperationType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(PELorraTraOperationType::class.java)) {
                    throw UnsupportedOperationException(PELorraTraOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Follows the same rules as the flow data: a stored null throws
                // IllegalArgumentException and a value of the wrong type throws
                // ClassCastException.
                __operationType = bundle.get("operationType") as PELorraTraOperationType? ?:
                throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but" +
                        " was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and" +
                        " does not have an android:defaultValue")
            }
            // Reached only when both values were read; because the flow data is read first, a
            // bundle missing both keys reports the flow data.
            return PELorraTraScreenArgs(__pePridaTiaFlowData, __operationType)
        }
    }
}
