package dravodor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CutieTopAppBar

/**
 * A scanner's top bar: its title with the way back, and what to scan under it.
 */
@Composable
fun DravoDorContent(title: String, warning: String, onBack: () -> Unit) {
    Column {
        CutieTopAppBar(title = title, showBackButton = true, onBackPress = onBack)
        Text(warning, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
