/*
 * Binds the search screen that offers lookup by household ID, name or phone number: three
 * autocomplete inputs, their visibility Groups, a progress bar, a title and the toolbar. inflate
 * locates every required child in a fixed order and throws a NullPointerException naming the first
 * missing ID. A second constructor reuses the same fields for a layout built around a
 * BeneficiaryInfoView and buttons. Fields are typed broadly (View, TextView), so what a field
 * holds depends on which constructor ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.Divider;

public final class SearchByScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed View because the second constructor stores a BeneficiaryInfoView here instead of an
   * AutoCompleteTextView.
   */
  @NonNull
  public final View enterHouseholdIdEditText;

  @NonNull
  public final TextView enterNameEditText;

  @NonNull
  public final TextView enterPhoneNumberEditText;

  /**
   * Typed View: it holds a ConstraintLayout Group in the search layout and a MaterialButton in the
   * other one; nameGroup and phoneNumberGroup vary the same way.
   */
  @NonNull
  public final View householdIdGroup;

  @NonNull
  public final View nameGroup;

  @NonNull
  public final View phoneNumberGroup;

  /**
   * progressBar and toolbar keep the same widget types under both constructors.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchByHouseholdIdTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Search layout constructor: each field takes the argument of the matching name.
   */
  public SearchByScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView enterHouseholdIdEditText,
      @NonNull AutoCompleteTextView enterNameEditText,
      @NonNull AutoCompleteTextView enterPhoneNumberEditText, @NonNull Group householdIdGroup,
      @NonNull Group nameGroup, @NonNull Group phoneNumberGroup,
      @NonNull ProgressBar progressBar, @NonNull TextView searchByHouseholdIdTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterHouseholdIdEditText = enterHouseholdIdEditText;
    this.enterNameEditText = enterNameEditText;
    this.enterPhoneNumberEditText = enterPhoneNumberEditText;
    this.householdIdGroup = householdIdGroup;
    this.nameGroup = nameGroup;
    this.phoneNumberGroup = phoneNumberGroup;
    this.progressBar = progressBar;
    this.searchByHouseholdIdTitle = searchByHouseholdIdTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root; after inflate it is not yet attached to any parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchByScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the returned root itself.
    View rootView = inflater.inflate(R.layout.search_by_screen, parent, false);
    int id;
    // Every failed lookup records its ID and breaks past the return, so id is set whenever the
    // throw is reached.
    missingId: {
      AutoCompleteTextView enterHouseholdIdEditText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView,
          R.id.enterHouseholdIdEditText);
      if (enterHouseholdIdEditText == null) {
        id = R.id.enterHouseholdIdEditText;
        break missingId;
      }
      AutoCompleteTextView enterNameEditText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView,
          R.id.enterNameEditText);
      if (enterNameEditText == null) {
        id = R.id.enterNameEditText;
        break missingId;
      }
      AutoCompleteTextView enterPhoneNumberEditText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView,
          R.id.enterPhoneNumberEditText);
      if (enterPhoneNumberEditText == null) {
        id = R.id.enterPhoneNumberEditText;
        break missingId;
      }
      Group householdIdGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.householdIdGroup);
      if (householdIdGroup == null) {
        id = R.id.householdIdGroup;
        break missingId;
      }
      Group nameGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.nameGroup);
      if (nameGroup == null) {
        id = R.id.nameGroup;
        break missingId;
      }
      // orDivider, orDivider2, searchByNameTitle and searchByPhoneNumberTitle must exist in the
      // layout, but they are only checked and not kept in the binding.
      Divider orDivider = (Divider) ViewBindings.findChildViewById(rootView, R.id.orDivider);
      if (orDivider == null) {
        id = R.id.orDivider;
        break missingId;
      }
      Divider orDivider2 = (Divider) ViewBindings.findChildViewById(rootView, R.id.orDivider2);
      if (orDivider2 == null) {
        id = R.id.orDivider2;
        break missingId;
      }
      Group phoneNumberGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.phoneNumberGroup);
      if (phoneNumberGroup == null) {
        id = R.id.phoneNumberGroup;
        break missingId;
      }
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView searchByHouseholdIdTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.searchByHouseholdIdTitle);
      if (searchByHouseholdIdTitle == null) {
        id = R.id.searchByHouseholdIdTitle;
        break missingId;
      }
      TextView searchByNameTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.searchByNameTitle);
      if (searchByNameTitle == null) {
        id = R.id.searchByNameTitle;
        break missingId;
      }
      TextView searchByPhoneNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.searchByPhoneNumberTitle);
      if (searchByPhoneNumberTitle == null) {
        id = R.id.searchByPhoneNumberTitle;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new SearchByScreenBinding((ConstraintLayout) rootView, enterHouseholdIdEditText,
          enterNameEditText, enterPhoneNumberEditText, householdIdGroup, nameGroup,
          phoneNumberGroup, progressBar, searchByHouseholdIdTitle, toolbar);
    }
    // For example, a layout lacking the toolbar gives a message ending in ':id/toolbar'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Alternate mapping: enterHouseholdIdEditText holds the BeneficiaryInfoView, enterNameEditText
   * and householdIdGroup hold the two buttons, enterPhoneNumberEditText and nameGroup hold the two
   * labels, and phoneNumberGroup holds secondLayout.
   */
  public SearchByScreenBinding(ConstraintLayout layout, BeneficiaryInfoView beneficiaryInfo,
      TextView title, MaterialButton firstButton, TextView firstLabel,
      MaterialButton secondButton, TextView secondLabel, ConstraintLayout firstLayout,
      ProgressBar progressBar, ConstraintLayout secondLayout, Toolbar toolbar) {
    this.enterHouseholdIdEditText = beneficiaryInfo;
    this.searchByHouseholdIdTitle = title;
    this.enterNameEditText = firstButton;
    this.enterPhoneNumberEditText = firstLabel;
    this.householdIdGroup = secondButton;
    this.nameGroup = secondLabel;
    this.rootView = layout;
    this.progressBar = progressBar;
    this.phoneNumberGroup = secondLayout;
    this.toolbar = toolbar;
  }
}
