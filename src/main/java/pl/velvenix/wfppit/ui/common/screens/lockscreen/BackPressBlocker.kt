package pl.velvenix.wfppit.ui.common.screens.lockscreen

import androidx.activity.OnBackPressedCallback

/**
 * With enabled false, back presses pass through to other handlers.
 */
class BackPressBlocker(
    enabled: Boolean
) : OnBackPressedCallback(
    enabled
) {
    override fun handleOnBackPressed() {
        // Swallows back presses so the screen cannot be left.
    }
}
