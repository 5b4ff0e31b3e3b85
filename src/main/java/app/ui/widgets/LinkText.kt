/*
 * Draws a tappable row holding an optional icon and white, underlined text.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import theme.ColorsLocal

/**
 * An underlined text, with its icon when one is given, that reacts to a tap.
 */
@Composable
fun LinkText(modifier: Modifier, icon: Int?, text: String, onClick: () -> Unit) {
    // clickable comes after the caller's modifier, so any padding in that modifier lies outside
    // the tap area.
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so only the text is read aloud.
        icon?.let { Icon(painterResource(it), contentDescription = null) }
        Text(text, color = ColorsLocal.current.white, textDecoration = TextDecoration.Underline)
    }
}
