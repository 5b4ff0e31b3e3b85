/*
 * Fills in the injected fields of the two screens of one verification flow. The constructor
 * captures the activity-level component and its view model provider. Each later inject() call
 * reads from those captured values, and because switching_id is final, one factory object only
 * ever fills one screen type.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;

/**
 * Holds the flow's view model provider. switching_id 0 selects the scanner screen; any other
 * value selects the comment dialog.
 */
public final class CgVerificationInjectorFactory implements AndroidInjector {
    public final ActivityInjector component;
    public final Provider syncInteractor;
    // Selects which screen type inject() fills in.
    public final int switching_id;

    public CgVerificationInjectorFactory(AppComponent appComponent, ActivityInjector component, int switching_id) {
        this.switching_id = switching_id;
        // Every branch assigns both final fields before returning, which the compiler requires
        // because final fields must be definitely assigned.
        switch (switching_id) {
            case 1:
                this.component = component;
                // Both branches take the same provider of the flow's view model.
                this.syncInteractor = component.cgVerificationViewModelProvider;
                return;
            default:
                this.component = component;
                this.syncInteractor = component.cgVerificationViewModelProvider;
                return;
        }
    }

    @Override public void inject(Object instance) {
        switch (switching_id) {
            case 0: {
                // The cast throws ClassCastException if the instance is not the type switching_id
                // selects, for example a comment dialog passed to a factory built with 0.
                CGScannerScreen castedInstance = (CGScannerScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                // Each call builds a new ViewModelFactory, but it wraps the provider captured in
                // the constructor.
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(syncInteractor));
                castedInstance.configuration = component.sessionProvider.get();
                return;
            }
            default: {
                CGVerificationAddCommentDialog castedInstance = (CGVerificationAddCommentDialog) instance;
                castedInstance.androidInjector = component.androidInjector();
                // Unlike the scanner screen, the dialog gets no configuration from
                // sessionProvider.
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(syncInteractor));
                return;
            }
        }
    }
}
