/*
 * Wraps the views of two layouts in one holder. inflate builds the basket screen from its layout
 * resource, while bindDrawerHeader wraps a drawer header view that is already inflated. Each
 * factory looks up its required children by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent. Otherwise it passes the found views to the matching
 * constructor. The two constructors differ in parameter types, so the static types at each call
 * decide whether the eleven final fields get basket views or drawer views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView;

// Holds the views of the basket screen; the drawer header views are kept in the same fields.
public final class BasketScreenBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed View because it holds either the BasketView of the basket screen or the logout TextView
   * of the drawer header.
   */
  public final View basketView;

  public final TextView cancelBtn;

  public final TextView cardMatched;

  public final ConstraintLayout cardScannedLayout;

  public final TextView distributeBtn;

  public final TextView distributionPointName;

  /**
   * Holds the edit MaterialButton or, for the drawer header, the sync ImageView; View is their
   * common type.
   */
  public final View editBtn;

  /**
   * Holds the basket screen's ProgressBar or the drawer's sync label TextView.
   */
  public final View progressBar;

  /**
   * Holds the scan card ConstraintLayout or the drawer divider view.
   */
  public final View scanCardLayout;

  public final TextView toolbarTitle;

  /**
   * Basket screen constructor; each view goes into the field of the same name. Every final field
   * must be assigned here and in the drawer constructor, so a field added to the class needs an
   * assignment in both.
   */
  public BasketScreenBinding(ConstraintLayout rootView, BasketView basketView,
      MaterialButton cancelBtn, TextView cardMatched, ConstraintLayout cardScannedLayout,
      MaterialButton distributeBtn, TextView distributionPointName, MaterialButton editBtn,
      ProgressBar progressBar, ConstraintLayout scanCardLayout, TextView toolbarTitle) {
    this.rootView = rootView;
    this.basketView = basketView;
    this.cancelBtn = cancelBtn;
    this.cardMatched = cardMatched;
    this.cardScannedLayout = cardScannedLayout;
    this.distributeBtn = distributeBtn;
    this.distributionPointName = distributionPointName;
    this.editBtn = editBtn;
    this.progressBar = progressBar;
    this.scanCardLayout = scanCardLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Drawer header constructor: its eleven views go into the basket-named fields, so callers read
   * drawer views through those names. For example, divider goes into scanCardLayout,
   * appVersionText into cardMatched, logoutBtn into basketView and syncLabel into progressBar.
   */
  public BasketScreenBinding(ConstraintLayout rootView, View divider, TextView appVersionText,
      TextView lastFailedSyncText, TextView lastSyncText, TextView logoutBtn, TextView nameText,
      TextView officeText, ConstraintLayout syncBtn, ImageView syncImage, TextView syncLabel) {
    this.rootView = rootView;
    this.scanCardLayout = divider;
    this.cardMatched = appVersionText;
    this.distributionPointName = lastFailedSyncText;
    this.toolbarTitle = lastSyncText;
    this.basketView = logoutBtn;
    this.cancelBtn = nameText;
    this.distributeBtn = officeText;
    this.cardScannedLayout = syncBtn;
    this.editBtn = syncImage;
    this.progressBar = syncLabel;
  }

  /**
   * Wraps a drawer header that is already inflated; nothing is inflated here. rootView must be
   * that header's root and must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException.
   */
  public static BasketScreenBinding bindDrawerHeader(View rootView) {
    // Every required child view is looked up; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider1;
      // divider1 is checked only for presence; the binding stores divider2 as its divider.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Like drawerAppVersionView and drawerUserInfoLayout below, this view must be present but is
      // not passed to the constructor.
      id = R.id.drawerAppVersionLabel;
      TextView drawerAppVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionLabel == null) {
        break missingId;
      }

      id = R.id.drawerAppVersionTextView;
      TextView drawerAppVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.drawerAppVersionView;
      LinearLayout drawerAppVersionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerAppVersionView == null) {
        break missingId;
      }

      id = R.id.drawerLastFailedSyncTextView;
      TextView drawerLastFailedSyncTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerLastFailedSyncTextView == null) {
        break missingId;
      }

      id = R.id.drawerLastSyncTextView;
      TextView drawerLastSyncTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerLastSyncTextView == null) {
        break missingId;
      }

      id = R.id.drawerLogoutBtn;
      TextView drawerLogoutBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoutBtn == null) {
        break missingId;
      }

      id = R.id.drawerNameTextView;
      TextView drawerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerNameTextView == null) {
        break missingId;
      }

      id = R.id.drawerOfficeTextView;
      TextView drawerOfficeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerOfficeTextView == null) {
        break missingId;
      }

      id = R.id.drawerSyncBtn;
      ConstraintLayout drawerSyncBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncBtn == null) {
        break missingId;
      }

      id = R.id.drawerSyncImg;
      ImageView drawerSyncImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncImg == null) {
        break missingId;
      }

      id = R.id.drawerSyncLabel;
      TextView drawerSyncLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerSyncLabel == null) {
        break missingId;
      }

      id = R.id.drawerUserInfoLayout;
      ConstraintLayout drawerUserInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerUserInfoLayout == null) {
        break missingId;
      }

      // Argument order follows the drawer constructor's parameters. Swapping two TextView
      // arguments would still compile but would put views in the wrong fields.
      return new BasketScreenBinding((ConstraintLayout) rootView, divider2,
          drawerAppVersionTextView, drawerLastFailedSyncTextView, drawerLastSyncTextView,
          drawerLogoutBtn, drawerNameTextView, drawerOfficeTextView, drawerSyncBtn, drawerSyncImg,
          drawerSyncLabel);
    }
    // Reached only through break missingId, with id still holding the view that was not found.
    // getResourceName turns that id into the package:id/name form for the message. The String can
    // share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the basket screen layout without attaching it to parent; parent only supplies layout
   * parameters, so the caller must add the returned root itself. A view found with the wrong class
   * fails at its cast with ClassCastException rather than with the missing-view message.
   */
  public static BasketScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.et_food_distribution_basket_screen, parent, false);
    // Every required child view is looked up; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.basketView;
      BasketView basketView = (BasketView) ViewBindings.findChildViewById(rootView, id);
      if (basketView == null) {
        break missingId;
      }

      // beneficiaryIcon, distributionPointLayout, scanVoucherText and toolbar are required but not
      // kept in the binding, so removing any of them from the layout still makes inflate throw.
      id = R.id.beneficiaryIcon;
      ImageView beneficiaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryIcon == null) {
        break missingId;
      }

      // Example: if the layout lacks cancelBtn, basketView and beneficiaryIcon are found first. id
      // is then set to R.id.cancelBtn, the lookup returns null, and the break skips every later
      // lookup, so the message names cancelBtn.
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardMatched;
      TextView cardMatched = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMatched == null) {
        break missingId;
      }

      id = R.id.cardScannedLayout;
      ConstraintLayout cardScannedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardScannedLayout == null) {
        break missingId;
      }

      id = R.id.distributeBtn;
      MaterialButton distributeBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (distributeBtn == null) {
        break missingId;
      }

      id = R.id.distributionPointLayout;
      ConstraintLayout distributionPointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (distributionPointLayout == null) {
        break missingId;
      }

      id = R.id.distributionPointName;
      TextView distributionPointName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distributionPointName == null) {
        break missingId;
      }

      id = R.id.editBtn;
      MaterialButton editBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanCardLayout;
      ConstraintLayout scanCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanCardLayout == null) {
        break missingId;
      }

      id = R.id.scanVoucherText;
      TextView scanVoucherText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanVoucherText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The ten views are passed in the basket constructor's order. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new BasketScreenBinding((ConstraintLayout) rootView, basketView, cancelBtn,
          cardMatched, cardScannedLayout, distributeBtn, distributionPointName, editBtn,
          progressBar, scanCardLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
