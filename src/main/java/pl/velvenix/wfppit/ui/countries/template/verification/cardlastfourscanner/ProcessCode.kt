/*
 * Checks a card code, then stores it uppercased in the flow data and navigates to the next screen.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R

fun TEVerificationCardLastFourScannerViewModel.processCode(
    code: String
) {
    val state = value
    // The state's second flag, which onResume sets to true, is cleared before the check, so it
    // ends up false whether or not the code is accepted.
    setValue(
        CardLastFourScanState(
            state.isLoading,
            false
        )
    )
    // Only the length is checked: "123" shows the invalid barcode message, while "ab12" is stored
    // as "AB12" and the flow moves on.
    if (code.length < 4) {
        messageDisplayer.showStringRes(R.string.invalid_barcode)
    } else {
        verificationFlowData = verificationFlowData.copy(barcode = code.uppercase())
        navigator.navigate(TEVerificationCardLastFourScannerScreenDirections.showNextScreen(
            verificationFlowData
        ))
    }
}
