/*
 * Reads the scanner screen's single navigation argument back out of a Bundle. fromBundle sets the
 * bundle's class loader first, then gives null when the key is absent, returns the stored value
 * cast to TEZINLIPridaTiaFlowData when that type is Parcelable or Serializable, and throws
 * otherwise.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

data class TEZINLIDocumentScannerScreenArgs(
    val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TEZINLIDocumentScannerScreenArgs {
            // Unparcelling resolves classes through the bundle's class loader, so this is set
            // before any value is read.
            bundle.classLoader = TEZINLIDocumentScannerScreenArgs::class.java.classLoader
            return TEZINLIDocumentScannerScreenArgs(
                when {
                    // A missing key gives the same null as the constructor default.
                    !bundle.containsKey("tezinliPridaTiaFlowData") -> {
                        null
                    }

                    Parcelable::class.java.isAssignableFrom(
                        TEZINLIPridaTiaFlowData::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        TEZINLIPridaTiaFlowData::class.java
                    ) -> {
                        // The nullable cast gives null for a stored null and throws
                        // ClassCastException if a value of another type sits under this key.
                        bundle
                            .get("tezinliPridaTiaFlowData") as TEZINLIPridaTiaFlowData?
                    }

                    else -> {
                        throw UnsupportedOperationException(
                            TEZINLIPridaTiaFlowData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            )
        }
    }
}
