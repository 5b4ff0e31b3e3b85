/*
 * Builds the navigation action from the card-check success screen to the confirmation screen. It
 * packs the flow data into an argument bundle under one fixed key.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import java.io.Serializable

/**
 * The private constructor means this holder is never created; callers build ShowConfirmationScreen
 * directly.
 */
class CardVerificationSuccessDirections private constructor() {
    data class ShowConfirmationScreen(
        val bfPridaTiaFlowData: BFPridaTiaFlowData
    ) : NavDirections {
        override val actionId = R.id.showConfirmationScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type test runs every time arguments is read, and it checks Parcelable first.
                // A type that implements both interfaces is therefore stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "bfPridaTiaFlowData",
                        this.bfPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "bfPridaTiaFlowData",
                        this.bfPridaTiaFlowData as Serializable
                    )
                } else {
                    // Reached only when the flow data type implements neither interface. Reading
                    // arguments then throws instead of returning a bundle without the value.
                    throw UnsupportedOperationException(
                        BFPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
