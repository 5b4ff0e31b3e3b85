/*
 * Inflates the distribute scanner screen, checks that every required view exists and exposes the
 * needed ones as final fields. inflate delegates to bind, which walks the outer IDs in order.
 * Partway through, it descends into the included NFC layout to check three of its children, then
 * continues with the outer IDs. A missing outer view is reported through the outer root's
 * resources and a missing NFC child through the NFC layout's resources; both end in a
 * NullPointerException naming the ID. The constructor stores the found views and wraps the NFC
 * layout root as manualEntry.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;


import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.common.customviews.CameraOverlayView;

public final class DistributeScannerBinding {
    public final MaterialButton cameraScanButton;
    public final Group cameraScanGroup;
    public final EditText codeInput;
    public final ConstraintLayout bottomLayout;
    /**
     * Holds the TextView found under enterIdBtn; it is typed TextView, not as a button class.
     */
    public final TextView enterIdButton;
    public final MaterialButton nfcScanButton;
    /**
     * Root of the included NFC layout; manualEntry wraps this same view.
     */
    public final ConstraintLayout nfcScanLayout;
    public final MaterialButton okButton;
    public final MaterialButton resumeScanButton;
    public final TextView scannedCode;
    public final ImageButton scannerCloseButton;
    /**
     * The view under scannerProgress. The separate progressBar ID is only checked for presence in
     * bind and is not kept.
     */
    public final ProgressBar scannerProgress;
    public final Group scanningMethodSwitchGroup;
    public final TextView troubleTitle;
    public final ConstraintLayout rootLayout;
    public final PreviewView viewFinder;
    /** The panel shown while NFC reads, under the name DR Congo's scanner gives it. */
    public final Panel manualEntry;

    /**
     * Holds a single view. Its constructor is package-private, and this binding's constructor is
     * where the instance is made.
     */
    public static final class Panel {
        public final View layout;

        Panel(View layout) {
            this.layout = layout;
        }
    }

    /**
     * Fills every field directly. nfcScanLayout is the root of
     * the included NFC layout.
     */
    public DistributeScannerBinding(ConstraintLayout root, ConstraintLayout codeInput, MaterialButton cameraScanButton, Group okButton, EditText enterIdButton, TextView nfcScanButton, MaterialButton nfcScanLayout, ConstraintLayout cameraScanGroup, MaterialButton scannedCode, MaterialButton resumeScanButton, TextView scannerCloseButton, ImageButton scannerProgress, ProgressBar scanningMethodSwitchGroup, Group troubleTitle, TextView viewFinder, PreviewView bottomLayout) {
        // Each field takes the argument at the position where bind passes that view, not the
        // parameter of the same name. The parameter codeInput carries bottomLayout, okButton
        // carries cameraScanGroup, cameraScanGroup carries the NFC layout root, and so on down to
        // bottomLayout, which carries viewFinder.
        this.rootLayout = root;
        this.bottomLayout = codeInput;
        this.cameraScanButton = cameraScanButton;
        this.cameraScanGroup = okButton;
        this.codeInput = enterIdButton;
        this.enterIdButton = nfcScanButton;
        this.nfcScanButton = nfcScanLayout;
        this.nfcScanLayout = cameraScanGroup;
        this.okButton = scannedCode;
        this.resumeScanButton = resumeScanButton;
        this.scannedCode = scannerCloseButton;
        this.scannerCloseButton = scannerProgress;
        this.scannerProgress = scanningMethodSwitchGroup;
        this.scanningMethodSwitchGroup = troubleTitle;
        this.troubleTitle = viewFinder;
        this.viewFinder = bottomLayout;
        // Wraps the same NFC layout root stored in nfcScanLayout; no separate view is looked up
        // for it.
        this.manualEntry = new Panel(cameraScanGroup);
    }

    /**
     * Returns the root that bind inflated and cast; it is not attached to the ViewGroup given to
     * inflate.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Gives the same result as bind. Each call inflates a new view tree, so two calls give two
     * independent bindings.
     */
    public static DistributeScannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return bind(layoutInflater, viewGroup);
    }

    /**
     * Inflates with attachToRoot false and checks IDs from bottomBarrier to viewFinder.
     * bottomBarrier, cameraOverlay, divider1, noteTitle and progressBar are checked for presence
     * only and are not passed on.
     */
    public static DistributeScannerBinding bind(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.distribute_scanner_screen, viewGroup, false);
        // Each lookup records its ID first so that a missing view can be named in the exception.
        int i = R.id.bottomBarrier;
        // The labelled block separates the two failure paths. break lookup jumps past the
        // NFC-layout throw to the outer one, so an outer ID that is missing after the NFC checks
        // is reported through i, not innerId.
        lookup: {
            if ((Barrier) ViewBindings.findChildViewById(view, R.id.bottomBarrier) != null) {
                i = R.id.bottomLayout;
                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
                if (bottomLayout != null) {
                    i = R.id.cameraOverlay;
                    if ((CameraOverlayView) ViewBindings.findChildViewById(view, R.id.cameraOverlay) != null) {
                        i = R.id.cameraScanBtn;
                        MaterialButton cameraScanBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cameraScanBtn);
                        if (cameraScanBtn != null) {
                            i = R.id.cameraScanGroup;
                            Group cameraScanGroup = (Group) ViewBindings.findChildViewById(view, R.id.cameraScanGroup);
                            if (cameraScanGroup != null) {
                                i = R.id.codeInput;
                                EditText codeInput = (EditText) ViewBindings.findChildViewById(view, R.id.codeInput);
                                if (codeInput != null) {
                                    i = R.id.divider1;
                                    // divider1 is looked up without a cast, so a view of any class
                                    // satisfies the check.
                                    if (ViewBindings.findChildViewById(view, R.id.divider1) != null) {
                                        i = R.id.enterIdBtn;
                                        TextView enterIdBtn = (TextView) ViewBindings.findChildViewById(view, R.id.enterIdBtn);
                                        if (enterIdBtn != null) {
                                            i = R.id.nfcScanBtn;
                                            MaterialButton nfcScanBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.nfcScanBtn);
                                            if (nfcScanBtn != null) {
                                                i = R.id.nfcScanLayout;
                                                View nfcScanLayout = ViewBindings.findChildViewById(view, R.id.nfcScanLayout);
                                                if (nfcScanLayout != null) {
                                                    // IDs inside the NFC layout are reported against that layout.
                                                    int innerId = R.id.nfcImageView;
                                                    // Searches within nfcScanLayout only, so these three
                                                    // IDs must sit inside the included layout; a view
                                                    // with one of these IDs elsewhere on the screen does
                                                    // not count.
                                                    if ((ImageView) ViewBindings.findChildViewById(nfcScanLayout, R.id.nfcImageView) != null) {
                                                        innerId = R.id.nfcScanLayoutBackground;
                                                        if (ViewBindings.findChildViewById(nfcScanLayout, R.id.nfcScanLayoutBackground) != null) {
                                                            innerId = R.id.textView2;
                                                            if ((TextView) ViewBindings.findChildViewById(nfcScanLayout, R.id.textView2) != null) {
                                                                // Cast only after its three children are found; it
                                                                // throws ClassCastException if the included layout's
                                                                // top view is not a ConstraintLayout.
                                                                ConstraintLayout nfcScanLayout2 = (ConstraintLayout) nfcScanLayout;
                                                                // Back on the outer tree: from here on, failures set
                                                                // i and leave through break lookup.
                                                                i = R.id.noteTitle;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.noteTitle) != null) {
                                                                    i = R.id.okBtn;
                                                                    MaterialButton okBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.okBtn);
                                                                    if (okBtn != null) {
                                                                        i = R.id.progressBar;
                                                                        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar) != null) {
                                                                            i = R.id.resumeScanBtn;
                                                                            MaterialButton resumeScanBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.resumeScanBtn);
                                                                            if (resumeScanBtn != null) {
                                                                                i = R.id.scannedCode;
                                                                                TextView scannedCode = (TextView) ViewBindings.findChildViewById(view, R.id.scannedCode);
                                                                                if (scannedCode != null) {
                                                                                    i = R.id.scannerCloseBtn;
                                                                                    ImageButton scannerCloseBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.scannerCloseBtn);
                                                                                    if (scannerCloseBtn != null) {
                                                                                        i = R.id.scannerProgress;
                                                                                        ProgressBar scannerProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.scannerProgress);
                                                                                        if (scannerProgress != null) {
                                                                                            i = R.id.scanningMethodSwitchGroup;
                                                                                            Group scanningMethodSwitchGroup = (Group) ViewBindings.findChildViewById(view, R.id.scanningMethodSwitchGroup);
                                                                                            if (scanningMethodSwitchGroup != null) {
                                                                                                i = R.id.troubleTitle;
                                                                                                TextView troubleTitle = (TextView) ViewBindings.findChildViewById(view, R.id.troubleTitle);
                                                                                                if (troubleTitle != null) {
                                                                                                    i = R.id.viewFinder;
                                                                                                    PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                                                                                    if (viewFinder != null) {
                                                                                                        // Arguments follow the constructor's positional
                                                                                                        // order, not its parameter names. The root cast
                                                                                                        // throws ClassCastException if the screen's top view
                                                                                                        // is not a ConstraintLayout.
                                                                                                        DistributeScannerBinding distributeScannerBinding = new DistributeScannerBinding((ConstraintLayout) view, bottomLayout, cameraScanBtn, cameraScanGroup, codeInput, enterIdBtn, nfcScanBtn, nfcScanLayout2, okBtn, resumeScanBtn, scannedCode, scannerCloseBtn, scannerProgress, scanningMethodSwitchGroup, troubleTitle, viewFinder);
                                                                                                        return distributeScannerBinding;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when an outer lookup after the NFC checks
                                                                // returned null. For example, a missing okBtn leaves
                                                                // i at R.id.okBtn and breaks out to the outer throw,
                                                                // skipping the NFC-layout message.
                                                                break lookup;
                                                            }
                                                        }
                                                    }
                                                    // Reached only when one of the three NFC children is
                                                    // missing. For example, if nfcScanLayoutBackground
                                                    // is absent, innerId holds that ID and the name is
                                                    // resolved through nfcScanLayout's resources.
                                                    String resourceName = nfcScanLayout.getResources().getResourceName(innerId);
                                                    StringBuilder sb = new StringBuilder("Missing required view with ID: ");
                                                    sb.append(resourceName);
                                                    throw new NullPointerException(sb.toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached through break lookup or through any failed lookup before the NFC layout, such as
        // bottomLayout, with i naming the last ID assigned.
        String resourceName = view.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
