package htdocumentverification

import androidx.navigation.fragment.findNavController
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen

/**
 * The back arrow of Haiti's document check's title bar as AcceptCardsScannerContent's case 15 draws it:
 * it goes back.
 */
class HTDocumentVerificationNavAction(val screen: HTDocumentVerificationScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.findNavController().navigateUp()
    }
}
