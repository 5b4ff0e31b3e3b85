/*
 * Checks a scanned or typed household number: the camera stops and the number is shown while it is
 * looked up. The lookup ends in one of three ways: a not-found message, an already-verified
 * message, or navigation to the code request. The scanner stays stopped until resume is called.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

import androidx.core.os.bundleOf
import pl.velvenix.data.countries.so.SOVerificationRepository
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData
import pl.velvenix.wfppit.utils.StringResources

/**
 * A household the site has on record goes on to the verification code; a number of no record, or
 * one already verified, is told so, and the scanner waits for another.
 */
class SOVerificationHouseholdScannerViewModel(
    private val repository: SOVerificationRepository,
    private val stringResources: StringResources,
) : ObservableViewModel<HouseholdScannerState>(HouseholdScannerState()) {

    /**
     * Set by the screen before any scan; it is copied, with the record's fields, into the next
     * screen's argument.
     */
    lateinit var flowData: SOVerificationFlowData

    fun resume() {
        // Clearing the message and setting isScanning lets the screen's observer restart the
        // camera.
        value = value.copy(isScanning = true, message = null)
    }

    fun onHouseholdScanned(householdId: String) {
        // The number read shows as the message while the lookup runs. For example, "H12" shows
        // until it is replaced by a result message or the flow moves on.
        value = value.copy(isScanning = false, message = householdId)
        launchLoadingSingular {
            // A null record means the site has no record for this number.
            val record = repository.getByHousehold(householdId)
            when {
                record == null -> value = value.copy(message = stringResources.getString(R.string.id_does_not_match_or_cannot_be_found))
                // A record whose result equals the SUCCESSFUL code is refused; isScanning stays
                // false, so the camera stays off.
                record.result == VerificationStatusType.SUCCESSFUL.code ->
                    value = value.copy(message = stringResources.getString(R.string.card_already_verified))
                else -> navigator.navigate(R.id.showRequestOTPScreen, bundleOf("soVerificationFlowData" to flowData.copy(
                    recordId = record.id, cycleId = record.cycleId, identifier = householdId, phoneNumber = record.expectedPhoneNumber)))
            }
        }
    }
}
