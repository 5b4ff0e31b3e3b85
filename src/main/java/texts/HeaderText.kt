package texts

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date

/**
 * A screen's header: its icon (none for 0), its text, a line below it (none for null) and the time
 * it tells of (none for 0).
 */
@Composable
fun HeaderText(text: String, subtitle: String?, @DrawableRes icon: Int, time: Long) {
    Column(Modifier.padding(16.dp)) {
        if (icon != 0) Icon(painterResource(icon), null)
        Text(text, style = MaterialTheme.typography.headlineSmall)
        subtitle?.let { Text(it) }
        if (time != 0L) Text(DateFormat.getDateTimeInstance().format(Date(time)))
    }
}
