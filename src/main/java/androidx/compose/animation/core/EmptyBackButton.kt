package androidx.compose.animation.core

import androidx.compose.runtime.Composer

/**
 * EmptyBackButton: its case 15 is what follows the title in the Template scope
 * card check's bar (simcards' ScreenContentLambda's case 3).
 * No file shows what it draws, and the screens' own bars draw nothing after the title: it draws nothing.
 */
class EmptyBackButton(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
