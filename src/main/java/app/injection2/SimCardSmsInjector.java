package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSmsCodeRequestAddCommentDialog;

/**
 * Injects JOSimCardSMSCodeRequestScreen when switchId is 0 and
 * JOSimCardSmsCodeRequestAddCommentDialog for any other value. Both share the one
 * ScreenViewModelFactory built in the constructor.
 */
public final class SimCardSmsInjector implements AndroidInjector {
    public final ScreenViewModelFactory smsCodeRepository;
    public final int switchId;
    public final ActivityInjector parent;

    /**
     * Both branches build the same ScreenViewModelFactory, so construction does not depend on
     * switchId.
     */
    public SimCardSmsInjector(AppComponent appComponent, ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        switch (switchId) {
            case 1:
                this.parent = parent;
                this.smsCodeRepository = new ScreenViewModelFactory(appComponent.verificationHtUseCase, parent.dorleTraInteractorThree, appComponent.networkMonitor, 8);
                return;
            default:
                this.parent = parent;
                this.smsCodeRepository = new ScreenViewModelFactory(appComponent.verificationHtUseCase, parent.dorleTraInteractorThree, appComponent.networkMonitor, 8);
                return;
        }
    }

    @Override
    public final void inject(Object target) {
        switch (switchId) {
            case 0:
                // A target whose type does not match switchId throws ClassCastException.
                final JOSimCardSMSCodeRequestScreen screen = (JOSimCardSMSCodeRequestScreen) target;
                screen.androidInjector = parent.androidInjector();
                screen.vmFactory = new ViewModelFactory<>(Providers.of(smsCodeRepository));
                return;
            default:
                final JOSimCardSmsCodeRequestAddCommentDialog dialog = (JOSimCardSmsCodeRequestAddCommentDialog) target;
                dialog.androidInjector = parent.androidInjector();
                dialog.vmFactory = new ViewModelFactory<>(Providers.of(smsCodeRepository));
                return;
        }
    }
}
