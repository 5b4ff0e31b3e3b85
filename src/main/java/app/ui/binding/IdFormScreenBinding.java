/*
 * Binds one of several ID-entry forms to a single set of fields with broad types (View, ViewGroup,
 * Object), so each screen stores its own widgets under the modify-ID names. inflate builds the
 * modify-ID screen and inflateDravoDor builds the add-witness screen. Each checks its required
 * children in order and throws a NullPointerException naming the first missing ID. A third
 * constructor serves a radio-group form and has no factory in this class. Because one field can
 * hold different widget types, callers must know which factory or constructor produced an instance
 * before casting a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;

/**
 * Shared by several layouts; the field names follow the modify-ID screen.
 */
public final class IdFormScreenBinding {
  /**
   * Typed ViewGroup rather than ConstraintLayout because the radio-group constructor stores a
   * RadioGroup here.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed View: it holds the BeneficiaryInfoView on the modify-ID screen and a MaterialButton in
   * the witness and radio-group forms.
   */
  @NonNull
  public final View beneficiaryInfo;

  @NonNull
  public final Button cancelBtn;

  /**
   * Declared as Object because it holds either a MeshPermissionsDialogBinding (modify-ID screen)
   * or an EditText (witness and radio-group forms).
   */
  @NonNull
  public final Object collectorInfo;

  @NonNull
  public final EditText documentNumberEditText;

  /**
   * Typed View: it holds a Spinner on both inflated screens and an EditText in the radio-group
   * form.
   */
  @NonNull
  public final View documentTypeSpinner;

  /**
   * It holds a Button on the modify-ID screen and an EditText in the witness and radio-group
   * forms.
   */
  @NonNull
  public final TextView saveBtn;

