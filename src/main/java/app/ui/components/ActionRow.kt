/*
 * Draws a full-width, tappable white card with rounded corners and a shadow. It shows a leading
 * icon, a text label and a trailing arrow icon, and tapping anywhere on the card runs the supplied
 * action. Sizes, colours and text styles come from the theme's composition locals, so the card
 * follows the current theme.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import pl.velvenix.wfppit.productiontest.R

import theme.ColorsLocal
import theme.SpacingLocal
import theme.ShapesLocal

@Composable
fun ActionRow(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        text: String,
        action: () -> Unit,
) {
    // Modifier order matters here. The shadow comes before the clip so it is drawn outside the
    // rounded shape. The clip and the background use the same radius. The click handler comes
    // after the clip, so the ripple stays inside the rounded corners and the touch area covers the
    // whole row.
    Row(
            modifier =
                    modifier
                            .shadow(
                                    elevation = SpacingLocal.current.x2,
                                    ambientColor = ColorsLocal.current.black,
                                    spotColor = ColorsLocal.current.black,
                            )
                            .clip(RoundedCornerShape(SpacingLocal.current.x2))
                            .background(
                                    ColorsLocal.current.white,
                                    RoundedCornerShape(SpacingLocal.current.x2),
                            )
                            .fillMaxWidth()
                            .height(SpacingLocal.current.x3)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(),
                                    onClick = { action() },
                            ),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // This fixed gap sets the icon's distance from the card's leading edge.
        Spacer(modifier = Modifier.width(SpacingLocal.current.x4))
        // The padding is applied outside the size, so the icon draws at x9 and takes up x9 plus
        // twice x1. Leaving the tint unspecified keeps the drawable's own colours. A null
        // description means accessibility services skip the icon and read only the label.
        Icon(
                painterResource(id = icon),
                contentDescription = null,
                modifier =
                        Modifier.padding(SpacingLocal.current.x1).size(SpacingLocal.current.x9),
                tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(SpacingLocal.current.x6))
        // Weighted children are measured after the icons and fixed spacers. The text gets two
        // thirds of the remaining width and the spacer below gets one third. For example, with
        // 300dp left, the text gets 200dp and the spacer gets 100dp.
        Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = ColorsLocal.current.neutral10,
                style = ShapesLocal.current.bodyMedium,
        )
        Spacer(Modifier.weight(.5f))
        // The trailing arrow is always the same drawable, whatever icon the caller passes. It
        // keeps its intrinsic size and sits x6 in from the end edge.
        Icon(
                painterResource(id = R.drawable.arrow_blue_icon),
                contentDescription = null,
                modifier = Modifier.padding(end = SpacingLocal.current.x6),
                tint = Color.Unspecified,
        )
    }
}
