/*
 * Draws a fixed-height banner whose background fills the full height and width, with an icon and
 * white label centred on it. A second overload takes differently named parameters, maps them onto
 * the first and uses the tint as the background colour.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import theme.ColorsLocal
import theme.Dimens
import theme.ShapesLocal
import theme.SpacingLocal

@Composable
fun SuccessMessage(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    color: Color,
) {
    // The box fixes the banner height. The row inside fills it completely, so the background
    // covers the whole area.
    Box(
        modifier = modifier.height(Dimens.successBannerHeight),
    ) {
        // The row fills both dimensions, and its content is centred horizontally and vertically
        // within that area.
        Row(
            modifier =
                Modifier
                    .background(color)
                    .fillMaxHeight()
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Screen readers announce "Success Icon" for this image, alongside the label.
            Image(
                painter = painterResource(icon),
                contentDescription = "Success Icon",
                modifier = Modifier.size(Dimens.successIconSize),
            )
            Spacer(modifier = Modifier.width(SpacingLocal.current.x2))
            // The label is always white, so the caller's colour needs enough contrast with white.
            Text(
                text = label,
                color = ColorsLocal.current.white,
                style = ShapesLocal.current.labelLarge,
            )
        }
    }
}

/**
 * The banner under the names the Template SIM card confirmation calls it: the tint is the banner's
 * colour.
 */
@Composable
fun SuccessMessage(
    message: String,
    @DrawableRes icon: Int,
    iconTint: Color,
    modifier: Modifier = Modifier,
) = SuccessMessage(label = message, modifier = modifier, icon = icon, color = iconTint)
