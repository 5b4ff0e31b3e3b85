/*
 * Passes each edit of the search box to the view model as the field's full current text; null text
 * and the before and after callbacks are ignored.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.text.Editable
import android.text.TextWatcher

class SearchBoxTextWatcher(private val screen: SRFHandedOverScreen) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence?.let { charSequence ->
            screen.vm.onSearchBoxTextUpdate(charSequence)
        }
    }
}
