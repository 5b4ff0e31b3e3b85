package actions

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bar of Haiti's document check as AcceptCardsScannerContent's case 15
 * builds it (with 14). No file shows what it draws, and the screen in the build draws
 * its own bar, so nothing builds that case: it draws nothing.
 */
class ToolbarActionsLambda(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
