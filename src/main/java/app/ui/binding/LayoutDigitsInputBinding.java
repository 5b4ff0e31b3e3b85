package app.ui.binding;

import android.widget.EditText;

/**
 * The digit fields of layout_digits_input, by position: a = first, b = fourth, c = second,
 * d = third. No root is kept (DigitsInputView inflates into itself).
 */
public final class LayoutDigitsInputBinding {

    public final EditText a;
    public final EditText b;
    public final EditText c;
    public final EditText d;

    public LayoutDigitsInputBinding(EditText firstDigit, EditText fourthDigit, EditText secondDigit, EditText thirdDigit) {
        this.a = firstDigit;
        this.b = fourthDigit;
        this.c = secondDigit;
        this.d = thirdDigit;
    }
}
