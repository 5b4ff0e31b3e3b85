/*
 * Draws a rounded success banner inset from its surroundings, with an icon and white label centred
 * on a coloured background. Both the icon and the colour have defaults, so callers can pass only a
 * label. The colour default is read from the theme's composition local at the call site.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import pl.velvenix.wfppit.productiontest.R

import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun SuccessStatus(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int =
        R.drawable.distibution_complete_icon,
    color: Color = ColorsLocal.current.green,
) {
    // The padding is applied before the height, so the banner's content height is
    // successBannerHeight. The box's total height is that value plus x5 above and x5 below.
    Box(
        modifier =
            modifier
                .padding(SpacingLocal.current.x5)
                .height(Dimens.successBannerHeight),
    ) {
        // This row does not fill the box's height. Its background is as tall as the content plus
        // x6 above and below, up to the box's limit, and the row sits at the box's top. The clip
        // before the background gives the colour rounded corners of radius x1.
        Row(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(SpacingLocal.current.x1))
                    .background(color)
                    .padding(
                        vertical = SpacingLocal.current.x6,
                    ).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Screen readers announce "Success Icon" for the image. It is drawn at successIconSize
            // regardless of the drawable's own size.
            Image(
                painter = painterResource(icon),
                contentDescription = "Success Icon",
                modifier = Modifier.size(Dimens.successIconSize),
            )
            // This gap separates the icon from the label. Horizontal centring applies to the icon,
            // gap and label as one group.
            Spacer(modifier = Modifier.width(SpacingLocal.current.x2))
            Text(
                text = label,
                color = ColorsLocal.current.white,
                style = ShapesLocal.current.labelLarge,
            )
        }
    }
}
