package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal

/**
 * The theme the Republic of Congo's card distribution screens draw in: the app's Material theme.
 */
@Composable
fun CutiePiTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * A screen's top bar: its title, a back button where asked, and an action at its end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CutieTopAppBar(
    title: String,
    showBackButton: Boolean = false,
    onBackPress: () -> Unit = {},
    actionButton: (@Composable () -> Unit)? = null,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (showBackButton) {
                IconButton(onClick = onBackPress) {
                    Icon(painterResource(R.drawable.back_arrow_blue_icon), contentDescription = stringResource(R.string.back))
                }
            }
        },
        actions = { actionButton?.invoke() },
    )
}

/**
 * The button that takes the flow on, across the screen's width.
 */
@Composable
fun CutieButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(SpacingLocal.current.x4)) {
        Text(text)
    }
}

@Composable
fun CutieTextButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text)
    }
}

@Composable
fun WfpDivider() = HorizontalDivider()
