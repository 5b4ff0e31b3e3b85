/*
 * Inflates the search-by-collector screen and binds its buttons, info views, ID layouts, progress
 * indicator, beneficiary spinner and toolbar for the screen code to drive. inflate finds every
 * required child by ID in a fixed order, wraps the included collectorInfo view through
 * MeshPermissionsDialogBinding.bind, and passes the results to the constructor. A missing child
 * stops the lookups and raises a NullPointerException naming that ID, so inflate never returns a
 * partly filled binding. getRoot returns the inflated ConstraintLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView;

public final class CollectorSearchScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addIdBtn;

  @NonNull
  public final Button dravoDorBtn;

  @NonNull
  public final BeneficiaryInfoView beneficiaryInfo;

  /**
   * Holds a nested binding for the included collectorInfo view, not the view itself; its children
   * are reached through this object.
   */
  @NonNull
  public final MeshPermissionsDialogBinding collectorInfo;

  @NonNull
  public final DistributedCardInfoView distributedCardInfo;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idType;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView selectBeneficiaryFromListLabel;

  @NonNull
  public final ConstraintLayout selectBeneficiaryLayout;

  @NonNull
  public final Spinner selectBeneficiarySpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout verifyIdLayout;

  @NonNull
  public final TextView verifyIdType;

  /**
   * When the binding comes from inflate, this root is not yet attached to any parent, and the
   * caller must add it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stores each argument in the field of the same name without checks; inflate passes only views
   * it has confirmed non-null.
   */
  public CollectorSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addIdBtn, @NonNull Button dravoDorBtn,
      @NonNull BeneficiaryInfoView beneficiaryInfo, @NonNull MeshPermissionsDialogBinding collectorInfo,
      @NonNull DistributedCardInfoView distributedCardInfo,
      @NonNull ConstraintLayout idLayout, @NonNull TextView idMessage, @NonNull TextView idType,
      @NonNull Button proceedBtn, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView selectBeneficiaryFromListLabel,
      @NonNull ConstraintLayout selectBeneficiaryLayout, @NonNull Spinner selectBeneficiarySpinner,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout verifyIdLayout,
      @NonNull TextView verifyIdType) {
    this.rootView = rootView;
    this.addIdBtn = addIdBtn;
    this.dravoDorBtn = dravoDorBtn;
    this.beneficiaryInfo = beneficiaryInfo;
    this.collectorInfo = collectorInfo;
    this.distributedCardInfo = distributedCardInfo;
    this.idLayout = idLayout;
    this.idMessage = idMessage;
    this.idType = idType;
    this.proceedBtn = proceedBtn;
    this.progressBar = progressBar;
    this.selectBeneficiaryFromListLabel = selectBeneficiaryFromListLabel;
    this.selectBeneficiaryLayout = selectBeneficiaryLayout;
    this.selectBeneficiarySpinner = selectBeneficiarySpinner;
    this.toolbar = toolbar;
    this.verifyIdLayout = verifyIdLayout;
    this.verifyIdType = verifyIdType;
  }

  @NonNull
  public static CollectorSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The parent supplies layout parameters for the root, but attachToRoot is false, so the view
    // comes back detached. If parent is null, the root's layout_* attributes are ignored.
    View rootView = inflater.inflate(R.layout.search_by_collector_screen, parent, false);
    int id;
    // Every failed lookup sets id and breaks out of this block, skipping the return. For example,
    // if proceedBtn is absent, id becomes R.id.proceedBtn and the lookups after it never run.
    missingId: {
      // Each cast assumes the layout declares that view type; a mismatch throws ClassCastException
      // instead of the missing-view NullPointerException.
      Button addIdBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.addIdBtn);
      if (addIdBtn == null) {
        id = R.id.addIdBtn;
        break missingId;
      }
      Button dravoDorBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.dravoDorBtn);
      if (dravoDorBtn == null) {
        id = R.id.dravoDorBtn;
        break missingId;
      }
      BeneficiaryInfoView beneficiaryInfo = (BeneficiaryInfoView) ViewBindings.findChildViewById(rootView, R.id.beneficiaryInfo);
      if (beneficiaryInfo == null) {
        id = R.id.beneficiaryInfo;
        break missingId;
      }
      // The layout must contain buttonsContainer, but it is looked up only to enforce that and is
      // not passed to the constructor. editIdBtn, messageBarrier, toolbarTitle and verifyIdTitle
      // are handled the same way.
      LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buttonsContainer);
      if (buttonsContainer == null) {
        id = R.id.buttonsContainer;
        break missingId;
      }
      // Fetched as a plain View because it is turned into a nested binding rather than kept as a
      // widget.
      View collectorInfo = ViewBindings.findChildViewById(rootView, R.id.collectorInfo);
      if (collectorInfo == null) {
        id = R.id.collectorInfo;
        break missingId;
      }
      // The null check above means bind always receives a found view. bind runs before
      // distributedCardInfo is checked, so it still runs when a later lookup fails.
      MeshPermissionsDialogBinding collectorInfoBinding = MeshPermissionsDialogBinding.bind(collectorInfo);
      DistributedCardInfoView distributedCardInfo = (DistributedCardInfoView) ViewBindings.findChildViewById(rootView,
          R.id.distributedCardInfo);
      if (distributedCardInfo == null) {
        id = R.id.distributedCardInfo;
        break missingId;
      }
      TextView editIdBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.editIdBtn);
      if (editIdBtn == null) {
        id = R.id.editIdBtn;
        break missingId;
      }
      ConstraintLayout idLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.idLayout);
      if (idLayout == null) {
        id = R.id.idLayout;
        break missingId;
      }
      TextView idMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.idMessage);
      if (idMessage == null) {
        id = R.id.idMessage;
        break missingId;
      }
      TextView idType = (TextView) ViewBindings.findChildViewById(rootView, R.id.idType);
      if (idType == null) {
        id = R.id.idType;
        break missingId;
      }
      Barrier messageBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.messageBarrier);
      if (messageBarrier == null) {
        id = R.id.messageBarrier;
        break missingId;
      }
      Button proceedBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.proceedBtn);
      if (proceedBtn == null) {
        id = R.id.proceedBtn;
        break missingId;
      }
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView selectBeneficiaryFromListLabel = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.selectBeneficiaryFromListLabel);
      if (selectBeneficiaryFromListLabel == null) {
        id = R.id.selectBeneficiaryFromListLabel;
        break missingId;
      }
      ConstraintLayout selectBeneficiaryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.selectBeneficiaryLayout);
      if (selectBeneficiaryLayout == null) {
        id = R.id.selectBeneficiaryLayout;
        break missingId;
      }
      Spinner selectBeneficiarySpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.selectBeneficiarySpinner);
      if (selectBeneficiarySpinner == null) {
        id = R.id.selectBeneficiarySpinner;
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
      ConstraintLayout verifyIdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.verifyIdLayout);
      if (verifyIdLayout == null) {
        id = R.id.verifyIdLayout;
        break missingId;
      }
      TextView verifyIdTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.verifyIdTitle);
      if (verifyIdTitle == null) {
        id = R.id.verifyIdTitle;
        break missingId;
      }
      TextView verifyIdType = (TextView) ViewBindings.findChildViewById(rootView, R.id.verifyIdType);
      if (verifyIdType == null) {
        id = R.id.verifyIdType;
        break missingId;
      }
      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new CollectorSearchScreenBinding((ConstraintLayout) rootView, addIdBtn, dravoDorBtn,
          beneficiaryInfo, collectorInfoBinding, distributedCardInfo, idLayout, idMessage, idType,
          proceedBtn, progressBar, selectBeneficiaryFromListLabel, selectBeneficiaryLayout,
          selectBeneficiarySpinner, toolbar, verifyIdLayout, verifyIdType);
    }
    // Turns the recorded ID into its full resource name, e.g. '<package>:id/toolbar', so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
