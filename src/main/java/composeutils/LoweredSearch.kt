@file:Suppress("UNCHECKED_CAST")

package composeutils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import functional.ValueCallback

/**
 * The calls of the lowered search-by-name contents (bf SearchByNameContentLambda, ht SearchByNameContent)
 * in their R8 shapes: the search field, its focus listener and the result list, each handed a callback
 * that is either a function or a [ValueCallback], as the contents cast them.
 */
object LoweredSearch {

    private fun run(callback: Any, value: Any?): Any? =
        if (callback is ValueCallback<*, *>) (callback as ValueCallback<Any?, Any?>).invoke(value) else (callback as (Any?) -> Any?)(value)

    /** app.ui.SearchField with the composer and changed flags the lowered code passes. */
    fun SearchField(modifier: Modifier, value: TextFieldValue, icon: Int?, focusRequester: FocusRequester?, onValueChange: Any,
                    composer: Composer, changed: Int) =
        Lowered.call(composer) { app.ui.SearchField(modifier, value, icon, focusRequester) { run(onValueChange, it) } }

    /** Modifier.onFocusChanged with the listener the lowered code remembers. */
    fun focusChanged(modifier: Modifier, onFocusChanged: Any): Modifier = modifier.onFocusChanged { run(onFocusChanged, it) }

    /** LazyColumn as the lowered code calls it (its changed flags, default mask and unused defaults first). */
    fun lazyColumn(changed: Int, default: Int, state: Any?, reverse: Any?, arrangement: Arrangement.Vertical, alignment: Any?,
                   composer: Composer, fling: Any?, modifier: Modifier, contentPadding: PaddingValues, content: Any, userScroll: Any?) =
        Lowered.call(composer) {
            LazyColumn(modifier, contentPadding = contentPadding, verticalArrangement = arrangement) { run(content, this) }
        }
}
