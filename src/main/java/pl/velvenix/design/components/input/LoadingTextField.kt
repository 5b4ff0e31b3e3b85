package pl.velvenix.design.components.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvenix.wfppit.ui.common.screens.chooselocation.components.TextField

/**
 * The search field of a list that loads: the chooser's text field, shut while the list loads.
 */
@Composable
fun LoadingTextField(modifier: Modifier = Modifier, query: String, enabled: Boolean, onQueryChange: (String) -> Unit) {
    TextField(modifier = modifier, value = query, enabled = enabled, onValueChange = onQueryChange)
}
