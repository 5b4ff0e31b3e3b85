/*
 * Builds the scan button's click action: each click navigates, through the view model's navigator,
 * to the scanner screen with a household-method, scopecard-item verification flow.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen

import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * screen.viewModel is read only when the lambda runs, after onCreateView has set it.
 */
internal fun ScreenActionHandler(screen: TEScopecardVerificationStartingScreen): () -> Unit = {
    with(screen.viewModel) {
        navigator.navigate(
            TEScopecardVerificationStartingScreenDirections.showScannerScreen(
                TEVerificationFlowData(
                    verificationMethod = VerificationMethod.HOUSEHOLD,
                    verificationItemType = VerificationItemType.SCOPECARD,
                ),
            ),
        )
    }
}
