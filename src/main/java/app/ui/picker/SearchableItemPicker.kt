/*
 * Draws a labelled picker row with a ModifyIdArgs search field, filled with payment-instrument
 * entries, and an optional search icon beside it. Strings that ModifyIdArgs sends through its
 * onItemSelection callback are passed on unchanged, and tapping the icon calls onItemSelected. The
 * one enableSearch flag dims the label, is handed to ModifyIdArgs, and decides whether the icon
 * reacts and shows a ripple.
 */
package app.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.distribution.model4.PIWithCounterData
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.ModifyIdArgs
import pl.velvenix.wfppit.ui.common.customviews.Suggestion
import theme.SpacingLocal
import theme.TextStyleLocal

/**
 * Text, Spacer and Row are emitted as siblings with no wrapping layout, so the caller's enclosing
 * layout decides how they are arranged.
 */
@Composable
fun ItemPicker(label: String,
               list: ArrayList<PIWithCounterData>,
               suggestion: Suggestion,
               enableSearch: Boolean = true,
               showToggleImage: Boolean = false,
               onItemSelected: () -> Unit = {},
               onItemSelection: (String) -> Unit) {
    // The label is dimmed while searching is disabled
    Text(
            text = label,
            modifier = Modifier
                    .padding(start = SpacingLocal.current.spacing6)
                    .alpha(if (enableSearch) 1f else 0.2f),
            style = TextStyleLocal.current.fieldLabel
    )
    Spacer(modifier = Modifier.height(SpacingLocal.current.spacing2))
    Row(
            modifier = Modifier
                    .padding(horizontal = SpacingLocal.current.spacing6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the field all the row width left after the icon and its padding, and
        // list goes through unchanged as newBeneficiaryList.
        ModifyIdArgs(
                modifier = Modifier
                        .weight(1f),
                newBeneficiaryList = list,
                suggestion = suggestion,
                enableSearch = enableSearch,
                onItemSelection = { onItemSelection(it) })

        // The icon is left out entirely unless showToggleImage is true, and it defaults to false.
        if (showToggleImage) {
            // When search is disabled the icon stays clickable, but a click does nothing and shows
            // no ripple, and Color.Unspecified keeps the drawable's own colors instead of tinting
            // it.
            Icon(
                    modifier = Modifier
                            .padding(start = SpacingLocal.current.spacing4)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = if (enableSearch) ripple(bounded = false) else null,
                                    onClick = { if (enableSearch) onItemSelected() }
                            ),
                    painter = painterResource(id = R.drawable.ic_sites_search),
                    contentDescription = "Search",
                    tint = if (enableSearch) colorResource(id = R.color.colorAccent) else Color.Unspecified
            )
        }
    }
}
