/*
 * Verification screen state whose defaults are blank text, no card box number, no identity items
 * and a hidden exit dialog.
 */
package selritra

import app.ui.SimpleListItemData
import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinCardVerificationViewState(
    override val isLoading: Boolean = false,
    val beneficiaryRole: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val cardBoxNumber: String? = null,
    val identityVerificationItems: List<SimpleListItemData> = emptyList(),
    val isExitFlowDialogVisible: Boolean = false
) : Loadable {

    /**
     * Changes only isLoading and keeps all other fields.
     */
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
