package welbevia

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector taken without an ID: the name and household shown, each drawn only when set.
 */
data class GTWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): GTWelbeViaViewState = copy(isLoading = isLoading)
}
