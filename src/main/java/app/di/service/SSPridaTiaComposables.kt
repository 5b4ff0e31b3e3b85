package app.di.service

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The stored lambda ignores both of its arguments, so invoking it emits nothing.
 */
object SSPridaTiaComposables {
    // Memoized composable lambda instance, created once and reused across compositions
    val pridaTiaComposable = ComposableLambdaImpl(2104980469, { _: Composer, _: Int -> }, false)
}
