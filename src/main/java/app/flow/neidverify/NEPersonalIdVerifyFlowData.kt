/*
 * Holds the immutable state of a personal ID verification flow: what was scanned, the chosen
 * household with its beneficiaries and card, and whether the scanned card matched. Each
 * with-method returns a changed copy, so callers replace the whole state rather than mutate it.
 * defaultState gives the all-defaults starting point.
 */
package app.flow.neidverify

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

data class NEPersonalIdVerifyFlowData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedBeneficiaryId: String? = null,
    val scannedCodeLabel: String? = null,
    val selectedHouseholdId: String? = null,
    val selectedHouseholdBeneficiaries: List<Beneficiary> = listOf(),
    val selectedHouseholdBeneficiariesGroup : HashMap<String, List<Beneficiary>>? = hashMapOf(),
    val beneficiary: Beneficiary? = null,
    val selectedHouseholdCard: PaymentInstrument? = null,
    val scannedCardNumber: String? = null,
    val isCardMatched: Boolean = false,
    val scanType: ScanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
): Loadable {
    fun withBeneficiary(beneficiary: Beneficiary) = copy(beneficiary = beneficiary)

    fun withCardMatched(isCardMatched: Boolean) = copy(isCardMatched = isCardMatched)

    fun withResume(resume: Boolean) = copy(resume = resume)

    override fun withLoading(loading: Boolean): NEPersonalIdVerifyFlowData {
        return copy(isLoading = loading)
    }

    companion object {
        fun defaultState() =  NEPersonalIdVerifyFlowData()
    }
}
