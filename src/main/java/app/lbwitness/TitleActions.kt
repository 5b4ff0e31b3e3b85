package app.lbwitness

import androidx.compose.runtime.Composer

/**
 * TitleActions: its cases 1, 6 and 21 follow the title in the bars of the Template ID
 * form, South Sudan's ID form and the Republic of Congo's PIN match (simcards' ScreenContentLambda's
 * cases 12, 16 and 25); case 8 hands Mozambique's collector's bar the same in place of x0_2's case 26
 * (out as (a); the x0_2 in the tree is another version, its 26 an entry label).
 * No file shows what it draws, and the screens' own bars draw nothing after the title: it draws nothing.
 */
class TitleActions(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
