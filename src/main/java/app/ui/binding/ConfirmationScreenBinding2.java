/*
 * Holds the views of a confirmation screen: two ConfirmationScreenItem rows, a title, a subtitle
 * and a button. The constructor keeps only those five views; the root it receives is not stored,
 * and the class has no inflate or bind method of its own.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem;

public final class ConfirmationScreenBinding2 {
  public final ConfirmationScreenItem firstItem;

  public final ConfirmationScreenItem secondItem;

  public final TextView titleText;

  public final MaterialButton button;

  public final TextView subtitleText;

  public ConfirmationScreenBinding2(ConstraintLayout rootView, ConfirmationScreenItem firstItem,
      ConfirmationScreenItem secondItem, TextView titleText, MaterialButton button,
      TextView subtitleText) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
    this.button = button;
    this.subtitleText = subtitleText;
  }
}
