package pl.velvenix.wfppit.ui.common.screens.home

/**
 * Whether the session still holds a signed-in user.
 */
enum class UserState {
    LOGGED,
    LOGGED_OUT,
}
