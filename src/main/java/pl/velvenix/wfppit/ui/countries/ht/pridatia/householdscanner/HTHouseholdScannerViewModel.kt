package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import java.util.Locale
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.logToSentry

class HTHouseholdScannerViewModel : BaseViewModel<HTHouseholdScannerState>(
    HTHouseholdScannerState()
) {
    fun processCode(codeString: String) {
        launchLoadingSingular {
            try {
                // ROOT locale keeps case mapping independent of the device language. For example,
                // " ab12 " becomes "AB12".
                val code = codeString.toUpperCase(Locale.ROOT).trim()

                state = state.copy(isWaitingForCode = false)

                fetchAndValidateBeneficiary(code)

            } catch (e: Exception) {
                // The exception is logged and not rethrown.
                errorReporter.logToSentry(e)
                logger.e("process code exception: {}", e)
            }
        }
    }
}
