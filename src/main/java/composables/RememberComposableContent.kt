package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * A lowered content class remembered as a composable lambda under [key] in [composer]'s composition,
 * as lowered code hands it to a composable slot (ScannerScreenComposable's title bars): the runtime's
 * composableLambda.
 */
@Suppress("UNCHECKED_CAST")
fun rememberComposableContent(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit =
    composableLambda(composer, key, true, block) as (Composer, Int) -> Unit
