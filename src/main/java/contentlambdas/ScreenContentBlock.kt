package contentlambdas

import androidx.compose.runtime.Composer

/**
 * What follows the title in the bars of the Template SIM card check and MG's collector without ID as
 * ScreenContent's cases 3 (10) and 7 (17) draw them (an R8 group). No file shows what it draws,
 * and the screens' own bars draw nothing there: it draws nothing.
 */
class ScreenContentBlock(val id: Int, val state: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
