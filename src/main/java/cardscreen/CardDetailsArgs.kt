/*
 * Builds the card details arguments from a navigation Bundle and fails when the instrument key is
 * absent.
 */
package cardscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The card details screen's argument: the instrument to show, under the key "instrument".
 */
@Suppress("DEPRECATION")
data class CardDetailsArgs(
    val instrument: PaymentInstrument?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDetailsArgs {
            // Set before reading, so a Parcelable instrument is unmarshalled with this app's class
            // loader.
            bundle.setClassLoader(CardDetailsArgs::class.java.classLoader)
            // A key present with a null value passes, since instrument is nullable.
            if (!bundle.containsKey("instrument")) {
                throw IllegalArgumentException("Required argument \"instrument\" is missing and does not have an android:defaultValue")
            }
            // Depends only on the instrument type, so every call gets the same result.
            if (!Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)) {
                throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return CardDetailsArgs(bundle.get("instrument") as PaymentInstrument?)
        }
    }
}
