/*
 * Immutable photo check state. withLoading returns a copy that changes only the loading flag and
 * keeps both identifier fields.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.photocheck

import pl.velvenix.wfppit.mvvm.Loadable

data class DorleTraPhotoCheckViewState(
    override val isLoading: Boolean = false,
    val identifierType : String = "",
    val identifierNumber : String = ""
): Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

}
