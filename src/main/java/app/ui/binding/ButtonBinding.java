/*
 * Holds the single MaterialButton of a button layout; the root passed to the constructor is not
 * kept.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
  public final MaterialButton button;

  public ButtonBinding(ConstraintLayout rootView, MaterialButton button) {
    this.button = button;
  }
}