  /**
   * Typed View: it holds a Toolbar on both inflated screens and a ProgressBar in the radio-group
   * form.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Modify-ID screen constructor: every field gets the argument of the matching name.
   */
  public IdFormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull Button cancelBtn,
      @NonNull MeshPermissionsDialogBinding collectorInfo,
      @NonNull EditText documentNumberEditText, @NonNull Spinner documentTypeSpinner,
      @NonNull Button saveBtn, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.beneficiaryInfo = beneficiaryInfo;
    this.cancelBtn = cancelBtn;
    this.collectorInfo = collectorInfo;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static IdFormScreenBinding inflateDravoDor(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflates the add-witness layout detached from parent. If parent is null, the root's layout_*
    // attributes are lost.
    View rootView = inflater.inflate(R.layout.add_witness_screen, parent, false);
    int id;
    missingId: {
      MaterialButton addBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.addBtn);
      if (addBtn == null) {
        id = R.id.addBtn;
        break missingId;
      }
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
      if (cancelBtn == null) {
        id = R.id.cancelBtn;
        break missingId;
      }
      // collectorsIdLabel, documentTypeLabel, lastNameLabel and nameLabel are only checked for
      // presence, so the layout must contain them, but none is handed to the constructor.
      TextView collectorsIdLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.collectorsIdLabel);
      if (collectorsIdLabel == null) {
        id = R.id.collectorsIdLabel;
        break missingId;
      }
      EditText documentNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.documentNumberEditText);
      if (documentNumberEditText == null) {
        id = R.id.documentNumberEditText;
        break missingId;
      }
      TextView documentTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.documentTypeLabel);
      if (documentTypeLabel == null) {
        id = R.id.documentTypeLabel;
        break missingId;
      }
      Spinner documentTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.documentTypeSpinner);
      if (documentTypeSpinner == null) {
        id = R.id.documentTypeSpinner;
        break missingId;
      }
      TextView lastNameLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.lastNameLabel);
      if (lastNameLabel == null) {
        id = R.id.lastNameLabel;
        break missingId;
      }
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameLabel);
      if (nameLabel == null) {
        id = R.id.nameLabel;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        id = R.id.toolbarTitle;
        break missingId;
      }
      EditText witnessLastNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.witnessLastNameEditText);
      if (witnessLastNameEditText == null) {
        id = R.id.witnessLastNameEditText;
        break missingId;
      }
      EditText witnessNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.witnessNameEditText);
      if (witnessNameEditText == null) {
        id = R.id.witnessNameEditText;
        break missingId;
      }
      // Uses the witness constructor, which stores addBtn as beneficiaryInfo, the last-name field
      // as collectorInfo and the first-name field as saveBtn.
      return new IdFormScreenBinding((ConstraintLayout) rootView, addBtn, cancelBtn,
          documentNumberEditText, documentTypeSpinner, toolbar, toolbarTitle,
          witnessLastNameEditText, witnessNameEditText);
    }
    // For example, a layout without nameLabel yields 'Missing required view with ID:
    // <package>:id/nameLabel', because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IdFormScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Same detached inflation as above, for the modify-ID layout.
    View rootView = inflater.inflate(R.layout.modify_id_screen, parent, false);
    int id;
    missingId: {
      // Lookups run in this order, and each failure records its ID and breaks past the return, so
      // id is always assigned before the throw.
      BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) ViewBindings.findChildViewById(rootView, R.id.beneficiaryInfo);
      if (beneficiaryInfo == null) {
        id = R.id.beneficiaryInfo;
        break missingId;
      }
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
      if (cancelBtn == null) {
        id = R.id.cancelBtn;
        break missingId;
      }
      // Fetched as a plain View because it is wrapped by MeshPermissionsDialogBinding.bind right
      // after its null check, and the binding, not the view, is stored.
      View collectorInfo = ViewBindings.findChildViewById(rootView, R.id.collectorInfo);
      if (collectorInfo == null) {
        id = R.id.collectorInfo;
        break missingId;
      }
      MeshPermissionsDialogBinding collectorInfoBinding = MeshPermissionsDialogBinding.bind(collectorInfo);
      EditText documentNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.documentNumberEditText);
      if (documentNumberEditText == null) {
        id = R.id.documentNumberEditText;
        break missingId;
      }
      // documentNumberLabel and documentTypeLabel are required by the lookups but not stored.
      TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.documentNumberLabel);
      if (documentNumberLabel == null) {
        id = R.id.documentNumberLabel;
        break missingId;
      }
      TextView documentTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.documentTypeLabel);
      if (documentTypeLabel == null) {
        id = R.id.documentTypeLabel;
        break missingId;
      }
      Spinner documentTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.documentTypeSpinner);
      if (documentTypeSpinner == null) {
        id = R.id.documentTypeSpinner;
        break missingId;
      }
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.saveBtn);
      if (saveBtn == null) {
        id = R.id.saveBtn;
        break missingId;
      }
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        id = R.id.toolbarTitle;
        break missingId;
      }
      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new IdFormScreenBinding((ConstraintLayout) rootView, beneficiaryInfo, cancelBtn,
          collectorInfoBinding, documentNumberEditText, documentTypeSpinner, saveBtn, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Witness-form mapping: beneficiaryInfo holds the add button, collectorInfo the last-name
   * EditText and saveBtn the first-name EditText, so code reading these fields gets the witness
   * widgets.
   */
  public IdFormScreenBinding(ConstraintLayout rootView, MaterialButton addBtn,
      MaterialButton cancelBtn, EditText documentNumberEditText, Spinner documentTypeSpinner,
      Toolbar toolbar, TextView toolbarTitle, EditText witnessLastNameEditText,
      EditText witnessNameEditText) {
    this.rootView = rootView;
    this.beneficiaryInfo = addBtn;
    this.cancelBtn = cancelBtn;
    this.documentNumberEditText = documentNumberEditText;
    this.documentTypeSpinner = documentTypeSpinner;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.collectorInfo = witnessLastNameEditText;
    this.saveBtn = witnessNameEditText;
  }

  /**
   * Radio-group form mapping: rootView holds the RadioGroup rather than the first argument,
   * toolbar holds the ProgressBar, and documentTypeSpinner, collectorInfo and saveBtn hold
   * EditTexts.
   */
  public IdFormScreenBinding(ConstraintLayout layout, MaterialButton firstButton,
      EditText firstEditText, MaterialButton secondButton, RadioGroup radioGroup,
      EditText secondEditText, EditText thirdEditText, EditText fourthEditText,
      ProgressBar progressBar, TextView label) {
    this.beneficiaryInfo = firstButton;
    this.documentNumberEditText = firstEditText;
    this.cancelBtn = secondButton;
    this.rootView = radioGroup;
    this.collectorInfo = secondEditText;
    this.saveBtn = thirdEditText;
    this.documentTypeSpinner = fourthEditText;
    this.toolbar = progressBar;
    this.toolbarTitle = label;
  }
}
