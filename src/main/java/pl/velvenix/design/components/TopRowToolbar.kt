package pl.velvenix.design.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A top bar's navigation button: its icon and what a tap does.
 */
data class AppBarIcon(val icon: ImageVector, val onClick: () -> Unit)

/**
 * A top bar with its title and, where given, a navigation button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopRowToolbar(title: String, navigationIcon: AppBarIcon? = null) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            navigationIcon?.let { IconButton(onClick = it.onClick) { Icon(it.icon, contentDescription = null) } }
        },
    )
}
