/*
 * Rebuilds the confirmation screen's navigation argument from a Bundle. The flow data key must be
 * present, its type must be Parcelable or Serializable, and its value must be non-null. Any failed
 * check throws, so no partial arguments are ever returned.
 */
package app.haiti.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

data class HTConfirmationScreenArgs(val haitiPridaTiaFlowData: HTPridaTiaFlowData) : NavArgs
{
	companion object
	{
		@JvmStatic
		fun fromBundle(bundle: Bundle): HTConfirmationScreenArgs
		{
			// The bundle's class loader is set to this class's loader so the stored flow data
			// object can be read back.
			bundle.classLoader = HTConfirmationScreenArgs::class.java.classLoader
			if(!bundle.containsKey("haitiPridaTiaFlowData"))
			{
				throw IllegalArgumentException("Required argument \"haitiPridaTiaFlowData\" is missing and does "
											   + "not have an android:defaultValue")
			}
			val haitiPridaTiaFlowData = when
			{
				Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) ||
						Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java) ->
					bundle.get("haitiPridaTiaFlowData") as HTPridaTiaFlowData?
				
				else -> throw UnsupportedOperationException(
					HTPridaTiaFlowData::class.java.name
					+ " must implement Parcelable or Serializable or must be an Enum.")
			}
			// A key stored with a null value passes the containsKey check, so null is rejected
			// here.
			if(haitiPridaTiaFlowData == null)
			{
				throw IllegalArgumentException(
					"Argument \"haitiPridaTiaFlowData\" is marked as non-null but was passed a null value.")
			}
			return HTConfirmationScreenArgs(haitiPridaTiaFlowData)
		}
	}
}
