/*
 * Builds the navigation actions that leave the witness screen, each pairing an action id with an
 * argument Bundle. Both actions store the flow data under the key "mozambiquePridaTiaFlowData",
 * the same key MZDravoDorScreenArgs.fromBundle reads. The scanner action also adds the witness
 * index.
 */
package ir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * The private constructor means the class is never instantiated and only groups the nested action
 * types.
 */
class MZDravoDorDirections private constructor() {
    data class ShowMZCardVerificationScreen(
        val mozambiquePridaTiaFlowData: MZPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showMZCardVerificationScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Parcelable wins when the flow data class implements both interfaces. The check
                // runs on the class each time arguments is read, and a class with neither
                // interface ends in the exception below.
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    bundle.putParcelable("mozambiquePridaTiaFlowData", this.mozambiquePridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    bundle.putSerializable("mozambiquePridaTiaFlowData", this.mozambiquePridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MZPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    data class ShowMZWitnessDocumentScannerScreen(
        val mozambiquePridaTiaFlowData: MZPridaTiaFlowData,
        val witnessIndex: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showMZWitnessDocumentScannerScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    bundle.putParcelable("mozambiquePridaTiaFlowData", this.mozambiquePridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    bundle.putSerializable("mozambiquePridaTiaFlowData", this.mozambiquePridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(MZPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The index is stored under "witnessIndex" next to the flow data, and no range
                // check is made here.
                bundle.putInt("witnessIndex", this.witnessIndex)
                return bundle
            }
    }

    companion object

}
