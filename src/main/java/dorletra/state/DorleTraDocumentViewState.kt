/*
 * Loading-only view state; withLoading returns a copy with the new flag.
 */
package dorletra.state

import pl.velvenix.wfppit.mvvm.Loadable

data class DorleTraDocumentViewState(
    override val isLoading: Boolean
) : Loadable {

    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
