/*
 * Describes the move from the success screen to the confirmation screen. ShowConfirmationScreen
 * pairs the action ID with a Bundle that holds the flow data under the key
 * templateGalroViaTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import java.io.Serializable

class TEGalroViaVerificationSuccessScreenDirections private constructor() {

    data class ShowConfirmationScreen(
        val templateGalroViaTeldaTixData: TEGalroViaTeldaTixData
    ) : NavDirections {
        override val actionId: Int = R.id.showConfirmationScreen

        /**
         * Built anew on each read. Parcelable is tried first, so a type that is both Parcelable
         * and Serializable goes in with putParcelable, and one that is neither throws.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java) -> {
                        putParcelable("templateGalroViaTeldaTixData", templateGalroViaTeldaTixData as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java) -> {
                        putSerializable("templateGalroViaTeldaTixData", templateGalroViaTeldaTixData as Serializable)
                    }
                    else -> throw UnsupportedOperationException("${TEGalroViaTeldaTixData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object
}
