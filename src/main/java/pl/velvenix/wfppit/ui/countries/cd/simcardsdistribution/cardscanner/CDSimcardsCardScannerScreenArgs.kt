/*
 * Rebuilds the scanner screen's navigation arguments from a Bundle, which must hold the TeldaTix
 * data under the key cdSimcardsTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

internal data class CDSimcardsCardScannerScreenArgs(val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData) : NavArgs {
	companion object {
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun fromBundle(bundle: Bundle): CDSimcardsCardScannerScreenArgs {
			// The class loader is set so the bundle can unparcel CDSimcardsTeldaTixData
			// from this module's classes.
			bundle.classLoader = CDSimcardsCardScannerScreenArgs::class.java.classLoader
			// A missing key, a type that is neither Parcelable nor Serializable, or a stored null
			// each throw an exception, because no default value exists.
			if (!bundle.containsKey("cdSimcardsTeldaTixData")) {
				throw IllegalArgumentException("Required argument \"cdSimcardsTeldaTixData\" is missing and does not have an android:defaultValue")
			}
			if (!Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)
				&& !Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)
			) {
				throw UnsupportedOperationException(CDSimcardsTeldaTixData::class.java.name
					+ " must implement Parcelable or Serializable or must be an Enum.")
			}
			// The cast throws ClassCastException if the key holds another type; a null value
			// becomes an IllegalArgumentException.
			val flowData = bundle.get("cdSimcardsTeldaTixData") as CDSimcardsTeldaTixData?
				?: throw IllegalArgumentException("Argument \"cdSimcardsTeldaTixData\" is marked as non-null but was passed a null value.")

			return CDSimcardsCardScannerScreenArgs(flowData)
		}
	}
}
