package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBCardVerificationSuccessScreenDirections {

    data class ShowConfirmationScreen(val lbPridaTiaFlowData: LBPridaTiaFlowData) : NavDirections {

        override val actionId: Int
            get() = R.id.showConfirmationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on the declared class LBPridaTiaFlowData, not on the
                // runtime value. Parcelable is checked first, so a type implementing both
                // interfaces is stored as a Parcelable under the same key.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData", lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData", lbPridaTiaFlowData as Serializable)
                } else {
                    // Reached only when the flow data type implements neither interface. The
                    // failure shows up when the arguments are read during navigation, not when
                    // this object is built.
                    throw UnsupportedOperationException(
                        LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
