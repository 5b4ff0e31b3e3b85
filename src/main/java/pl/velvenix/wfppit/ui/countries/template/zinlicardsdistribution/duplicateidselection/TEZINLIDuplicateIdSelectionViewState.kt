/*
 * Holds an immutable screen state made of a loading flag, the personal id and the rows.
 * `withLoading` copies the state, changing only the flag.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.duplicateidselection

import pl.velvenix.wfppit.mvvm.Loadable
import app.ui.SimpleListItemData

data class TEZINLIDuplicateIdSelectionViewState(
    override val isLoading: Boolean = false,
    val personalId: String = "",
    val beneficiaries: List<SimpleListItemData> = emptyList()
) : Loadable {
    override fun withLoading(isLoading: Boolean): TEZINLIDuplicateIdSelectionViewState =
        copy(isLoading = isLoading)
}
