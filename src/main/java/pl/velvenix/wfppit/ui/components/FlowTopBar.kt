/*
 * Wraps a Material 3 TopAppBar around a plain text title and a mirrored back arrow whose tap calls
 * the caller's handler, so each screen decides what going back means.
 */
package pl.velvenix.wfppit.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * A flow screen's top bar: its title and a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlowTopBar(title: String, onBackButtonClick: () -> Unit) {
    // The arrow has a null content description, so it carries no spoken label of its own.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackButtonClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
    )
}
