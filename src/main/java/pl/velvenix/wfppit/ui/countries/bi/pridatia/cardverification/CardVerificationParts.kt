package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardverification

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.DocumentResolver
import pl.velvenix.wfppit.utils.StringResources

// BI's card check's and card verified's pieces, written from the two screens: their bar, labels,
// buttons, spacings and what the user does.

/**
 * What the user does on the card check and the card verified.
 */
sealed class UserEvent {
    object CloseFlow : UserEvent()
    object BackPressed : UserEvent()
    object NextFlow : UserEvent()
    object Finish : UserEvent()
}

@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseTopBar(primaryActionButton: @Composable () -> Unit) {
    TopAppBar(title = {}, actions = { primaryActionButton() })
}

@Composable
fun TopBarCloseButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close)) }
}

@Composable
fun horizontalPadding(): Dp = 16.dp

@Composable
fun smallDimenResource(@DimenRes id: Int): Dp = dimensionResource(id) / 2

@Composable
fun mediumDimenResource(@DimenRes id: Int): Dp = dimensionResource(id)

@Composable
fun largeDimenResource(@DimenRes id: Int): Dp = dimensionResource(id) * 2

/**
 * A label over its value; the label carries the test tag.
 */
@Composable
fun LabelView(label: String, value: String, labelTestTag: String) {
    Column {
        Text(label, Modifier.testTag(labelTestTag), style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun StaticLabel(@StringRes text: Int) {
    Text(stringResource(text), style = MaterialTheme.typography.titleMedium)
}

/**
 * The two buttons at the bottom: the left one outlined, the right one filled.
 */
@Composable
fun BottomAction(modifier: Modifier, leftText: String, rightText: String, onLeftClick: () -> Unit, onRightClick: () -> Unit) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        OutlinedButton(onClick = onLeftClick, modifier = Modifier.weight(1f).padding(end = 8.dp)) { Text(leftText) }
        Button(onClick = onRightClick, modifier = Modifier.weight(1f)) { Text(rightText) }
    }
}

/*
 * The names the card check reads the documents and strings under.
 */
internal fun DocumentResolver.find(key: String) = resolveBy(key)

internal fun StringResources.formatString(id: Int, vararg args: Any?) = getFormattedString(id, *args)
