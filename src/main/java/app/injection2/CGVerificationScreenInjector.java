package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationScreen;

/**
 * Injects the two CG verification screens. Id 0 is the confirmation screen, and any other value is
 * the verification screen.
 */
public final class CGVerificationScreenInjector implements AndroidInjector {
    public final ScreenComponent component;
    public final SyncScreenProvider sync;
    public final int switching_id;

    public CGVerificationScreenInjector(AppComponent appComponent, ScreenComponent screenComponent, int switchingId) {
        this.switching_id = switchingId;
        // Both branches build the same SyncScreenProvider. Its SwitchingProvider is created with
        // id 20 from the app component's providerFactory.
        switch (this.switching_id) {
            case 0:
                this.component = screenComponent;
                this.sync = new SyncScreenProvider(appComponent.beneficiaryInteractorFactory, appComponent.dataRepository, new SwitchingProvider(appComponent.providerFactory, 20), appComponent.authSessionSource, this.component.feedbackSoundsProvider);
                return;
            default:
                this.component = screenComponent;
                this.sync = new SyncScreenProvider(appComponent.beneficiaryInteractorFactory, appComponent.dataRepository, new SwitchingProvider(appComponent.providerFactory, 20), appComponent.authSessionSource, this.component.feedbackSoundsProvider);
                return;
        }
    }

    @Override
    public void inject(Object obj) {
        switch (this.switching_id) {
            case 0:
                CGVerificationConfirmationScreen cGVerificationConfirmationScreen = (CGVerificationConfirmationScreen) obj;
                cGVerificationConfirmationScreen.androidInjector = this.component.androidInjector();
                // Each inject wraps this instance's sync in a new ViewModelFactory. obj must match
                // the id's screen type, or the cast throws.
                cGVerificationConfirmationScreen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a(this.sync));
                return;
            default:
                CGVerificationScreen cGVerificationScreen = (CGVerificationScreen) obj;
                cGVerificationScreen.androidInjector = this.component.androidInjector();
                cGVerificationScreen.viewModelFactory = new ViewModelFactory<>(mb.a_2.a(this.sync));
                return;
        }
    }
}
