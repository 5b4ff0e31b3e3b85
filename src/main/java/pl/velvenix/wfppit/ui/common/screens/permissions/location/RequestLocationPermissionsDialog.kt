package pl.velvenix.wfppit.ui.common.screens.permissions.location

import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The request for location permissions, written from its one caller in the build, ScreenInjector5's case
 * 11: only the android injector its base holds. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class RequestLocationPermissionsDialog : BaseDialogFragment()
