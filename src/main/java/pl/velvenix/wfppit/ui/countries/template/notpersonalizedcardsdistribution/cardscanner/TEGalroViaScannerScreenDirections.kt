/*
 * Builds the one navigation action shown leaving the scanner screen, to the verification success
 * screen, carrying the flow data. The outer class cannot be constructed and the action class is
 * private, so the companion's factory is the only way to get the directions.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import java.io.Serializable

class TEGalroViaScannerScreenDirections private constructor() {

    private data class ShowVerificationSuccessScreen(
        val templateSolteTiaCardTeldaTixData: TEGalroViaTeldaTixData,
    ) : NavDirections {
        override val actionId: Int get() = R.id.showVerificationSuccessScreen

        /**
         * Built afresh on each read; the flow data goes under the key
         * templateSolteTiaCardTeldaTixData, which the destination must read under that name.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                result.putParcelable("templateSolteTiaCardTeldaTixData", this.templateSolteTiaCardTeldaTixData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                result.putSerializable("templateSolteTiaCardTeldaTixData", this.templateSolteTiaCardTeldaTixData as Serializable)
            } else {
                throw UnsupportedOperationException(TEGalroViaTeldaTixData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {

        @JvmStatic
        fun showVerificationSuccessScreen(
            templateSolteTiaCardTeldaTixData: TEGalroViaTeldaTixData,
        ): NavDirections = ShowVerificationSuccessScreen(templateSolteTiaCardTeldaTixData)
    }
}
