package app.injection3

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Burkina Faso's ID check: the collector, their household and the ID document their record holds.
 */
data class DocumentVerificationState(
    override val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val documentType: String = "",
    val documentNumber: String = "",
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
