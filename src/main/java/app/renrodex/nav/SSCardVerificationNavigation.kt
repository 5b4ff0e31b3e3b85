/*
 * Defines the navigation action that opens the card verification screen with a required
 * SSPridaTiaFlowData. The navigation controller reads the destination from actionId and the bundle
 * from arguments, where the data is stored under "ssPridaTiaFlowData".
 */
package app.renrodex.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData

class SSCardVerificationNavigation private constructor() {
    data class ShowCardVerificationScreenAction(
        val ssPridaTiaFlowData: SSPridaTiaFlowData
    ) :
        NavDirections {
        override val actionId: Int
            get() = R.id.showCardVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins over Serializable when the data class implements both; a plain
                // cast is enough because the property is non-null.
                if (Parcelable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
                    result.putParcelable("ssPridaTiaFlowData", this.ssPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SSPridaTiaFlowData::class.java)) {
                    result.putSerializable("ssPridaTiaFlowData", this.ssPridaTiaFlowData as Serializable)
                } else {
                    // A data type implementing neither interface makes every read of arguments
                    // throw.
                    throw UnsupportedOperationException(SSPridaTiaFlowData::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun toString(): String =
            "ShowCardVerificationScreen(ssPridaTiaFlowData=$ssPridaTiaFlowData)"
    }

    companion object
}
