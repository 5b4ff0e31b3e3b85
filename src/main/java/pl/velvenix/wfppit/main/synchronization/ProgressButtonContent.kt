/*
 * Draws a bordered, rounded card whose content shows a synchronization title, description,
 * progress and action button, fading in or out as isVisible changes.
 */
package pl.velvenix.wfppit.main.synchronization

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import composeutils.Lowered
import theme.ColorsLocal
import theme.Dimens

@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    progress: () -> Float,
    isVisible: Boolean,
    buttonText: String,
    onClick: () -> Unit
) {
    // Kept across recompositions and passed to the content; nothing in this function writes it.
    val visible = remember { mutableStateOf(false) }
    // Animates between 0 and 1 over 300 ms whenever isVisible flips; the State object, not its
    // value, goes to the content, so reads happen there.
    val alpha = animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "ButtonAlphaAnimation"
    )

    // Border and Surface use the same corner shape, so the outline matches the background's edge.
    Surface(
        modifier = modifier.border(
            width = Dimens.inputBorderWidth,
            color = ColorsLocal.current.neutral90,
            shape = RoundedCornerShape(Dimens.listItemCornerRadius)
        ),
        shape = RoundedCornerShape(Dimens.listItemCornerRadius),
        color = ColorsLocal.current.white,
        content = Lowered.composable(SynchronizationDialogContent(onClick, title, description, progress, alpha, buttonText, visible))
    )
}
