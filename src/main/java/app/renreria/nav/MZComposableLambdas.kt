/*
 * Holds one shared composable lambda that draws nothing and, when its inputs are unchanged and the
 * composer is skipping, skips its own group.
 */
package app.renreria.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object MZComposableLambdas {

    val lambda: ComposableLambda =
        composableLambdaInstance(-555133509, false) { composer: Composer, changed: Int ->
            // Skips the group when nothing has changed
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
}
