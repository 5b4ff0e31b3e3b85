package extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * The text with every occurrence of query, whatever its case, in the given colour; a null or
 * blank query leaves it plain.
 */
fun String.highlightText(color: Int, query: String?): CharSequence {
    val text = SpannableString(this)
    if (query.isNullOrBlank()) return text
    var start = indexOf(query, ignoreCase = true)
    while (start >= 0) {
        text.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(query, start + query.length, ignoreCase = true)
    }
    return text
}
