package searchflow

import android.view.View
import android.widget.AutoCompleteTextView

/**
 * A search field that gets the focus shows its suggestions for what is already typed.
 */
class SearchFocusListener(private val field: AutoCompleteTextView, private val action: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isNotBlank()) {
            field.showDropDown()
        }
    }
}
