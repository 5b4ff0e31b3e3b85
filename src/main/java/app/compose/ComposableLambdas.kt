@file:JvmName("ComposableLambdas")

package app.compose

import androidx.compose.runtime.Composer
import composables.rememberComposableContent

/** A lowered content class remembered as a composable lambda, as lowered Java (simcards' ScreenContentLambda) calls it. */
fun remember(key: Int, block: Any, composer: Composer): (Composer, Int) -> Unit = rememberComposableContent(key, block, composer)
