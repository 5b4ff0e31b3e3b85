/*
 * Navigation actions that leave the search-by-name screen, each carrying the same
 * HTPridaTiaFlowData to one of two destinations. Each class pairs a fixed action id with a Bundle
 * that is rebuilt every time arguments is read. Both store the flow data under the key
 * "haitiPridaTiaFlowData", so the receiving screen must read that exact key.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

class SearchByNameDestinations {
    companion object

    data class ShowDocumentVerificationScreen(
        val haitiPridaTiaFlowData: HTPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int
            get() {
                return R.id.showDocumentVerificationScreen
            }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the instance, so the chosen branch
                // is the same for every call. Parcelable is tested first, so a type that
                // implements both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "haitiPridaTiaFlowData",
                        this.haitiPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "haitiPridaTiaFlowData",
                        this.haitiPridaTiaFlowData as Serializable
                    )
                } else {
                    // This is reached only if the flow data type implements neither interface. The
                    // exception is thrown when arguments is read during navigation, not when the
                    // direction object is built.
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ShowWelbeViaScreen(
        val haitiPridaTiaFlowData: HTPridaTiaFlowData,
    ) : NavDirections {
        override val actionId: Int
            get() {
                return R.id.showWelbeViaScreen
            }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same branching and key as ShowDocumentVerificationScreen, so a
                // change to one should be mirrored in the other.
                if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "haitiPridaTiaFlowData",
                        this.haitiPridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "haitiPridaTiaFlowData",
                        this.haitiPridaTiaFlowData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        HTPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
