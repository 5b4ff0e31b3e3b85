package pl.velvenix.wfppit.ui.common.screens.permissions.location

import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The request for location permissions, with only what its one caller, ScreenInjector5's case 11,
 * sets: the android injector its base holds. No graph or direction leads to it, and it has no view
 * model of its own.
 */
class RequestLocationPermissionsDialog : BaseDialogFragment()
