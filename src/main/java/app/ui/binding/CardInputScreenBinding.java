/*
 * Holds ten view references for a card-input style screen under generic field types, so two
 * different view trees can share one class. Each constructor fills every field from its own
 * parameter set, so callers must know which constructor built an instance before casting a field
 * to a concrete view type. getInputView returns whatever view went into container.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView;

public final class CardInputScreenBinding {
  @NonNull
  public final ViewGroup container;

  @NonNull
  public final MaterialButton label;

  @NonNull
  public final View message;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View progressBar;

  @NonNull
  public final ViewGroup toolbarLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Beneficiary-info form: container gets the BeneficiaryInfoView, message the CardInfoView,
   * contentView the content layout and toolbarLayout the plain ConstraintLayout.
   */
  public CardInputScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeneficiaryInfoView container, @NonNull MaterialButton label,
      @NonNull CardInfoView message, @NonNull TextView secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout layout,
      @NonNull TextView title) {
    this.root = rootView;
    this.container = container;
    this.label = label;
    this.message = message;
    this.secondaryButton = secondaryButton;
    this.contentView = contentLayout;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.toolbarLayout = layout;
    this.title = title;
  }

  /**
   * Digits-entry form: the same fields hold different widgets. For example, toolbarLayout gets the
   * Toolbar, progressBar gets the third MaterialButton, contentView the ImageView and message a
   * TextView.
   */
  public CardInputScreenBinding(ConstraintLayout rootView, DigitsInputView digitsInputView,
      TextView firstText, ImageView imageView, TextView titleText, MaterialButton firstButton,
      MaterialButton secondButton, Toolbar toolbar, TextView messageText,
      MaterialButton thirdButton) {
    this.root = rootView;
    this.container = digitsInputView;
    this.secondaryButton = firstText;
    this.contentView = imageView;
    this.title = titleText;
    this.label = firstButton;
    this.primaryButton = secondButton;
    this.toolbarLayout = toolbar;
    this.message = messageText;
    this.progressBar = thirdButton;
  }

  /**
   * The view given first: the beneficiary's info, or the digits' input.
   */
  @NonNull
  public View getInputView() {
    return container;
  }
}
