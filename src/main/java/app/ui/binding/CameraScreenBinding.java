/*
 * Holds direct references to the views of the camera_screen layout: an input field, two buttons,
 * status text, a close button, a progress bar and a camera preview. inflate builds the view tree
 * and attaches it to the parent only when asked. It then looks up each child by ID and passes the
 * results, in a fixed order, to the constructor, which keeps them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.velvenix.wfppit.productiontest.R;

public final class CameraScreenBinding {

    public final ConstraintLayout root;
    public final EditText input;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView statusText;
    public final ImageButton closeButton;
    public final ProgressBar progressBar;
    public final PreviewView cameraPreview;

    public CameraScreenBinding(ConstraintLayout root, EditText input, MaterialButton primaryButton, MaterialButton secondaryButton, TextView statusText, ImageButton closeButton, ProgressBar progressBar, PreviewView cameraPreview) {
        this.root = root;
        this.input = input;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.cameraPreview = cameraPreview;
    }

    /**
     * The camera screen of the Republic of Congo's verification (camera_screen).
     */
    public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root as the
        // inflated layout itself. With attachToRoot true the inflater would return parent instead,
        // and the ConstraintLayout cast below relies on root being the layout.
        View root = inflater.inflate(R.layout.camera_screen, parent, false);
        // When parent is null the view stays unattached even if attach is true.
        if (attach && parent != null) {
            parent.addView(root);
        }
        // The lookups here are not checked. ViewBindings.findChildViewById returns null for an
        // absent ID, so a missing view leaves a null field rather than an exception, while a view
        // of the wrong class throws ClassCastException at this call.
        return new CameraScreenBinding((ConstraintLayout) root, ViewBindings.findChildViewById(root, R.id.input),
                ViewBindings.findChildViewById(root, R.id.primaryButton), ViewBindings.findChildViewById(root, R.id.secondaryButton),
                ViewBindings.findChildViewById(root, R.id.statusText), ViewBindings.findChildViewById(root, R.id.closeButton),
                ViewBindings.findChildViewById(root, R.id.progressBar), ViewBindings.findChildViewById(root, R.id.cameraPreview));
    }
}
