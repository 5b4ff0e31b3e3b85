/*
 * Holds the household scanner's state and resolves a scanned or typed household number against the
 * local records. The screen calls resume to scan again and onCodeScanned with each code. The
 * lookup result decides between the card verification and the no-household screen.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner

import android.os.Bundle
import mapper.WitnessesHelper
import pl.velvenix.data.countries.ne.TdAuxRepository
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScannerDirections

data class NEVerificationHouseholdScannerState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCode: String? = null,
) : Loadable {
    /**
     * Returns a copy that differs only in isLoading, so resume and scannedCode survive the loading
     * toggles.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}

/**
 * A household found among the site's records has its scope card checked next; one not found is told
 * so, with the ways on.
 */
class NEVerificationHouseholdScannerViewModel(
    private val repository: TdAuxRepository,
    private val mapper: WitnessesHelper,
) : ObservableViewModel<NEVerificationHouseholdScannerState>(NEVerificationHouseholdScannerState()) {

    fun resume() {
        // The last scannedCode is kept, but the screen hides it while resume is set.
        value = value.copy(resume = true)
    }

    fun onCodeScanned(code: String) {
        // Set before the lookup, so the screen stops analysis and shows the code while the
        // repository is queried.
        value = value.copy(resume = false, scannedCode = code)
        launchLoadingSingular {
            val record = repository.getByHouseholdNumber(code)
            if (record != null) {
                navigator.navigate(ScannerDirections.OpenCardVerificationScreen(mapper.toVerificationFlowData(record)))
            } else {
                // Only the scanned number is known here, so the flow data carries just
                // scannedHouseholdNumber under the key the no-household screen reads.
                navigator.navigate(R.id.openVerificationNoHouseholdScreen,
                    Bundle().apply { putParcelable("neVerificationFlowData", NEVerificationFlowData(scannedHouseholdNumber = code)) })
            }
        }
    }
}
