/*
 * Supplies NavDirections for the Chad document scanner destination. The arguments bundle is
 * rebuilt on every read, and all instances compare equal and hash to 0, so they act as a single
 * key.
 */
package app.chad.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.TDSimcardsTeldaTixData

class ChadNavigationKeys {
	companion object

	// The argument is not used; the flow data passed on is always null.
	class ShowChadDocumentScannerScreen(@Suppress("UNUSED_PARAMETER") flags: Int) : NavDirections {
		override val actionId: Int = R.id.showChadDocumentScannerScreen

		override val arguments: Bundle
			get() {
				val bundle = Bundle()
				// The null value goes in with putParcelable when the flow-data type implements
				// Parcelable, and otherwise with putSerializable; if the type is neither, the
				// bundle stays empty.
				if (Parcelable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
					bundle.putParcelable("chadSimcardsTeldaTixData", null)
					return bundle
				}
				if (Serializable::class.java.isAssignableFrom(TDSimcardsTeldaTixData::class.java)) {
					bundle.putSerializable("chadSimcardsTeldaTixData", null)
				}
				return bundle
			}

		override fun equals(other: Any?): Boolean = this === other || other is ShowChadDocumentScannerScreen

		override fun hashCode(): Int = 0

		override fun toString(): String = "ShowChadDocumentScannerScreen(chadSimcardsTeldaTixData=null)"
	}
}
