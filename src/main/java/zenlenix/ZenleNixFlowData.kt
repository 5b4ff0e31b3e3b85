/*
 * Holds one immutable snapshot of the flow's state: the scanner's progress and messages, the
 * chosen beneficiary, collector, transaction and allowances, text prepared for display, and flags
 * for buttons and checkboxes. Nothing mutates it. Each with method returns a copy with one field
 * replaced and every other field carried over unchanged, so callers chain them, for example
 * state.withLoading(false).withSaveBtnEnabled(true). Loading is exposed through the Loadable
 * interface, so code that only knows Loadable can still toggle it.
 */
package zenlenix

import app.distribution.model4.DisbursementTransaction
import app.lns.PackAllocation
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementDefaultAllowance
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.LNSUpdatedTransaction
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * In a default instance every flag is false, every optional value is null, every list is empty and
 * every text field is empty, except resumeScanner, which starts true. Data class copy is shallow,
 * so successive snapshots share the same lists and model objects rather than duplicating them.
 */
data class ZenleNixFlowData(override val isLoading: Boolean = false,
                              val resumeScanner: Boolean = true,
                              val scannedCode: String? = null,
                              val scannerError: Boolean = false,
                              val scannerMessage: String? = null,
                              val isChangeSubFlowBtnVisible: Boolean = false,
                              val isOutOfDistributionList: Boolean = false,
                              val outOfTheListNewBeneficiary: LNSNewBeneficiary? = null,
                              val lnsStatus: Status? = null,
                              val outOfTheListBasket: List<DisbursementDefaultAllowance> = emptyList(),
                              val selectedDisbursementAllowances: List<DisbursementAllowance> = emptyList(),
                              val lnsUpdatedTransaction: LNSUpdatedTransaction? = null,
                              val enteredPersonalId: String? = null,
                              val currentDistributionSiteName : String = "",
                              val transaction: DisbursementTransaction? = null,
                              val selectedCollector: DisbursementBeneficiary? = null,
                              val distributorName: String = "",
                              val numberOfChildrenToShow: String = "",
                              val beneficiaryNameToShow: String = "",
                              val lnsStatusToShow: String? = null,
                              val isSaveBtnEnabled: Boolean = false,
                              val isInfoUpdatedState: Boolean = false,
                              val updatedLnsPacks: PackAllocation? = null,
                              val isScanDocumentBtnVisible : Boolean = false,
                              val isMalnourishedChecked: Boolean = false,
                              val isNonPalestininanIDType: Boolean = false)
                                             : Loadable {


    // Writes the display field beneficiaryNameToShow; this state has no separate raw name field.
    fun withBeneficiaryName(beneficiaryName: String) = copy(beneficiaryNameToShow = beneficiaryName)


    fun withCurrentDistributionSiteName(currentDistributionSiteName: String) = copy(currentDistributionSiteName = currentDistributionSiteName)

    fun withDistributorName(distributorName: String) = copy(distributorName = distributorName)

    fun withChangeSubFlowBtnVisible(isChangeSubFlowBtnVisible: Boolean)
        = copy(isChangeSubFlowBtnVisible = isChangeSubFlowBtnVisible)


    // Implements the Loadable member; like the other with methods, it leaves all remaining fields
    // as they were.
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withInfoUpdatedState(isInfoUpdatedState: Boolean) = copy(isInfoUpdatedState = isInfoUpdatedState)

    fun withSaveBtnEnabled(isSaveBtnEnabled: Boolean) = copy(isSaveBtnEnabled = isSaveBtnEnabled)


    fun withScanDocumentBtnVisible(isScanDocumentBtnVisible: Boolean) = copy(isScanDocumentBtnVisible = isScanDocumentBtnVisible)

    // Only lnsStatus changes here. lnsStatusToShow is a separate field, so a caller that wants the
    // shown text to match must also call withLnsStatusToShow.
    fun withLnsStatus(lnsStatus: Status?) = copy(lnsStatus = lnsStatus)

    fun withLnsStatusToShow(lnsStatusToShow: String?) = copy(lnsStatusToShow = lnsStatusToShow)

    fun withLnsUpdatedTransaction(lnsUpdatedTransaction: LNSUpdatedTransaction?) = copy(lnsUpdatedTransaction = lnsUpdatedTransaction)

    fun withMalnourishedChecked(isMalnourishedChecked: Boolean) = copy(isMalnourishedChecked = isMalnourishedChecked)

    // The count is stored as ready-made text, so any number formatting happens before this call.
    fun withNumberOfChildrenToShow(numberOfChildren: String) = copy(numberOfChildrenToShow = numberOfChildren)

    fun withOutOfTheListNewBeneficiary(outOfTheListNewBeneficiary: LNSNewBeneficiary?) = copy(outOfTheListNewBeneficiary = outOfTheListNewBeneficiary)

    fun withResumeScanner(resumeScanner: Boolean) = copy(resumeScanner =  resumeScanner)

    // Setting a code leaves scannerError and scannerMessage untouched. An earlier error therefore
    // stays in the new snapshot until withScannerError(false) and withScannerMessage(null) are
    // applied.
    fun withScannedCode(scannedCode: String?) = copy(scannedCode = scannedCode)
    fun withScannerError(scannerError: Boolean) = copy(scannerError = scannerError)
    fun withScannerMessage(scannerMessage: String?) = copy(scannerMessage =  scannerMessage

    )

    // Passing null clears the stored allocation; every with method that takes a nullable parameter
    // likewise accepts null to reset its field.
    fun withUpdatedLnsPacks(updatedLnsPacks: PackAllocation?) = copy(updatedLnsPacks = updatedLnsPacks)
}
