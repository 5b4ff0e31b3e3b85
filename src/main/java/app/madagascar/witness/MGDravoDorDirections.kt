/*
 * Builds the navigation action from the add witness screen to the card verification screen.
 * Callers go through the companion factory, which returns the private ShowCardVerificationScreen
 * typed only as NavDirections. Its arguments getter creates a new Bundle on each read. It writes
 * the flow data under madagascarPridaTiaFlowData, as Parcelable when possible, otherwise as
 * Serializable.
 */
package app.madagascar.witness

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Directions for Madagascar add witness screen
 */
class MGDravoDorDirections private constructor() {

    companion object {
        /**
         * This is the only way to obtain this action outside the class, because the data class is
         * private.
         */
        fun showCardVerificationScreen(madagascarPridaTiaFlowData: MGPridaTiaFlowData): NavDirections =
            ShowCardVerificationScreen(madagascarPridaTiaFlowData)
    }

    private data class ShowCardVerificationScreen(
        private val madagascarPridaTiaFlowData: MGPridaTiaFlowData
    ) : NavDirections {
        /**
         * The graph must define an action with this generated id for navigate to resolve it.
         */
        override val actionId: Int get() = R.id.showCardVerificationScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable wins when the type implements both; MGDravoDorScreenArgs.fromBundle
            // reads either form from the same key.
            if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                result.putParcelable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                result.putSerializable("madagascarPridaTiaFlowData", this.madagascarPridaTiaFlowData as Serializable)
            } else {
                // This is a class-level check, so if the type is neither Parcelable nor
                // Serializable, every read of arguments throws.
                throw UnsupportedOperationException(
                    MGPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
