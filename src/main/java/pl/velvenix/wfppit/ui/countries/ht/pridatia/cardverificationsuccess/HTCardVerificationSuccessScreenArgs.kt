/*
 * Reads this screen's one required navigation argument, the flow data, back out of a Bundle. A
 * missing key or a null value is rejected with IllegalArgumentException. A flow data type that is
 * neither Parcelable nor Serializable fails with UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

public data class HTCardVerificationSuccessScreenArgs(
	public val haitiPridaTiaFlowData: HTPridaTiaFlowData,
) : NavArgs {
	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): HTCardVerificationSuccessScreenArgs {
			// The Bundle needs a class loader that can see the app's classes to rebuild the flow
			// data object.
			bundle.setClassLoader(HTCardVerificationSuccessScreenArgs::class.java.classLoader)
			val __haitiPridaTiaFlowData : HTPridaTiaFlowData?
			if (bundle.containsKey("haitiPridaTiaFlowData")) {
				// The check is on the declared class, not on the stored value, so it gives the
				// same answer on every call.
				if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)
						|| Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
					// The cast accepts null, so the null case is caught by the explicit check
					// below rather than by the cast.
					__haitiPridaTiaFlowData =
							bundle.get("haitiPridaTiaFlowData") as
							HTPridaTiaFlowData?
					if (__haitiPridaTiaFlowData == null) {
						throw IllegalArgumentException("Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// The key must be present, because there is no default value to fall back on.
				throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does not have an android:defaultValue")
			}
			return HTCardVerificationSuccessScreenArgs(__haitiPridaTiaFlowData)
		}
	}
}
