/*
 * Runs the state and lookups of the PIN distribution flow. A step calls startScan, the scanner
 * screen passes each code to processScan, and the scan type stored in the state picks the match. A
 * household ID fills the members list and goes back, a card opens the PIN step, and a PIN is kept
 * and goes back. distributePin then hands the kept PIN to the chosen member, and confirm closes
 * the whole flow. A failed or empty lookup shows a message and leaves the state unchanged.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import app.mapping.LoggerFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import state.NSPinsDistributionState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Northwest Syria's PIN distribution, shared by the screens of its graph: the household read finds
 * its members, the household's card read, one member chosen to collect, the PIN kept for the
 * household read and handed out (distributeStep).
 */
class BaseNSPinsTeldaTixViewModel(
    val getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    val distribute: Distribute,
    sessionReader: AuthSessionSource,
) : ObservableViewModel<NSPinsDistributionState>(NSPinsDistributionState()) {

    val log = LoggerFactory.getLogger(javaClass)

    /** The screens' name for data. */
    val stateFlow: LiveData<NSPinsDistributionState> get() = data

    init {
        // The distributor's name joins the first and last name and skips nulls, so Ana with no
        // last name gives Ana. With no current user the name stays null.
        value = value.copy(distributorName = getCurrentUser(sessionReader)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
    }

    fun startScan(scanType: ScanType) {
        value = value.copy(scanType = scanType)
        // The scan type is stored before navigating, so the codes the scanner sends are matched
        // against it.
        navigator.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionScannerScreen))
    }

    fun closeFlow() {
        // The inclusive pop also removes the flow's graph destination itself, closing every step
        // at once.
        navigator.popBackStack(R.id.showNorthwestSyriaPinsDistributionScreen, true)
    }

    /** A code read or typed on the scanner; what matches goes back to the step that opened it. */
    fun processScan(code: String) {
        // Trimmed before matching, so a typed " HH-12 " is looked up as HH-12.
        val scanned = code.trim()
        launchLoadingSingular {
            try {
                when (value.scanType) {
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> matchHousehold(scanned)
                    ScanType.CARD_SCAN -> matchInstrument(scanned, PaymentInstrumentType.CARD)
                    ScanType.PIN_SCAN -> matchInstrument(scanned, PaymentInstrumentType.PIN)
                    else -> Unit
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled job stops instead of being shown as an
                // error.
                throw e
            } catch (e: Exception) {
                // Any other failure is shown to the user, and the state keeps its earlier values.
                messageDisplayer.showError(e)
            }
        }
    }

    private suspend fun matchHousehold(code: String) {
        refreshBeneficiariesStep()
        // Matches case-insensitively against every membership of each beneficiary; a beneficiary
        // qualifies if any of its memberships has this household.
        val members = value.beneficiaries.filter { beneficiary -> beneficiary.householdMemberships.any { it.householdId.equals(code, true) } }
        if (members.isEmpty()) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return
        }
        // The stored household ID uses the record's spelling, not the scanned one: scanning hh-12
        // against a membership HH-12 stores HH-12. The first member becomes the default collector.
        value = value.copy(householdId = members.first().householdMemberships.first { it.householdId.equals(code, true) }.householdId,
            beneficiaries = members, currentBeneficiary = members.first())
        // Returns to the step that opened the scanner.
        navigator.navigateBack()
    }

    private suspend fun matchInstrument(code: String, type: PaymentInstrumentType) {
        // PINs are looked up through the distribution lookup, and cards through the general one.
        val instrument = if (type == PaymentInstrumentType.PIN) getForDistributionPIByBarcode(code, type, ScannerViewType.CAMERA)
            else getPIByBarcode(code, type, ScannerViewType.CAMERA)
        // An instrument belonging to a household other than the one read is rejected in the same
        // way as one not found, and the state is left unchanged.
        if (instrument == null || !instrument.householdId.equals(value.householdId, true)) {
            messageDisplayer.showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        if (type == PaymentInstrumentType.PIN) {
            value = value.copy(pin = instrument)
            navigator.navigateBack()
        } else {
            value = value.copy(card = instrument)
            // After a card, the flow moves on to the PIN step instead of returning.
            navigator.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionScanPinScreen))
        }
    }

    fun selectBeneficiary(position: Int) {
        // An out-of-range position clears the choice, and distributePin then does nothing.
        value = value.copy(currentBeneficiary = value.beneficiaries.getOrNull(position))
    }

    /** The PIN read handed to the member chosen. */
    fun distributePin() {
        // Without both a kept PIN and a chosen member, the call returns without doing anything.
        val pin = value.pin ?: return
        val beneficiary = value.currentBeneficiary ?: return
        launchLoadingSingular {
            // The member's ID number falls back to an empty string when it is missing.
            distributeStep(pin, beneficiary.id, beneficiary.idNumber.orEmpty(), beneficiary, true)
        }
    }

    /** The confirmation's OK: the flow ends. */
    fun confirm() = closeFlow()
}
