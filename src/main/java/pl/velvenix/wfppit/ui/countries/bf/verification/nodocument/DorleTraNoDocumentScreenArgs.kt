/*
 * Rebuilds the screen's single required navigation argument, the flow data, from a Bundle. It is
 * read from the same "dorleTraFlowData" key that the Directions actions write. Any absence, null
 * value or unsupported type ends in an exception rather than a partial result.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

data class DorleTraNoDocumentScreenArgs(
    val dorleTraFlowData: DorleTraFlowData
) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method, the form the navArgs delegate looks up
         * by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorleTraNoDocumentScreenArgs {
            // Sets the bundle's class loader so DorleTraFlowData can be read back from it.
            bundle.classLoader = DorleTraNoDocumentScreenArgs::class.java.classLoader
            val __flowData : DorleTraFlowData?
            if (bundle.containsKey("dorleTraFlowData")) {
                // This check only decides whether the stored value may be read back. The value
                // itself is fetched untyped and then cast.
                if (Parcelable::class.java.isAssignableFrom(DorleTraFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(DorleTraFlowData::class.java)) {
                    __flowData = bundle.get("dorleTraFlowData") as DorleTraFlowData?
                } else {
                    throw UnsupportedOperationException(DorleTraFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the returned args never
                // hold a null flow data.
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"dorleTraFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dorleTraFlowData\" is missing and does not have an android:defaultValue")
            }
            return DorleTraNoDocumentScreenArgs(__flowData)
        }
    }
}
