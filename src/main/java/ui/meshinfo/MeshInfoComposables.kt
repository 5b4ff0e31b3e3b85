/*
 * Keeps one composable lambda instance, built once with the object and invoked by MeshInfoCard
 * inside its button.
 */
package ui.meshinfo

import androidx.compose.foundation.text.y_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public object MeshInfoComposables {
    // Content of the mesh info action button
    @JvmField
    public val `contentLambda`: ComposableLambda =
        composableLambdaInstance(
            742514038,
            false,
            y_2(4),
        )
}
