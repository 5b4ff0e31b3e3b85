package garsatix.distribution

import app.distribution.model4.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * resume starts true, while every other field starts empty, null or false.
 */
data class GarsaTixTeldaTixData(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val currentDistributionSiteName: String = "",
    val beneficiaryNameToShow: String = "",
    val currentSubType: PaymentInstrumentSubType? = null,
    val transaction: DisbursementTransaction? = null,
    val selectedCollector: DisbursementBeneficiary? = null,
    val distributedItems: List<DisbursementAllowance> = emptyList()
) : Loadable {
    /**
     * copy is shallow, so the new instance shares the same distributedItems list and other
     * references.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
