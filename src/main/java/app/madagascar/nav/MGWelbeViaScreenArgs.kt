/*
 * Reads the Madagascar flow data back out of a navigation Bundle under the same key the direction
 * classes write. fromBundle sets the class loader first. It then throws if the key is absent, if
 * the type is neither Parcelable nor Serializable, or if the stored value is null.
 */
package app.madagascar.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

data class MGWelbeViaScreenArgs(val madagascarPridaTiaFlowData: MGPridaTiaFlowData) : NavArgs
{
	// flowData is a second name for the same constructor value, not a copy.
	val flowData: MGPridaTiaFlowData get() = madagascarPridaTiaFlowData

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MGWelbeViaScreenArgs {
			bundle.classLoader = MGWelbeViaScreenArgs::class.java.classLoader
			if (!bundle.containsKey("madagascarPridaTiaFlowData")) {
				throw IllegalArgumentException("Required argument \"madagascarPridaTiaFlowData\" is missing and does "+"not have an android:defaultValue")
			}
			val madagascarPridaTiaFlowData = when {
				Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java) ||
						Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java) ->
					bundle.get("madagascarPridaTiaFlowData") as MGPridaTiaFlowData?
				else -> throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
			}
			if (madagascarPridaTiaFlowData == null) {
				throw IllegalArgumentException("Argument \"madagascarPridaTiaFlowData\" is marked as non-null but was passed a null value.")
			}
			return MGWelbeViaScreenArgs(madagascarPridaTiaFlowData)
		}
	}
}
