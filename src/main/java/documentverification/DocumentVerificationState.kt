package documentverification

import pl.velvenix.wfppit.mvvm.Loadable

data class DocumentVerificationState(
    override val isLoading: Boolean = false,
    val cardId: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
