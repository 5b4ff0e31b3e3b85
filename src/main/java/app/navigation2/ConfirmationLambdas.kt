/*
 * Holds one composable lambda instance, created once when the object initialises.
 */
package app.navigation2

import androidx.compose.material3.b3_2
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ConfirmationLambdas {
    @JvmField
    val confirmationLambda = ComposableLambdaImpl(-318325971, b3_2(6), false)
}
