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
import theme.SpacingLocal
import theme.SuccessBannerHeight
import theme.SuccessIconSize
import theme.TextStyleLocal

/**
 * Rounded, inset variant of the success banner, with a default icon and the theme's success color.
 */
@Composable
fun SuccessStatus(
    label: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int =
        R.drawable.distibution_complete_icon,
    color: Color = ColorsLocal.current.success,
) {
    Box(
        modifier =
            modifier
                .padding(SpacingLocal.current.spacing5)
                .height(SuccessBannerHeight),
    ) {
        Row(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(SpacingLocal.current.spacing1))
                    .background(color)
                    .padding(
                        vertical = SpacingLocal.current.spacing6,
                    ).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row does not fill the box height; its height comes from the content plus
            // padding, capped by the box.
            Image(
                painter = painterResource(icon),
                contentDescription = "Success Icon",
                modifier = Modifier.size(SuccessIconSize),
            )
            Spacer(modifier = Modifier.width(SpacingLocal.current.spacing2))
            Text(
                text = label,
                color = ColorsLocal.current.surface,
                style = TextStyleLocal.current.statusMessage,
            )
        }
    }
}
