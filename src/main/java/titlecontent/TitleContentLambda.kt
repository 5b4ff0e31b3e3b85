package titlecontent

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bars of CM's ID form and HT's collector without ID as ScreenContent's cases
 * 4 (2) and 5 (3) draw them (an R8 group). No file shows what it draws, and the screens' own bars
 * draw nothing there: it draws nothing.
 */
class TitleContentLambda(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
