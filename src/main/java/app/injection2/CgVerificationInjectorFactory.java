package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncScreenProvider;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.verification.CGVerificationAddCommentDialog;

/**
 * Holds one SyncScreenProvider per factory. switching_id 0 selects the scanner screen; any other
 * value selects the comment dialog.
 */
public final class CgVerificationInjectorFactory implements AndroidInjector {
    public final ActivityInjector component;
    public final SyncScreenProvider syncInteractor;
    // Selects which screen type inject() fills in.
    public final int switching_id;

    public CgVerificationInjectorFactory(AppComponent appComponent, ActivityInjector component, int switching_id) {
        this.switching_id = switching_id;
        switch (switching_id) {
            case 1:
                this.component = component;
                // Both branches build the same provider, each with a new SwitchingProvider over
                // providerFactory with argument 20.
                this.syncInteractor = new SyncScreenProvider(appComponent.beneficiaryInteractorFactory, appComponent.dataRepository, new SwitchingProvider(appComponent.providerFactory, 20), appComponent.authSessionSource, component.feedbackSoundsProvider);
                return;
            default:
                this.component = component;
                this.syncInteractor = new SyncScreenProvider(appComponent.beneficiaryInteractorFactory, appComponent.dataRepository, new SwitchingProvider(appComponent.providerFactory, 20), appComponent.authSessionSource, component.feedbackSoundsProvider);
                return;
        }
    }

    @Override public void inject(Object instance) {
        switch (switching_id) {
            case 0: {
                CGScannerScreen castedInstance = (CGScannerScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                // The scanner and the dialog both receive this factory's single syncInteractor
                // object through their view-model factory.
                castedInstance.viewModelFactory = new ViewModelFactory<>(Providers.of(syncInteractor));
                // Only the scanner gets a configuration; the dialog gets none from this factory.
                castedInstance.configuration = component.sessionProvider.get();
                return;
            }
            default: {
                CGVerificationAddCommentDialog castedInstance = (CGVerificationAddCommentDialog) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.viewModelFactory = new ViewModelFactory<>(Providers.of(syncInteractor));
                return;
            }
        }
    }
}
