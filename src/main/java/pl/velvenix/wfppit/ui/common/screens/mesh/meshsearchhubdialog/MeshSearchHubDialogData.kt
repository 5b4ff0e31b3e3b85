package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import pl.velvenix.wfppit.mvvm.Resolver

data class MeshSearchHubDialogData(
    val isLoading: Boolean
) : Resolver {
    override fun resolve(isLoading: Boolean) = MeshSearchHubDialogData(isLoading)

    /**
     * Readiness is exactly the loading flag, so a false flag means not ready.
     */
    override fun isReady(): Boolean = isLoading
}
