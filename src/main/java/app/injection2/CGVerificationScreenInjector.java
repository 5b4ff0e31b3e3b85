/*
 * Fills the dependency fields of one of two verification screens, picked by the switching id fixed
 * at construction: id 0 targets the confirmation screen and any other id the main verification
 * screen. The constructor keeps the screen component and its view-model provider, and inject casts
 * the passed object, then sets its Android injector and a view-model factory built over that
 * provider.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;

public final class CGVerificationScreenInjector implements AndroidInjector {
    public final ActivityInjector component;
    public final Provider sync;
    public final int switching_id;

    public CGVerificationScreenInjector(AppComponent appComponent, ActivityInjector screenComponent, int switchingId) {
        this.switching_id = switchingId;
        // Both branches take the same provider of the flow's view model.
        switch (this.switching_id) {
            case 0:
                this.component = screenComponent;
                this.sync = this.component.cgVerificationViewModelProvider;
                return;
            default:
                this.component = screenComponent;
                this.sync = this.component.cgVerificationViewModelProvider;
                return;
        }
    }

    @Override
    public void inject(Object obj) {
        switch (this.switching_id) {
            case 0:
                CGVerificationConfirmationScreen cGVerificationConfirmationScreen = (CGVerificationConfirmationScreen) obj;
                cGVerificationConfirmationScreen.androidInjector = this.component.androidInjector();
                // DoubleCheck.provider wraps the provider so it caches the first value it returns;
                // the wrapper is new on each inject call, so that caching covers one screen
                // instance only.
                cGVerificationConfirmationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.sync));
                return;
            default:
                // Every id other than 0, negative ones included, lands here, so the object passed
                // in must be a CGVerificationScreen or the cast throws ClassCastException before
                // any field is set.
                CGVerificationScreen cGVerificationScreen = (CGVerificationScreen) obj;
                cGVerificationScreen.androidInjector = this.component.androidInjector();
                cGVerificationScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.sync));
                return;
        }
    }
}
