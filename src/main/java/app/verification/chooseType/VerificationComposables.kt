package app.verification.chooseType

import androidx.compose.material3.b3_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Holds the shared composable lambda instance used by the choose type screen.
object VerificationComposables {
	@JvmField
	val chooseTypeScreenLambda: ComposableLambdaImpl = ComposableLambdaImpl(722772244, b3_2(3), false)
}
