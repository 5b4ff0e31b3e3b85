/*
 * Defines the two navigation actions that leave the search-by-name screen. Each one pairs a fixed
 * action id from R.id with an arguments Bundle that holds the wrapped flow data. The Bundle is
 * built fresh on every read of arguments, so callers get a new instance each time.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import navigation.NavigationAction
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * Holder for the navigation actions leaving the search-by-name screen. Each action carries the
 * flow data under the single key "zimbabwePridaTiaFlowData".
 */
class SearchByNameDestinations {

    /**
     * Being a data class, two actions that hold equal flow data compare equal and share a
     * hashCode.
     */
    data class ShowDocumentVerificationScreen(
        val zimbabwePridaTiaFlowData: ZWPridaTiaFlowData
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs at runtime against the declared class, not the instance.
                // Parcelable is tried first, so a type that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "zimbabwePridaTiaFlowData",
                        this.zimbabwePridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "zimbabwePridaTiaFlowData",
                        this.zimbabwePridaTiaFlowData as Serializable
                    )
                } else {
                    // The exception comes from the arguments getter itself, so the failure shows
                    // only when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(
                        ZWPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ShowWelbeViaScreen(
        val zimbabwePridaTiaFlowData: ZWPridaTiaFlowData
    ) : NavigationAction {
        override val actionId: Int
            get() = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This makes the same Parcelable-then-Serializable choice as
                // ShowDocumentVerificationScreen; only the action id differs between the two
                // actions.
                if (Parcelable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                    result.putParcelable(
                        "zimbabwePridaTiaFlowData",
                        this.zimbabwePridaTiaFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ZWPridaTiaFlowData::class.java)) {
                    result.putSerializable(
                        "zimbabwePridaTiaFlowData",
                        this.zimbabwePridaTiaFlowData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ZWPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object

}
