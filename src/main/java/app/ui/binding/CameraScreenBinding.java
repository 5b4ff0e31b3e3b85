package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Plain holder for a camera screen: preview, input, two buttons, status text, close button and
 * progress bar. No lookup or null check happens here.
 */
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
}
