/*
 * Holds a ConstraintLayout root, two TextViews and a Spinner, all set once by the constructor and
 * required non-null. No inflation happens here, so the caller supplies views it has already found.
 */
package app.ui.binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SpinnerFormBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Spinner spinner;

  public SpinnerFormBinding(@NonNull ConstraintLayout root,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull Spinner spinner) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.spinner = spinner;
  }
}
