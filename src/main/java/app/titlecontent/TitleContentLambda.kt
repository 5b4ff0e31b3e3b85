package app.titlecontent

import androidx.compose.runtime.Composer

/**
 * The title content group: its case 27 follows the title in Cameroon's card check
 * success bar (simcards' ScreenContentLambda's case 26).
 * No file shows what it draws, and the screens' own bars draw nothing after the title: it draws nothing.
 */
class TitleContentLambda(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
