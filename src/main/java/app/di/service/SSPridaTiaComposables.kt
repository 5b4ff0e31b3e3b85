package app.di.service

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The stored lambda ignores both of its arguments, so invoking it emits nothing.
 */
object SSPridaTiaComposables {
    // Memoized composable lambda instance, created once and reused across compositions
    val pridaTiaComposable: ComposableLambda = composableLambdaInstance(2104980469, false) { _: Composer, _: Int -> }
}
