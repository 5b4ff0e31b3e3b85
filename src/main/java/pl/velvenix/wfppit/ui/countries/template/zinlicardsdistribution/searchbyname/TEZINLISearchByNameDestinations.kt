/*
 * Builds the two navigation requests that leave the search screen, each pairing a navigation
 * action id with an argument Bundle that holds the flow data. Both nested classes use the same
 * bundling logic and differ only in actionId. The Bundle is rebuilt on every read of arguments.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * Navigation directions from the search screen. Both carry the flow data under the key
 * "tezinliPridaTiaFlowData".
 */
class TEZINLISearchByNameDestinations {

    /**
     * Target of the document verification action. Being a data class, two instances with equal
     * flow data compare equal.
     */
    data class ShowDocumentVerificationScreen(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData) : NavDirections {

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    // The type check runs on the declared class, not on the instance, so the same
                    // branch is taken on every call. If the class implements both interfaces, the
                    // Parcelable branch wins because it is tested first.
                    Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) -> {
                        putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) -> {
                        putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable)
                    }
                    else -> {
                        // Reached only when the flow data class implements neither interface. The
                        // exception surfaces when arguments is read, not when the direction is
                        // constructed.
                        throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }

        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen
    }

    /**
     * Uses the same bundle layout as ShowDocumentVerificationScreen and differs only in actionId,
     * so a change to one arguments getter should be mirrored in the other.
     */
    data class ShowWelbeViaScreen(val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData) : NavDirections {

        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) -> {
                        putParcelable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java) -> {
                        putSerializable("tezinliPridaTiaFlowData", tezinliPridaTiaFlowData as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }

        override val actionId: Int
            get() = R.id.showWelbeViaScreen
    }

    companion object
}
