package screencontent

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bars ScannerScreenComposable draws (HT's ID form 2, ZW's document check 3,
 * MG's card check 12, the Template SIM card collector without ID 14; an R8 group). No file
 * shows what it draws, and the screens' own bars draw nothing there: it draws nothing.
 */
class ScreenContentLambdas(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
