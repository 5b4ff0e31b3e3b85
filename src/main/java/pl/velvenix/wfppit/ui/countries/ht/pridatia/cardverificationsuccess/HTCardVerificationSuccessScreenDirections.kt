/*
 * Describes the navigation action from this screen to the confirmation screen. The action carries
 * the flow data in a Bundle under the same key that fromBundle reads.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

public class HTCardVerificationSuccessScreenDirections private constructor() {
	public companion object {
		public fun showConfirmationScreen(haitiPridaTiaFlowData: HTPridaTiaFlowData):
				NavDirections = ShowConfirmationScreen(haitiPridaTiaFlowData)
	}

	public data class ShowConfirmationScreen(
		public val haitiPridaTiaFlowData: HTPridaTiaFlowData,
	) : NavDirections {
		/**
		 * The nav controller resolves this action id to its destination.
		 */
		public override val actionId: Int = R.id.showConfirmationScreen

		/**
		 * A new Bundle is built on each read.
		 */
		public override val arguments: Bundle
			@Suppress("CheckResult")
			get() {
				val result = Bundle()
				// Parcelable is tested first, so a type that implements both Parcelable and
				// Serializable is stored as Parcelable.
				if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
					result.putParcelable("haitiPridaTiaFlowData",
							this.haitiPridaTiaFlowData as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)
						) {
					result.putSerializable("haitiPridaTiaFlowData",
							this.haitiPridaTiaFlowData as Serializable)
				} else {
					throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				return result
			}
	}
}
