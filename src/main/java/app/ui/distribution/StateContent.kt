package app.ui.distribution

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.SpacingLocal
import theme.medium

/**
 * The scaffold CardVerificationSuccessContent's screen contents draw in: the
 * title above when there is one, the no-internet button below when it has a label, the content in between.
 */
@Composable
fun StateContent(title: String?, content: @Composable (PaddingValues) -> Unit, noInternetClick: () -> Unit, noInternetButtonLabel: String?) {
    Scaffold(
        topBar = { title?.let { Text(it, Modifier.padding(SpacingLocal.current.medium)) } },
        bottomBar = { noInternetButtonLabel?.let { TextButton(onClick = noInternetClick) { Text(it) } } },
        content = content,
    )
}
