/*
 * Formats an optional count with French digit grouping, or gives an empty string for null.
 */
package pl.velvenix.wfppit.session

import java.text.NumberFormat
import java.util.Locale

fun formatNumber(count: Int?): String {
    if (count != null) {
        // 1234567 becomes 1 234 567, the gaps being the locale's grouping space.
        val numberFormat = NumberFormat.getInstance(Locale.FRENCH)
        val formatted: String? = numberFormat.format(count)
        if (formatted != null) {
            return formatted
        }
    }
    return ""
}
