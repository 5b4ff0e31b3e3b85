/*
 * Rebuilds the screen's arguments from a navigation Bundle. It reads the key that
 * PinDravoDorDirections writes and rejects a Bundle that cannot supply a non-null value.
 */
package app.sync3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData
import java.io.Serializable

/**
 * Navigation arguments carrying the flow data under the key "cgPinsTeldaTixData".
 */
data class PinDravoDorScreenArgs(val cgPinsTeldaTixData: CGPinsTeldaTixData) : NavArgs {
    /**
     * An alias of cgPinsTeldaTixData; both return the same object.
     */
    val flowData get() = cgPinsTeldaTixData

    override fun toString(): String = "CGPinDravoDorScreenArgs(cgPinsTeldaTixData=$cgPinsTeldaTixData)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinDravoDorScreenArgs {
            // Uses this class's loader so the Bundle can unmarshal the app's flow data type.
            bundle.classLoader = PinDravoDorScreenArgs::class.java.classLoader
            // Checks run in order. A missing key throws IllegalArgumentException. A type that is
            // neither Parcelable nor Serializable throws UnsupportedOperationException. A present
            // key holding null throws IllegalArgumentException.
            return PinDravoDorScreenArgs(when {
                        !bundle.containsKey("cgPinsTeldaTixData") -> throw IllegalArgumentException("Required argument \"cgPinsTeldaTixData\" is missing and does not have an android:defaultValue")
                        !Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) &&
                                !Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java) ->
                            throw UnsupportedOperationException(CGPinsTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        else -> bundle["cgPinsTeldaTixData"] as CGPinsTeldaTixData?
                                ?: throw IllegalArgumentException("Argument \"cgPinsTeldaTixData\" is marked as non-null but was passed a null value.")
                    })
        }
    }
}
