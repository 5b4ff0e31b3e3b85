/*
 * Inflates the scanner screen layout and holds the eight views it keeps. inflate looks up each
 * required child id in a fixed order and throws a NullPointerException naming the first absent
 * one. Otherwise it hands the views to the constructor, which stores each in the field of the same
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;

public final class ScannerScreenBinding {
  public final ConstraintLayout rootView;

  public final EditText codeInput;

  public final MaterialButton okBtn;

  public final MaterialButton resumeScanBtn;

  public final TextView scannedCode;

  public final ImageButton scannerCloseBtn;

  public final ProgressBar scannerProgress;

  public final PreviewView viewFinder;

  public ScannerScreenBinding(ConstraintLayout rootView, EditText codeInput,
      MaterialButton okBtn, MaterialButton resumeScanBtn,
      TextView scannedCode, ImageButton scannerCloseBtn,
      ProgressBar scannerProgress, PreviewView viewFinder) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.okBtn = okBtn;
    this.resumeScanBtn = resumeScanBtn;
    this.scannedCode = scannedCode;
    this.scannerCloseBtn = scannerCloseBtn;
    this.scannerProgress = scannerProgress;
    this.viewFinder = viewFinder;
  }

  /**
   * Inflates without attaching to parent; parent only lends layout parameters, so the caller must
   * add rootView to the hierarchy itself.
   */
  public static ScannerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ne_scanner_screen, parent, false);
    // Every required child view is looked up; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // cameraOverlay, cameraScanGroup and progressBar are required but not stored; a layout
      // without them still makes inflate throw.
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

      // Example: if okBtn is missing, the lookups for cameraOverlay, cameraScanGroup and codeInput
      // succeed. id then becomes R.id.okBtn, the null result breaks out, and the message names
      // okBtn.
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

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. Any child cast above does the same when the view with that id has
      // another class.
      return new ScannerScreenBinding((ConstraintLayout) rootView, codeInput, okBtn, resumeScanBtn,
          scannedCode, scannerCloseBtn, scannerProgress, viewFinder);
    }
    // Labels and variables have separate namespaces, so this String can reuse the label's name.
    // getResourceName gives the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
