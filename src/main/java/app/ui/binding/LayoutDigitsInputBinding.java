package app.ui.binding;

import android.widget.EditText;

/**
 * The digit fields of layout_digits_input. No root is kept (DigitsInputView inflates into itself).
 */
public final class LayoutDigitsInputBinding {

    public final EditText firstDigit;
    public final EditText fourthDigit;
    public final EditText secondDigit;
    public final EditText thirdDigit;

    public LayoutDigitsInputBinding(EditText firstDigit, EditText fourthDigit, EditText secondDigit, EditText thirdDigit) {
        this.firstDigit = firstDigit;
        this.fourthDigit = fourthDigit;
        this.secondDigit = secondDigit;
        this.thirdDigit = thirdDigit;
    }
}
