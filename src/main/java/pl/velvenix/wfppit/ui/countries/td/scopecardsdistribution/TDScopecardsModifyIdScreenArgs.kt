/*
 * Reads the required operationType navigation argument from a Bundle and wraps it. It throws
 * instead of returning a partial object when the argument is absent, null or of an unsupported
 * kind.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class TDScopecardsModifyIdScreenArgs(val operationType: TDScopecardsModifyIdOperationType
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TDScopecardsModifyIdScreenArgs {
            // The class loader is set so that Parcelable or Serializable values of app classes can
            // be unpacked from the bundle.
            bundle.classLoader = TDScopecardsModifyIdScreenArgs::class.java.classLoader
            val __operationType : TDScopecardsModifyIdOperationType?
            if (bundle.containsKey("operationType")) {
                // The check is on the declared type, so it either passes on every call or fails on
                // every call with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TDScopecardsModifyIdOperationType::class.java) || Serializable::class.java.isAssignableFrom(TDScopecardsModifyIdOperationType::class.java)) {
                    __operationType = bundle.get("operationType") as TDScopecardsModifyIdOperationType?
                } else {
                    throw UnsupportedOperationException(TDScopecardsModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            return TDScopecardsModifyIdScreenArgs(__operationType)
        }
    }
}
