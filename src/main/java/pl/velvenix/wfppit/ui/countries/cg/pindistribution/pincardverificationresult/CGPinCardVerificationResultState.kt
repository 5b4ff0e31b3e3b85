package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinDistributionLabelStyle

/**
 * The PIN card check's result: the beneficiary, the PIN's box, the ID or witnesses checked and the
 * PIN's distribution status as the server gives it.
 */
data class CGPinCardVerificationResultState(
    override val isLoading: Boolean = false,
    val isInitialized: Boolean = false,
    val title: String = "",
    val beneficiaryName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String = "",
    val witnesses: List<SimpleListItemData> = emptyList(),
    val statusText: String = "",
    val statusStyle: CGPinDistributionLabelStyle = CGPinDistributionLabelStyle.Muted,
    val showError: Boolean = false,
    val isPinCardVerified: Boolean? = null
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
