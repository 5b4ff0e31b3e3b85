/*
 * Builds the navigation request to the confirmation screen, carrying the flow data in a Bundle
 * under the key "cgPridaTiaFlowData".
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

class ZaldeRenSuccessScreenDirections private constructor() {
    data class ShowConfirmationScreen(
        val cgPridaTiaFlowData: CGPridaTiaFlowData
    ) : NavDirections {
        /**
         * The navigation graph resolves this action id to the destination.
         */
        override val actionId: Int = R.id.showConfirmationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putParcelable("cgPridaTiaFlowData", this.cgPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CGPridaTiaFlowData::class.java)) {
                    result.putSerializable("cgPridaTiaFlowData", this.cgPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(CGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the request typed as NavDirections for passing to navigate.
         */
        fun showConfirmationScreen(cgPridaTiaFlowData: CGPridaTiaFlowData): NavDirections = ShowConfirmationScreen(cgPridaTiaFlowData)
    }
}
