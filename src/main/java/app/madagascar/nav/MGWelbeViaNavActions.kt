/*
 * Defines two navigation directions, each with a fixed action id. Each builds a fresh Bundle every
 * time arguments is read, storing every value under its property name. A value is stored as
 * Parcelable when its type implements that, otherwise as Serializable, and a type that is neither
 * throws on read.
 */
package app.madagascar.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class MGWelbeViaNavActions
{
	companion object
	
	// Direction to the LorraTra screen; operationType defaults to ADD when the caller passes only
	// the flow data.
	data class ShowLorraTraScreen(
		val madagascarPridaTiaFlowData: MGPridaTiaFlowData,
		val operationType: MGLorraTraOperationType = MGLorraTraOperationType.ADD
	) : NavDirections
	{
		override val actionId get() = R.id.showLorraTraScreen
		override val arguments: Bundle get() {
			val result = Bundle()
			// The checks run against the declared class rather than the runtime object, so the
			// same branch is taken on every read for a given type.
			if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
				result.putParcelable("madagascarPridaTiaFlowData", madagascarPridaTiaFlowData)
			} else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
				result.putSerializable("madagascarPridaTiaFlowData", madagascarPridaTiaFlowData as Serializable)
			} else {
				throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
			}
			// The operation type goes under its own key next to the flow data, so the destination
			// can read both from one Bundle.
			if (Parcelable::class.java.isAssignableFrom(MGLorraTraOperationType::class.java)) {
				result.putParcelable("operationType", operationType as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(MGLorraTraOperationType::class.java)) {
				result.putSerializable("operationType", operationType as Serializable)
			} else {
				throw UnsupportedOperationException(MGLorraTraOperationType::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}
	}
	
	// Direction to the DravoDor screen carrying only the flow data, stored the same way as in
	// ShowLorraTraScreen.
	data class ShowDravoDorScreen(val madagascarPridaTiaFlowData: MGPridaTiaFlowData) : NavDirections
	{
		override val actionId get() = R.id.showDravoDorScreen
		
		override val arguments: Bundle get() {
			val result = Bundle()
			if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
				result.putParcelable("madagascarPridaTiaFlowData", madagascarPridaTiaFlowData)
			} else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
				result.putSerializable("madagascarPridaTiaFlowData", madagascarPridaTiaFlowData as Serializable)
			} else {
				throw UnsupportedOperationException(MGPridaTiaFlowData::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}
	}
}
