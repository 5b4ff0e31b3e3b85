/*
 * Defines two navigation directions out of the PE search-by-name screen, and each one carries the
 * same PEPridaTiaFlowData to its destination action. Both build their argument Bundle in the same
 * way. Every read of arguments creates a new Bundle and stores the flow data under the key
 * "pePridaTiaFlowData". The data goes in as a Parcelable when the class implements Parcelable, and
 * as a Serializable otherwise, so the receiving screen must read that key.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

class SearchByNameNavigation {
    data class ShowDocumentVerificationScreen(val pePridaTiaFlowData: PEPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showDocumentVerificationScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check looks at the declared class, not at the runtime object, so every
                // instance takes the same branch. Parcelable wins if the class implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                    bundle.putParcelable("pePridaTiaFlowData", pePridaTiaFlowData as Parcelable)
                    return bundle
                }
                // Code reaches this point only when the class is not Parcelable. If it is not
                // Serializable either, reading arguments throws instead of returning a Bundle.
                if (!Serializable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                    throw UnsupportedOperationException(
                        PEPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("pePridaTiaFlowData", pePridaTiaFlowData as Serializable)
                return bundle
            }
    }

    /**
     * Handles its argument exactly as ShowDocumentVerificationScreen does, and only the action id
     * differs.
     */
    data class ShowWelbeViaScreen(val pePridaTiaFlowData: PEPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showWelbeViaScreen

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                    bundle.putParcelable("pePridaTiaFlowData", pePridaTiaFlowData as Parcelable)
                    return bundle
                }
                if (!Serializable::class.java.isAssignableFrom(PEPridaTiaFlowData::class.java)) {
                    throw UnsupportedOperationException(
                        PEPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("pePridaTiaFlowData", pePridaTiaFlowData as Serializable)
                return bundle
            }
    }

    companion object {}
}
