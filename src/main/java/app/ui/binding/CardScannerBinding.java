/*
 * Binds two scanner layouts into one holder with eight final fields. inflateVerificationCard and
 * inflateDistributionScanner each inflate their layout, require a fixed list of child ids in
 * order, and throw a NullPointerException naming the first absent id. The found views go to one of
 * two constructors whose parameter orders differ, so the same field holds different views
 * depending on which factory built the binding. getRoot returns the inflated root in both cases.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;

// The fields are shared by the verification card scanner and the distribution scanner layouts.
public final class CardScannerBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton okButton;

  public final MaterialButton resumeScanButton;

  public final TextView scannedCode;

  public final ProgressBar scannerProgress;

  /**
   * Typed TextView so it can hold either the verification screen's EditText or a MaterialButton
   * from the distribution screen.
   */
  public final TextView codeInput;

  public final ImageButton scannerCloseButton;

  public final PreviewView viewFinder;

  /**
   * Returns the root built by either factory; this is the view the caller must attach to the
   * hierarchy.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Verification constructor, chosen when the second argument is an EditText; each field gets the
   * view of the same name.
   */
  public CardScannerBinding(ConstraintLayout rootView, EditText codeInput,
      MaterialButton okButton, MaterialButton resumeScanButton, TextView scannedCode,
      ImageButton scannerCloseButton, ProgressBar scannerProgress, PreviewView viewFinder) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.okButton = okButton;
    this.resumeScanButton = resumeScanButton;
    this.scannedCode = scannedCode;
    this.scannerCloseButton = scannerCloseButton;
    this.scannerProgress = scannerProgress;
    this.viewFinder = viewFinder;
  }

  /**
   * Distribution constructor, chosen when the second argument is a MaterialButton. Its parameter
   * order differs from the other constructor: scannedCode comes fourth and codeInput sixth. Every
   * final field must be assigned in both constructors.
   */
  public CardScannerBinding(ConstraintLayout rootView, MaterialButton okButton,
      MaterialButton resumeScanButton, TextView scannedCode, ProgressBar scannerProgress,
      MaterialButton codeInput, ImageButton scannerCloseButton, PreviewView viewFinder) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.resumeScanButton = resumeScanButton;
    this.scannedCode = scannedCode;
    this.scannerProgress = scannerProgress;
    this.codeInput = codeInput;
    this.scannerCloseButton = scannerCloseButton;
    this.viewFinder = viewFinder;
  }

  /**
   * Inflates the distribution scanner layout without attaching it to parent, so the caller adds
   * the root to the hierarchy. cameraOverlay, cameraScanGroup and confirmCancelButtonsBarrier are
   * required but not kept in the binding.
   */
  public static CardScannerBinding inflateDistributionScanner(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ps_distribution_scanner_screen, parent, false);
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

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmCancelButtonsBarrier;
      Barrier confirmCancelButtonsBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanAgainBtn;
      MaterialButton scanAgainBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (scanAgainBtn == null) {
        break missingId;
      }

      id = R.id.scannerCloseBtn;
      ImageButton scannerCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (scannerCloseBtn == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The views land in differently named fields: cancelBtn in okButton, confirmBtn in
      // resumeScanButton, message in scannedCode, progressBar in scannerProgress and scanAgainBtn
      // in codeInput. A screen built by this factory therefore finds its cancel button in
      // okButton, and so on.
      return new CardScannerBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn, message,
          progressBar, scanAgainBtn, scannerCloseBtn, viewFinder);
    }
    // id holds the required view that was last looked up and came back null. For example, a layout
    // without confirmBtn gets past cancelBtn and fails with the confirmBtn resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the verification card layout unattached, like the distribution factory. A view found
   * with the wrong class throws ClassCastException at its cast instead of the missing-view
   * message.
   */
  public static CardScannerBinding inflateVerificationCard(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ne_verification_card_scanner_screen, parent, false);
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

      // progressBar, cameraOverlay and cameraScanGroup must exist but are not stored;
      // scannerProgress is the progress view this binding keeps.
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

      // Passing an EditText as the second argument selects the verification constructor. The root
      // cast requires a ConstraintLayout at the top of the layout.
      return new CardScannerBinding((ConstraintLayout) rootView, codeInput, okBtn, resumeScanBtn,
          scannedCode, scannerCloseBtn, scannerProgress, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
