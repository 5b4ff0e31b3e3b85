package pl.velvenix.wfppit.ui.common.screens.mesh.meshpermissionsdialog

import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The mesh permissions dialog, with only what its one caller, ScreenMembersInjector4's case 12, sets:
 * the android injector its base holds. No graph or direction leads to it, and it has no view model of
 * its own.
 */
class MeshPermissionsDialog : BaseDialogFragment() {
    // The view model app/clicks2's ActionClickListener (case 1) steps back through.
    lateinit var vm: BaseViewModel

    // What it asks for, as app/clicks' ActionClickListener (case 2) reads it under "reason": the app's own
    // permissions (its details settings) or the location setting.
    val args: Args get() = Args(requireArguments().getSerializable("reason") as Reason)

    class Args(val reason: Reason)

    enum class Reason { PERMISSIONS, LOCATION }
}
