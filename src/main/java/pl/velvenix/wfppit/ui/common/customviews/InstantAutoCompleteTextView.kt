/*
 * An auto-complete field that filters even before anything is typed, lays its text out by locale
 * direction, passes the back key to itself before the input method, and attaches an EntryHolder
 * observer to every adapter it is given.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InstantAutoCompleteTextView : AppCompatAutoCompleteTextView {
    init {
        // Runs after the super constructor, so it replaces any textDirection given in XML.
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    /**
     * Always true, so filtering and the dropdown can run on empty text.
     */
    override fun enoughToFilter() = true

    /**
     * The back key event is dispatched to this view directly and is not consumed here.
     */
    override fun onKeyPreIme(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchKeyEvent(event)
            return false
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun <T> setAdapter(adapter: T) where T : ListAdapter?, T : Filterable?{
        super.setAdapter(adapter)
        // Reads back the adapter just set; each call registers another EntryHolder.
        this.adapter.registerDataSetObserver(EntryHolder(this))
    }
}
