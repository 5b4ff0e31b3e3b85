/*
 * Defines the two navigation actions that lead away from the document photo match screen, each
 * carrying the verification flow data forward. Each action packs that data into a Bundle under the
 * same key, and only its action id differs.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class DocumentPhotoMatchScreenDirections  {

    data class ShowConfirmationScreen(
        val templateVerificationFlowData: TEVerificationFlowData
    ) : NavDirections {

        /**
         * A new Bundle is built on every read. Parcelable wins if the type implements both
         * interfaces. The check is made on the declared class rather than the instance, so every
         * instance takes the same branch, and a type implementing neither interface throws on
         * every access.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putParcelable("templateVerificationFlowData", this.templateVerificationFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putSerializable("templateVerificationFlowData", this.templateVerificationFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Tells the navigator which graph action to follow; the arguments above travel with it.
         */
        override val actionId: Int get() {
            return R.id.showConfirmationScreen
        }
    }

    /**
     * Packs its Bundle the same way as ShowConfirmationScreen, and only the target action differs.
     */
    data class ShowSimSendCodeScreen(
        val templateVerificationFlowData: TEVerificationFlowData
    ) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putParcelable("templateVerificationFlowData", this.templateVerificationFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
                result.putSerializable("templateVerificationFlowData", this.templateVerificationFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int get() {
            return R.id.showSimSendCodeScreen
        }
    }

    companion object
}
