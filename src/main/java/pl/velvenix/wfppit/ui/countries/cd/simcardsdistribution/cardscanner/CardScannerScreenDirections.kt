/*
 * Builds the navigation action to the verification success screen and puts the TeldaTix data into
 * its argument Bundle under cdSimcardsTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

/**
 * Cannot be instantiated; it only groups the direction types.
 */
internal class CardScannerScreenDirections private constructor() {
	data class ShowVerificationSuccessScreen(val cdSimcardsTeldaTixData: CDSimcardsTeldaTixData) : NavDirections {
		override val actionId = R.id.showVerificationSuccessScreen

		override val arguments: Bundle
			get() {
				val result = Bundle()
				// Parcelable is checked first, so a type that implements both interfaces is stored
				// as a Parcelable; a type that implements neither throws when arguments is read.
				if (Parcelable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
					result.putParcelable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(CDSimcardsTeldaTixData::class.java)) {
					result.putSerializable("cdSimcardsTeldaTixData", cdSimcardsTeldaTixData as Serializable)
				} else {
					throw UnsupportedOperationException(CDSimcardsTeldaTixData::class.java.name
						+ " must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}

	companion object
}
