package app.chad.screens

import androidx.compose.foundation.k1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Holds the shared composable lambda instance used by the Chad screen.
object ChadScreenComposables {
	@JvmField
	val chadScreenLambda: ComposableLambdaImpl = ComposableLambdaImpl(2075702520, k1_2(4, 0.toByte()), false)
}
