/*
 * Fills the androidInjector and vmFactory fields of an SMS code request screen or of its
 * add-comment dialog. The constructor stores a lambda Provider whose get() builds a
 * JOSimCardSMSCodeRequestViewModel. That view model draws verificationHtUseCase and
 * networkMonitorProvider from the AppComponent and dorleTraInteractorThree from the parent
 * ActivityInjector. inject then hands that provider to a new ViewModelFactory.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.jo.verification.interactors.GetHiddenPhoneNumberInteractor;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestScreen;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSMSCodeRequestViewModel;
import pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest.JOSimCardSmsCodeRequestAddCommentDialog;

/**
 * Injects JOSimCardSMSCodeRequestScreen when switchId is 0 and
 * JOSimCardSmsCodeRequestAddCommentDialog for any other value. Both share the one
 * view model provider built in the constructor.
 */
public final class SimCardSmsInjector implements AndroidInjector {
    /**
     * Holds a lambda, so each get() call constructs a new view model and a new
     * GetHiddenPhoneNumberInteractor instead of returning one cached object.
     */
    public final Provider<JOSimCardSMSCodeRequestViewModel> smsCodeRepository;
    public final int switchId;
    public final ActivityInjector parent;

    /**
     * Both branches build the same view model provider, so construction does not depend on
     * switchId.
     */
    public SimCardSmsInjector(AppComponent appComponent, ActivityInjector parent, int switchId) {
        this.switchId = switchId;
        switch (switchId) {
            case 1:
                this.parent = parent;
                // The three get() calls run only when the lambda is invoked, not when the injector
                // is built, so they see whatever those providers return at that later time.
                this.smsCodeRepository = () -> new JOSimCardSMSCodeRequestViewModel(new GetHiddenPhoneNumberInteractor(), appComponent.verificationHtUseCase.get(), parent.dorleTraInteractorThree.get(), appComponent.networkMonitorProvider.get());
                return;
            default:
                this.parent = parent;
                this.smsCodeRepository = () -> new JOSimCardSMSCodeRequestViewModel(new GetHiddenPhoneNumberInteractor(), appComponent.verificationHtUseCase.get(), parent.dorleTraInteractorThree.get(), appComponent.networkMonitorProvider.get());
                return;
        }
    }

    /**
     * Unlike DistributionScreenInjector, no session field is set; only androidInjector and
     * vmFactory are assigned, and the cast runs first, so a target of the wrong type fails before
     * either is written.
     */
    @Override
    public final void inject(Object target) {
        switch (switchId) {
            case 0:
                final JOSimCardSMSCodeRequestScreen screen = (JOSimCardSMSCodeRequestScreen) target;
                screen.androidInjector = parent.androidInjector();
                // The lambda is passed as is and not invoked on this line.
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
