/*
 * Shows a row of single-digit text fields, three or four depending on the digitCount attribute,
 * and reports their joined text to callers. Each field gets a backspace key listener and two text
 * watchers. The first watcher trims a field to one character and moves focus right. The second
 * sends the joined text to onInputChanged and fires onComplete when the last shown field changes
 * and every shown field is filled. The error setter and the border methods restyle all four fields
 * together, while setDigits, clearDigits and the focus helpers drive the fields from outside.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import functional.Action
import functional.ValueCallback
import app.mapping.LoggerFactory
import app.ui.binding.LayoutDigitsInputBinding
import pl.velvenix.wfppit.productiontest.R

class DigitsInputView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Receives the text of all four fields joined in order after any field changes;
     * setInputChangedCallback replaces it.
     */
    var onInputChanged: ValueCallback<in String, Unit>? = null
    /**
     * Fired by the second watcher; setInputCompleteCallback replaces it.
     */
    var onComplete: Action<Unit>? = null

    // An error shows as red borders; none resets them.
    var error: String? = null
        set(value) {
            // Only null versus non-null matters here; nothing in this class displays the message
            // text.
            field = value
            if (value != null) showErrorBorders() else resetBorders()
        }

    private val log = LoggerFactory.getLogger(DigitsInputView::class.java)

    val binding: LayoutDigitsInputBinding
    /**
     * Read from the digitCount attribute in init, default 3. Only 4 shows the fourth field, and
     * isComplete, focusLastDigit and the completion check all branch on this value.
     */
    private var digitCount: Int = 3

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_digits_input, this)
        // Each lookup throws if the layout lacks that ID, so a layout missing any of the four
        // fields fails at construction.
        val firstDigit = ViewBindings.findChildViewById(this, R.id.firstDigit) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.firstDigit))
        val fourthDigit = ViewBindings.findChildViewById(this, R.id.fourthDigit) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.fourthDigit))
        val secondDigit = ViewBindings.findChildViewById(this, R.id.secondDigit) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.secondDigit))
        val thirdDigit = ViewBindings.findChildViewById(this, R.id.thirdDigit) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.thirdDigit))
        binding = LayoutDigitsInputBinding(
            firstDigit,
            fourthDigit,
            secondDigit,
            thirdDigit
        )
        (binding.firstDigit as EditText).bindListeners()
        (binding.secondDigit as EditText).bindListeners()
        (binding.thirdDigit as EditText).bindListeners()
        // The fourth field is bound and hidden only after digitCount is read.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DigitsInputView, 0, 0)
        try {
            // Defaults are input enabled, cursors hidden and three digits.
            setInputEnabled(attributes.getBoolean(R.styleable.DigitsInputView_inputEnabled, true))
            setCursorVisible(attributes.getBoolean(R.styleable.DigitsInputView_cursorVisible, false))
            digitCount = attributes.getInt(R.styleable.DigitsInputView_digitCount, 3)
        } finally {
            // Runs even if reading an attribute throws, so the typed array is always returned.
            attributes.recycle()
        }
        (binding.fourthDigit as EditText).bindListeners()
        (binding.fourthDigit as EditText).visibility = if (digitCount != 4) GONE else VISIBLE

    }

    /**
     * Expects at least four characters. With "123" the first three fields are set, then digits[3]
     * throws and the error is only logged, so fields written before the failure keep their new
     * text. Each setText fires the watchers, so onInputChanged runs per field and onComplete may
     * fire.
     */
    fun setDigits(digits: String) {
        try {
            (binding.firstDigit as EditText).setText("${digits[0]}")
            (binding.secondDigit as EditText).setText("${digits[1]}")
            (binding.thirdDigit as EditText).setText("${digits[2]}")
            (binding.fourthDigit as EditText).setText("${digits[3]}")
        } catch (e: Exception) {
            log.error("DigitsInputView setDigits error", e)
        }
    }

    private fun setCursorVisible(boolean: Boolean) {
        (binding.firstDigit as EditText).isCursorVisible = boolean
        (binding.secondDigit as EditText).isCursorVisible = boolean
        (binding.thirdDigit as EditText).isCursorVisible = boolean
        (binding.fourthDigit as EditText).isCursorVisible = boolean
    }

    /**
     * Installs the backspace listener and two watchers on one field; both watchers read this
     * field's id to tell which field changed.
     */
    private fun EditText.bindListeners() {
        setOnKeyListener(BackspaceKeyListener(this, this@DigitsInputView))

        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // A second character arrived, and only the last character from start onward is
                    // kept. For example, "5" then typing 7 gives s="57" and start=1, so the field
                    // becomes "7". That setText fires this watcher again with one character, which
                    // takes the next branch.
                    s != null
                            && s.length == 2 -> {
                        setText(s.subSequence(start, s.length).toString().last().toString())
                        // Keeps the cursor after the digit, so the next key appends and hits the
                        // branch above.
                        setSelection(length())
                    }
                    // A non-empty change in any field but the fourth moves focus right from the
                    // activity's currently focused view. If context is not an Activity, focus
                    // stays put.
                    text != null
                            && !text.isEmpty()
                            && id != (binding.fourthDigit as EditText).id -> {
                        ((context as? Activity)?.currentFocus)?.focusSearch(
                            View.FOCUS_RIGHT)
                            ?.requestFocus()
                    }
                }
            }
        })
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Includes the fourth field's text even when it is hidden.
                onInputChanged?.invoke("${(binding.firstDigit as EditText).text}${(binding.secondDigit as EditText).text}${(binding.thirdDigit as EditText).text}${(binding.fourthDigit as EditText).text}")
                // This is the EditText's id, because the watcher lives inside the extension
                // function.
                val currentFocusedField = id
                if (((digitCount == 3 && currentFocusedField == (binding.thirdDigit as EditText).id)
                    || (digitCount == 4 && currentFocusedField == (binding.fourthDigit as EditText).id))
                    && isComplete()
                ) {
                    // Runs on a change to the last field only when every shown field is filled.
                    onComplete?.invoke()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Each clear fires the watchers, so onInputChanged runs once per field.
     */
    fun clearDigits() {
        (binding.firstDigit as EditText).text!!.clear()
        (binding.secondDigit as EditText).text!!.clear()
        (binding.thirdDigit as EditText).text!!.clear()
        (binding.fourthDigit as EditText).text!!.clear()
    }

    fun clearFocusAndHideKeyboard() {
        (binding.firstDigit as EditText).clearFocus()
        (binding.secondDigit as EditText).clearFocus()
        (binding.thirdDigit as EditText).clearFocus()
        (binding.fourthDigit as EditText).clearFocus()
        // Uses this view's window token; if the service lookup gives null, the keyboard is left as
        // is.
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * With digitCount 3 the fourth field is ignored, and any other value requires it to be filled.
     * For example, "1","2","" gives false, while "1","2","3" with digitCount 3 gives true.
     */
    fun isComplete(): Boolean {
        return ((binding.firstDigit as EditText).text != null
                && !(binding.firstDigit as EditText).text.isEmpty()
                && (binding.secondDigit as EditText).text != null
                && !(binding.secondDigit as EditText).text.isEmpty()
                && (binding.thirdDigit as EditText).text != null
                && !(binding.thirdDigit as EditText).text.isEmpty()
                && (
                digitCount == 3
                        || ((binding.fourthDigit as EditText).text != null && !(binding.fourthDigit as EditText).text.isEmpty()))
                )
    }

    /** The joined input on each change, with whether every shown field is filled. */
    fun setInputChangedCallback(callback: (String, Boolean) -> Unit) {
        // isComplete is read when the callback runs, after the change. Typing 3 after "12" with
        // three digits yields ("123", true).
        onInputChanged = ValueCallback<String, Unit> { callback(it, isComplete()) }
    }

    fun setInputCompleteCallback(callback: () -> Unit) {
        // Replaces any earlier completion callback.
        onComplete = Action { callback() }
    }

    /**
     * Focus comes first so the keyboard opens for the first field.
     */
    fun focusFirstAndShowKeyboard() {
        (binding.firstDigit as EditText).requestFocus()
        val firstDigit = binding.firstDigit as EditText
        val imm =
            firstDigit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(firstDigit, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Any digitCount other than 3 targets the fourth field.
     */
    fun focusLastDigit() {
        if (digitCount == 3) {
            (binding.thirdDigit as EditText).requestFocus()
        } else {
            (binding.fourthDigit as EditText).requestFocus()
        }
    }

    /**
     * Restyles all four fields, the hidden one included; the error setter calls this for a
     * non-null error.
     */
    fun showErrorBorders() {
        (binding.firstDigit as EditText).setBackgroundResource(R.drawable.background_round_red_border)
        (binding.secondDigit as EditText).setBackgroundResource(R.drawable.background_round_red_border)
        (binding.thirdDigit as EditText).setBackgroundResource(R.drawable.background_round_red_border)
        (binding.fourthDigit as EditText).setBackgroundResource(R.drawable.background_round_red_border)
    }

    /**
     * Builds the same joined string that onInputChanged receives, read on demand.
     */
    fun getInput() = "${(binding.firstDigit as EditText).text}${(binding.secondDigit as EditText).text}${(binding.thirdDigit as EditText).text}${(binding.fourthDigit as EditText).text}"

    /**
     * Restores the normal background; the error setter calls it when error is set to null.
     */
    fun resetBorders() {
        (binding.firstDigit as EditText).setBackgroundResource(R.drawable.background_edit_text)
        (binding.secondDigit as EditText).setBackgroundResource(R.drawable.background_edit_text)
        (binding.thirdDigit as EditText).setBackgroundResource(R.drawable.background_edit_text)
        (binding.fourthDigit as EditText).setBackgroundResource(R.drawable.background_edit_text)
    }

    /**
     * Not tied to error; setting error to null later replaces these borders with the normal ones.
     */
    fun showSuccessBorders() {
        (binding.firstDigit as EditText).setBackgroundResource(R.drawable.background_round_green_border)
        (binding.secondDigit as EditText).setBackgroundResource(R.drawable.background_round_green_border)
        (binding.thirdDigit as EditText).setBackgroundResource(R.drawable.background_round_green_border)
        (binding.fourthDigit as EditText).setBackgroundResource(R.drawable.background_round_green_border)
    }

    /**
     * Also applied from the inputEnabled attribute during init.
     */
    fun setInputEnabled(boolean: Boolean) {
        (binding.firstDigit as EditText).isEnabled = boolean
        (binding.secondDigit as EditText).isEnabled = boolean
        (binding.thirdDigit as EditText).isEnabled = boolean
        (binding.fourthDigit as EditText).isEnabled = boolean
    }

    companion object {
        private const val UNSET = 0
    }
}
