/*
 * Defines two navigation actions, each carrying a TEGalroViaTeldaTixData, that differ only in the
 * destination id they report. toBundle packs the data under the key
 * "templateGalroViaTeldaTixData". It picks putParcelable or putSerializable by inspecting the
 * declared class rather than the instance. If the class implements neither interface, building the
 * bundle throws UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable

import navigation.NavigationAction

import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.TEGalroViaTeldaTixData

class SearchByNameDirections {
    data class ShowDocumentVerificationScreen(val templateGalroViaTeldaTixData: TEGalroViaTeldaTixData) : NavigationAction {
        override val actionId: Int
            get() = R.id.showDocumentVerificationScreen

            override fun toBundle(): Bundle {
            val bundle = Bundle()
            // Parcelable is tested before Serializable, so a class implementing both is always
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                bundle.putParcelable("templateGalroViaTeldaTixData", this.templateGalroViaTeldaTixData as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                bundle.putSerializable("templateGalroViaTeldaTixData", this.templateGalroViaTeldaTixData as java.io.Serializable)
            } else {
                // The check looks at the class rather than the runtime value, so this outcome is
                // the same for every instance.
                throw UnsupportedOperationException(TEGalroViaTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    data class ShowWelbeViaScreen(val templateGalroViaTeldaTixData: TEGalroViaTeldaTixData) : NavigationAction {
        override val actionId: Int
            get() = R.id.showWelbeViaScreen

        /**
         * Uses the same bundle-building logic as ShowDocumentVerificationScreen and the same key,
         * so the destination reads the argument the same way.
         */
        override fun toBundle(): Bundle {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                bundle.putParcelable("templateGalroViaTeldaTixData", this.templateGalroViaTeldaTixData as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(TEGalroViaTeldaTixData::class.java)) {
                bundle.putSerializable("templateGalroViaTeldaTixData", this.templateGalroViaTeldaTixData as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(TEGalroViaTeldaTixData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    companion object
}
