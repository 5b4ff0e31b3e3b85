package fooddistribution

import app.distribution.model4.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The state of Palestine's food distribution, shared by its screens: the site, the card read by the scanner and its open transaction, who collects (or the new collector
 * filled in), and the items handed out.
 */
data class PSFoodDistributionViewState(
    override val isLoading: Boolean = false,
    val distributionSiteName: String = "",
    val canScanDocument: Boolean = false,
    val canChangeSubFlow: Boolean = false,
    val isDocumentScanned: Boolean = false,
    val isScanning: Boolean = true,
    val hasError: Boolean = false,
    val scannedCode: String? = null,
    val isEditMode: Boolean = false,
    val transaction: DisbursementTransaction? = null,
    val collector: DisbursementBeneficiary? = null,
    val distributedItems: List<DisbursementAllowance> = emptyList(),
    val newBeneficiary: DisbursementNewBeneficiary? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
    fun withNewBeneficiary(newBeneficiary: DisbursementNewBeneficiary?) = copy(newBeneficiary = newBeneficiary)
}
