package dorletra

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R

/**
 * Burkina Faso's verification method's ways on (the R8 hub ActionDispatcher's case 16), by the method's
 * place on the screen: personal ID (the document scanner), name, household.
 */
class VerificationMethodActions private constructor() {
    class Proceed(method: Int) : NavDirections by ActionOnlyNavDirections(
        listOf(R.id.showDocumentScannerScreen, R.id.showSearchByNameScreen, R.id.showHouseholdScannerScreen)[method])
}
