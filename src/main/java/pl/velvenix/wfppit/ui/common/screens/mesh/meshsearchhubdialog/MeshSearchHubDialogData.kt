/*
 * Holds only a loading flag for a dialog; withLoading returns a new instance instead of changing
 * this one.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import pl.velvenix.wfppit.mvvm.Loadable

data class MeshSearchHubDialogData(
    override val isLoading: Boolean
) : Loadable {
    override fun withLoading(isLoading: Boolean) = MeshSearchHubDialogData(isLoading)

    fun isReady(): Boolean = isLoading
}
