/*
 * Holds the card scanner's state and turns a code that was read or typed into the next step of the
 * card check. A code under four characters shows an invalid-barcode message. A longer code is
 * uppercased into the flow data's card number and sent to the card verification screen. The resume
 * flag is cleared before either outcome. verificationFlowData must be set before a code of four or
 * more characters arrives.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardlastfourscanner

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

data class DorleTraCardLastFourScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * The card read (or typed) goes back to the card check as the card's number, whose last four
 * digits the check compares with the card on record.
 */
class DorleTraCardLastFourScannerViewModel :
    ObservableViewModel<DorleTraCardLastFourScannerViewState>(DorleTraCardLastFourScannerViewState()) {

    lateinit var verificationFlowData: DorleTraFlowData

    fun processCode(code: String) {
        launchLoadingSingular {
            // Scanning stops for every code, including codes that are then refused.
            value = value.copy(resume = false)
            // Four is the fewest characters that still have last four digits to compare: "123" is
            // refused and "1234" goes on.
            if (code.length < 4) {
                messageDisplayer.showStringRes(R.string.invalid_barcode)
            } else {
                val flowData = verificationFlowData.copy(cardNumber = code.uppercase())
                navigator.navigate(object : NavDirections {
                    override val actionId = R.id.openCardVerificationScreen
                    // A new Bundle is built each time arguments is read, holding the updated flow
                    // data under dorleTraFlowData.
                    override val arguments get() = Bundle().apply { putParcelable("dorleTraFlowData", flowData) }
                })
            }
        }
    }
}
