/*
 * Dialog state holding only the loading flag; withLoading returns a changed copy.
 */
package app.elteto

import pl.velvenix.wfppit.mvvm.Loadable

data class MeshNoDevicesFoundDialogData(
    override val isLoading: Boolean = false
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
