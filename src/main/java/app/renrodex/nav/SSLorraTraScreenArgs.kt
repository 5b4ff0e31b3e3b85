/*
 * Reads the two required arguments of the SSLorraTra screen, the flow data and the operation type,
 * back out of a navigation bundle. fromBundle checks each key in turn. A missing key, a null value
 * or a type that is neither Parcelable nor Serializable throws, so a returned instance always
 * holds both values. The keys "ssPridaTiaFlowData" and "operationType" must match the ones the
 * sender put in the bundle.
 */
package app.renrodex.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

data class SSLorraTraScreenArgs(
    val ssPridaTiaFlowData: SSPridaTiaFlowData,
    val operationType: SSLorraTraOperationType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SSLorraTraScreenArgs {
            // The class loader is set first so that custom Parcelable or Serializable values can
            // be unmarshalled when they are read.
            bundle.classLoader = SSLorraTraScreenArgs::class.java.classLoader
            val __ssPridaTiaFlowData : SSPridaTiaFlowData?
            if (bundle.containsKey("ssPridaTiaFlowData")) {
                // Both storage paths are read with the generic get plus a cast, so a value stored
                // either way comes back the same.
                if (Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
                    // The cast is nullable, so a stored null passes here and is rejected by the
                    // check below, while a value of another type throws ClassCastException.
                    @Suppress("UNCHECKED_CAST")
                    __ssPridaTiaFlowData =
                            bundle.get("ssPridaTiaFlowData") as SSPridaTiaFlowData?

                } else { throw UnsupportedOperationException(
                    "${SSPridaTiaFlowData::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )}
                if (__ssPridaTiaFlowData == null) {
                    throw IllegalArgumentException(
                        "Argument \"ssPridaTiaFlowData\" is marked as non-null but was passed a null value."
                    )
                }
            } else { throw IllegalArgumentException(
                "Required argument \"ssPridaTiaFlowData\" is missing and does not have an android:defaultValue"
            ) }

            // The operation type goes through the same three checks as the flow data, and the
            // first failure stops the read.
            val __operationType : SSLorraTraOperationType?
            if (bundle.containsKey("operationType")) {
                if (Parcelable::class.java.isAssignableFrom(SSLorraTraOperationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SSLorraTraOperationType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __operationType = bundle.get("operationType") as SSLorraTraOperationType?

                } else { throw UnsupportedOperationException(
                    "${SSLorraTraOperationType::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
                }
                if (__operationType == null) {
                    throw IllegalArgumentException(
                        "Argument \"operationType\" is marked as non-null but was passed a null value."
                    )
                }
            } else { throw IllegalArgumentException(
                "Required argument \"operationType\" is missing and does not have an android:defaultValue"
            ) }

            // Both locals smart-cast to non-null here because every null path above throws.
            return SSLorraTraScreenArgs(__ssPridaTiaFlowData,
                __operationType)
        }
    }
}
