package composelambda

import androidx.compose.runtime.Composer
import composables.rememberComposableContent

/** A lowered content class remembered as a composable lambda under a key, as ScreenContent's title bars call it. */
object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit = rememberComposableContent(key, block, composer)
}
