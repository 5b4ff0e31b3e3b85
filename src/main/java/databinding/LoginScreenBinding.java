/*
 * Holds the login form's views, which the caller has already found, as public final fields.
 * getRoot returns the ConstraintLayout. The constructor stores its arguments as given, with no
 * lookup and no null check, so an absent view only shows up later as a null field.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The views of the login form; LoginScreen looks them up and builds this.
 */
public final class LoginScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView appDescriptionLabel;
    public final ImageButton enterUrlButton;
    public final AppCompatSpinner languageSpinner;
    public final TextInputEditText login;
    public final MaterialButton loginButton;
    public final MaterialButton oauthLoginButton;
    public final TextInputEditText password;
    public final ProgressBar progressBar;

    /**
     * Arguments follow the field order. login and password share a type, as do loginButton and
     * oauthLoginButton, so swapping either pair at a call site compiles and wires the wrong view.
     */
    public LoginScreenBinding(ConstraintLayout rootView, TextView appDescriptionLabel, ImageButton enterUrlButton,
            AppCompatSpinner languageSpinner, TextInputEditText login, MaterialButton loginButton,
            MaterialButton oauthLoginButton, TextInputEditText password, ProgressBar progressBar) {
        this.rootView = rootView;
        this.appDescriptionLabel = appDescriptionLabel;
        this.enterUrlButton = enterUrlButton;
        this.languageSpinner = languageSpinner;
        this.login = login;
        this.loginButton = loginButton;
        this.oauthLoginButton = oauthLoginButton;
        this.password = password;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
