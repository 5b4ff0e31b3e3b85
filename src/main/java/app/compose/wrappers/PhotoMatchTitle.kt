package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.ColorsLocal
import theme.ShapesLocal
import theme.SpacingLocal

/**
 * Header of a match screen: an optional icon, a small title (such as the household label) and the
 * value it names below it.
 */
@Composable
fun PhotoMatchTitle(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = horizontalAlignment) {
        iconRes?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(SpacingLocal.current.x12),
                tint = Color.Unspecified
            )
        }
        Text(text = title, style = ShapesLocal.current.labelMedium, color = ColorsLocal.current.neutral30)
        Text(text = value, style = ShapesLocal.current.labelLargeBold, color = ColorsLocal.current.neutral10)
    }
}

/**
 * The household's title under the names CfCmPeScreenContents gives it.
 */
@Composable
fun PhotoMatchTitle(title: String, householdIdText: String) = PhotoMatchTitle(title = title, value = householdIdText, modifier = Modifier)
