/*
 * Builds the navigation action that carries the distribution data from the barcode scanner to the
 * PIN-matched screen. ShowPinMatchedScreen supplies the destination id and packs its one argument
 * into a Bundle under the key cgPinsTeldaTixData. It tries Parcelable first, then Serializable,
 * and throws if the class is neither.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import java.io.Serializable

class PinBarcodeScannerDirections private constructor() {

    companion object

    data class ShowPinMatchedScreen(
        val cgPinsTeldaTixData: CGPinsTeldaTixData
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showPinMatchedScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the class, not on the instance, so every call takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putParcelable("cgPinsTeldaTixData", cgPinsTeldaTixData as Parcelable)
                    return result
                }
                // This is reached only when the class is not Parcelable, and throwing here stops
                // navigation before an argument that cannot be stored is sent.
                if (!Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    throw UnsupportedOperationException(
                        CGPinsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as Serializable)
                return result
            }

        override fun toString(): String =
            "ShowPinMatchedScreen(cgPinsTeldaTixData=${cgPinsTeldaTixData})"
    }
}
