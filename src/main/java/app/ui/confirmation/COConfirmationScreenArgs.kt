/*
 * Holds the navigation arguments of a screen whose one required value is a COPridaTiaFlowData.
 * fromBundle rebuilds them from a Bundle, either returning the arguments or throwing when the
 * bundle cannot supply a usable value.
 */
package app.ui.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData

data class COConfirmationScreenArgs(val coPridaTiaFlowData: COPridaTiaFlowData) :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): COConfirmationScreenArgs {
            // Sets the bundle's class loader to the app's own before reading, so the stored
            // parcelable or serializable object can be rebuilt with the app's classes.
            bundle.classLoader = COConfirmationScreenArgs::class.java.classLoader
            if (bundle.containsKey("coPridaTiaFlowData")) {
                // Reading goes ahead only when the type can travel in a Bundle; otherwise the
                // unsupported-operation branch below is taken.
                if (Parcelable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(COPridaTiaFlowData::class.java)) {
                    val coPridaTiaFlowData = bundle.get("coPridaTiaFlowData") as COPridaTiaFlowData?
                    if (coPridaTiaFlowData == null) {
                        throw IllegalArgumentException("Argument \"coPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                    } else {
                        return COConfirmationScreenArgs(coPridaTiaFlowData)
                    }
                } else {
                    throw UnsupportedOperationException(COPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
