/*
 * Holds the scanner screen's state and turns each submitted code into a beneficiary lookup. It
 * normalises the text first and logs any failure instead of letting it escape the coroutine.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.householdscanner

import java.util.Locale
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.logToSentry
import app.mapping.LoggerFactory
import pl.velvenix.data.countries.ht.HtRepository
import pl.velvenix.domain.countries.ht.usecase.HtBeneficiaryLookupUseCase
import pl.velvenix.wfppit.mvvm.ErrorLogger
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.state
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

class HTHouseholdScannerViewModel(
    internal val beneficiaryLookup: HtBeneficiaryLookupUseCase,
    internal val cardRepository: HtRepository,
    internal val stringResources: StringResources,
) : ObservableViewModel<HTHouseholdScannerState>(
    HTHouseholdScannerState()
) {
    internal val actions = newActions()
    internal val errorReporter = ErrorLogger()
    internal val logger = LoggerFactory.getLogger(HTHouseholdScannerViewModel::class.java)

    fun processCode(codeString: String) {
        launchLoadingSingular {
            try {
                // Locale.ROOT makes the case mapping the same in every device language, so " ab12
                // " becomes "AB12".
                val code = codeString.uppercase(Locale.ROOT).trim()

                // Cleared before the lookup and not restored here on failure; the screen's
                // onResume sets it back.
                state = state.copy(isWaitingForCode = false)

                fetchAndValidateBeneficiary(code)

            } catch (e: CancellationException) {
                // Rethrown so that cancelling the launched work stops it instead of being logged
                // as an error.
                throw e
            } catch (e: Exception) {
                errorReporter.logToSentry(e)
                logger.e("process code exception: {}", e)
            }
        }
    }
}
