/*
 * Describes the navigation step to the document scanner screen, which can carry an optional
 * TEGalroViaTeldaTixData. The arguments getter builds a new Bundle on every read and puts the
 * value under the key "templateGalroViaTeldaTixData". It stores it as Parcelable or as
 * Serializable, depending on which of the two the class implements.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData
import java.io.Serializable

class ScreenDestinations {
    data class ShowDocumentScannerScreen(
        val templateGalroViaTeldaTixData: TEGalroViaTeldaTixData? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.showDocumentScannerScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test looks at the declared class, not at the value, so a null value is still
                // put under the key; if the class is neither Parcelable nor Serializable, the
                // bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                    result.putParcelable(
                        "templateGalroViaTeldaTixData",
                        templateGalroViaTeldaTixData as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                    result.putSerializable(
                        "templateGalroViaTeldaTixData",
                        templateGalroViaTeldaTixData as Serializable?
                    )
                }
                return result
            }
    }

    companion object
}
