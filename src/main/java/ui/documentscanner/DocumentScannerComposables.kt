/*
 * Holds one shared composable lambda instance, created once when the object is first initialised
 * and reused by every reader of contentLambda.
 */
package ui.documentscanner

import androidx.compose.material3.b3_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public object DocumentScannerComposables {
    @JvmField
    public val `contentLambda`: ComposableLambda =
        composableLambdaInstance(
            1621202311,
            false,
            b3_2(23),
        )
}
