package documentverification

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector's ID check: the card (Madagascar) or the household role (the Template SIM cards) of
 * the one picked, their name and household.
 */
data class DocumentVerificationState(
    override val isLoading: Boolean = false,
    val promptUserToScanHo: Boolean = false,
    val cardId: String = "",
    val householdRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val showLeaveDialog: Boolean = false,
) : Loadable {
    val headerTitle get() = "$householdRole $beneficiaryFullName".trim()

    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
