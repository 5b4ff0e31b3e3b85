/*
 * Holds the one required navigation argument, operationType, and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader before reading so the stored value can be restored. It
 * then throws when the key is missing, when the type is neither Parcelable nor Serializable, or
 * when the stored value is null.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CDModifyIdScreenArgs(
    val operationType: CDModifyIdOperationType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CDModifyIdScreenArgs {
            bundle.classLoader = CDModifyIdScreenArgs::class.java.classLoader
            val __operationType : CDModifyIdOperationType?
            if (bundle.containsKey("operationType")) {
                // The check runs on the class, not the value. An enum class passes because Java
                // enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CDModifyIdOperationType::class.java)) {
                    __operationType = bundle.get("operationType") as CDModifyIdOperationType?
                } else {
                    throw UnsupportedOperationException(CDModifyIdOperationType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__operationType == null) {
                    throw IllegalArgumentException("Argument \"operationType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationType\" is missing and does not have an android:defaultValue")
            }
            return CDModifyIdScreenArgs(__operationType)
        }
    }
}
