package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bar ScannerScreenComposable draws for CG's PIN collector without ID
 * (23). No file shows what it draws, and the bar the screen drew before drew nothing
 * there: it draws nothing.
 */
class DuplicateIdSelectionLambdas(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
