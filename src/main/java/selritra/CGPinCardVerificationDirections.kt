/*
 * Builds the navigation action to the card scanner screen, packing the pin data into a Bundle
 * under the same key that CGPinCardVerificationScreenArgs.fromBundle reads.
 */
package selritra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * The private constructor keeps this class from being instantiated outside itself; it serves only
 * as a namespace.
 */
class CGPinCardVerificationDirections private constructor() {
    companion object

    data class ShowCardScannerScreen(
        val cgPinsTeldaTixData: CGPinsTeldaTixData
    ) : NavDirections {
        override val actionId = R.id.showCardScannerScreen
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable; a type that is neither makes reading
                // arguments throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putParcelable("cgPinsTeldaTixData", this.cgPinsTeldaTixData as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
                    result.putSerializable("cgPinsTeldaTixData",
                        this.cgPinsTeldaTixData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
