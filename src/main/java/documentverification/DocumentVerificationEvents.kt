package documentverification

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * The Template SIM card ID check's way to the document scanner (the R8 hub ActionDispatcher's case 20),
 * with the flow data under the key the scanner reads.
 */
class DocumentVerificationEvents private constructor() {
    data class ShowDocumentVerification(val templateGalroViaTeldaTixData: Parcelable) : NavDirections {
        override val actionId: Int get() = R.id.showDocumentScannerScreen
        override val arguments: Bundle get() = bundleOf("templateGalroViaTeldaTixData" to templateGalroViaTeldaTixData)
    }
}
