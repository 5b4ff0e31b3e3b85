/*
 * Draws a rounded, padded text label that acts as a button, where enabled controls both its colour
 * and whether clicks reach onClick.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Text-only button; when disabled it shows no ripple, ignores clicks and greys out its text.
 */
@Composable
fun TransparentButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The clickable stays attached even when the button is disabled, so the box still takes taps.
    // The enabled check inside the lambda drops them, and the null indication hides the ripple.
    // Because clip comes first, the bounded ripple follows the rounded corners. Because padding
    // comes after clickable, the 16 dp inset counts as part of the touch target.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (enabled) ripple(bounded = true) else null
            ) { if (enabled) onClick() }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the colour changes with enabled. The SemiBold weight is the same in both states.
        Text(
            text = text,
            color = if (enabled) colorResource(id = 2131099714) else Color.Gray,
            fontWeight = FontWeight.SemiBold
        )
    }
}
