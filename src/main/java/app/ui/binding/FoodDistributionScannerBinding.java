/*
 * Holds views from three different layouts in eight final fields, with one constructor per layout.
 * Field types are broad enough for every source: Object where a binding or an ed_2 is stored, and
 * View where unrelated widgets share a slot. Only the scanner layout has a factory here. inflate
 * requires its child ids in order, throws a NullPointerException naming the first absent one, and
 * passes the found views to the scanner constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ed_2;
import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView;

// The fields are shared by the views of several layouts; the names follow the scanner screen.
public final class FoodDistributionScannerBinding {
  /**
   * Holds the scanner screen's root, a BeneficiaryInfoView or a plain layout, depending on the
   * constructor; there is no separate rootView field.
   */
  public final ConstraintLayout beneficiaryInfo;

  public final Button okBtn;

  /**
   * Object rather than View because one constructor stores a CollectorInfoBinding here, and that
   * is not a view.
   */
  public final Object resumeScanBtn;

  public final EditText codeInput;

  public final View scannerCloseBtn;

  public final View scannerProgress;

  /**
   * Holds a PreviewView, a Toolbar or an ed_2, so readers must cast to the type their constructor
   * stored.
   */
  public final Object viewFinder;

  public final View scannedCode;

  /**
   * Fills the fields by position: beneficiaryInfoView, button, collectorInfo, editText, spinner,
   * button1, toolbar and textView go into the eight fields in declaration order. rootView is not
   * kept.
   */
  public FoodDistributionScannerBinding(ConstraintLayout rootView,
      BeneficiaryInfoView beneficiaryInfoView, Button button, CollectorInfoBinding collectorInfo,
      EditText editText, Spinner spinner, Button button1, Toolbar toolbar, TextView textView) {
    this.beneficiaryInfo = beneficiaryInfoView;
    this.okBtn = button;
    this.resumeScanBtn = collectorInfo;
    this.codeInput = editText;
    this.scannerCloseBtn = spinner;
    this.scannerProgress = button1;
    this.viewFinder = toolbar;
    this.scannedCode = textView;
  }

  /**
   * Inflates the scanner layout without attaching it to parent. cameraOverlay, cameraScanGroup and
   * progressBar must be present but are not stored; scannerProgress is kept instead.
   */
  public static FoodDistributionScannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.et_food_distribution_scanner_screen, parent, false);
    // Every required child view is looked up; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cameraOverlay;
      CameraOverlayView cameraOverlay = (CameraOverlayView) ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.cameraScanGroup;
      Group cameraScanGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cameraScanGroup == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resumeScanBtn;
      MaterialButton resumeScanBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resumeScanBtn == null) {
        break missingId;
      }

      id = R.id.scannedCode;
      TextView scannedCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scannedCode == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      ImageButton scannerCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.scannerProgress;
      ProgressBar scannerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (scannerProgress == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Passing an EditText as the second argument selects the eight-parameter scanner
      // constructor. The overloads differ in parameter count or types, so each call resolves at
      // compile time.
      return new FoodDistributionScannerBinding((ConstraintLayout) rootView, codeInput, okBtn,
          resumeScanBtn, scannedCode, scannerCloseBtn, scannerProgress, viewFinder);
    }
    // Reached only by a break, with id set to the missing view. For example, a layout lacking
    // okBtn gets past cameraOverlay, cameraScanGroup and codeInput and reports the okBtn resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The inflated root goes into beneficiaryInfo, and each other view goes into the field of the
   * same name.
   */
  public FoodDistributionScannerBinding(ConstraintLayout rootView, EditText codeInput,
      MaterialButton okBtn, MaterialButton resumeScanBtn, TextView scannedCode,
      ImageButton scannerCloseBtn, ProgressBar scannerProgress, PreviewView viewFinder) {
    this.beneficiaryInfo = rootView;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.viewFinder = viewFinder;
  }

  /**
   * Maps imageButton to scannerCloseBtn, imageView to scannedCode, keyValueInfo to
   * scannerProgress, layout to beneficiaryInfo and component to viewFinder. The two buttons go to
   * okBtn and resumeScanBtn. rootView is not stored.
   */
  public FoodDistributionScannerBinding(ConstraintLayout rootView, ImageButton imageButton,
      AppCompatImageView imageView, KeyValueInfoView keyValueInfo, EditText editText,
      ConstraintLayout layout, ed_2 component, MaterialButton button, MaterialButton button1) {
    this.scannerCloseBtn = imageButton;
    this.scannedCode = imageView;
    this.scannerProgress = keyValueInfo;
    this.codeInput = editText;
    this.beneficiaryInfo = layout;
    this.viewFinder = component;
    this.okBtn = button;
    this.resumeScanBtn = button1;
  }
}
