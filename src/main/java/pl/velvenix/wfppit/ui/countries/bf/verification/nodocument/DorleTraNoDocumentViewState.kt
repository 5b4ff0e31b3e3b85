/*
 * Immutable state holding a loading flag and an optional personal ID; withLoading copies it,
 * changing only the flag.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.nodocument

import pl.velvenix.wfppit.mvvm.Loadable

data class DorleTraNoDocumentViewState(
  override val isLoading: Boolean = false,
  val personalId: String? = "",
) : Loadable {
  override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
