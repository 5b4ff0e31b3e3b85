/*
 * Immutable state for the Haiti screen; text fields start empty and the exit dialog hidden.
 */
package app.haiti.welbevia

import pl.velvenix.wfppit.mvvm.Loadable

data class HTWelbeViaViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val isExitFlowDialogVisible: Boolean = false,
) : Loadable {
    /**
     * Returns a copy, leaving this state unchanged.
     */
    override fun withLoading(isLoading: Boolean): Loadable {
        return this.copy(isLoading = isLoading)
    }
}
