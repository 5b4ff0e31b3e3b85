package pl.velvenix.wfppit.ui.common.screens.home

/**
 * Whether the sync progress is shown over the screen.
 */
enum class ProgressState {
    SHOW,
    HIDE,
}
