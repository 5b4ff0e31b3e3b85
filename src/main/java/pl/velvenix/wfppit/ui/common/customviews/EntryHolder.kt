package pl.velvenix.wfppit.ui.common.customviews

import android.database.DataSetObserver

/**
 * Watches the entries of an InstantAutoCompleteTextView: entries that arrive while the field is
 * focused show at once, without another touch.
 */
class EntryHolder(private val view: InstantAutoCompleteTextView) : DataSetObserver() {
    override fun onChanged() {
        if (view.hasFocus() && view.isShown && view.windowToken != null) {
            view.showDropDown()
        }
    }
}
