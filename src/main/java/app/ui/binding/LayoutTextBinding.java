/*
 * Holds a root layout and one TextView; the three-argument constructor stores its third argument
 * as rootView and does not keep its first.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTextBinding {
  public final ConstraintLayout rootView;

  public final TextView textView;

  public LayoutTextBinding(ConstraintLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LayoutTextBinding(ConstraintLayout layout, TextView textView,
      ConstraintLayout rootView) {
    this.textView = textView;
    this.rootView = rootView;
  }
}
