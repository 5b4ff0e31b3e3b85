/*
 * Injects the members of four screens of the card distribution flow: confirmation, beneficiary,
 * scanner and digit entry, picked by kind 0, 1, 2 or any other value. The constructor keeps the
 * app component and the activity component and takes the activity's
 * distributeSharedScannerVmProvider as the presenter. inject() casts the target to the screen for
 * its kind and fills it from the two components. Each screen gets the activity's androidInjector,
 * an auth session source from the app component, a session configuration and a document helper
 * from the activity, and a ViewModelFactory over the same view model provider.
 */
package app.injection2;

import app.clicks.DocumentHelper;
import di.Provider3;
import di.Providers;
import registry.ModifyIdScreenRegistry;
import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

public final class NGDistributionInjector implements AndroidInjector {
    public final int                   kind;
    /**
     * App component. It is the source of authSessionSourceProvider and officeHelperProvider in
     * inject().
     */
    public final AppComponent          parent;
    /**
     * Activity component. It is the source of androidInjector, sessionProvider and
     * documentHelperProvider in inject().
     */
    public final ActivityInjector      component;
    /**
     * Holds a provider, not a view model. It is stored as is and handed to a new ViewModelFactory
     * on each injection.
     */
    public final Provider<BaseDistributeViewModel> presenter;

    // Every kind wires the presenter the same way; the kind only selects the screen in inject().
    public NGDistributionInjector(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.kind = i;
        // All four branches store both components, read the same six providers into locals and
        // take the presenter from distributeSharedScannerVmProvider. Only the kind differs between
        // them.
        if (i == 0) {
            this.parent = appComponent;
            this.component = activityInjector;
            Provider3<ModifyIdScreenRegistry> configProvider      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider       = activityInjector.sessionProvider;
            Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // The presenter is the flow's view model provider, so no auth session, document helper,
            // session, sounds or strings are resolved from them here.
            this.presenter = activityInjector.distributeSharedScannerVmProvider;
        } else if (i == 1) {
            // Kind 1, the beneficiary screen, uses the same sources as kind 0.
            this.parent = appComponent;
            this.component = activityInjector;
            Provider3<ModifyIdScreenRegistry> configProvider2      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider2 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider2 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider2       = activityInjector.sessionProvider;
            Provider3<FeedbackSounds> feedbackSoundsProvider2 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider2 = activityInjector.stringResourcesProvider;
            this.presenter = activityInjector.distributeSharedScannerVmProvider;
        } else if (i == 2) {
            // Kind 2, the scanner screen, uses the same sources as kind 0.
            this.parent = appComponent;
            this.component = activityInjector;
            Provider3<ModifyIdScreenRegistry> configProvider3      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider3 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider3 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider3       = activityInjector.sessionProvider;
            Provider3<FeedbackSounds> feedbackSoundsProvider3 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider3 = activityInjector.stringResourcesProvider;
            this.presenter = activityInjector.distributeSharedScannerVmProvider;
        } else {
            // Every value other than 0, 1 and 2 lands here, matching the digit-entry branch in
            // inject().
            this.parent = appComponent;
            this.component = activityInjector;
            Provider3<ModifyIdScreenRegistry> configProvider4      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider4 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider4 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider4       = activityInjector.sessionProvider;
            Provider3<FeedbackSounds> feedbackSoundsProvider4 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider4 = activityInjector.stringResourcesProvider;
            this.presenter = activityInjector.distributeSharedScannerVmProvider;
        }
    }

    @Override
    public void inject(Object obj) {
        ConfirmationScreen nGConfirmationScreen;
        // The branches mirror the constructor: 0 is confirmation, 1 is beneficiary, 2 is scanner,
        // and anything else is digit entry. An obj of the wrong type throws ClassCastException at
        // the cast before any field is assigned.
        int i = this.kind;
        if (i == 0) {
            nGConfirmationScreen = (ConfirmationScreen) obj;
            // All four screens get the same five fields; only the confirmation screen also gets
            // confirmationSessionReader.
            nGConfirmationScreen.androidInjector = this.component.androidInjector();
            // Kept in a local because this branch reads from the app component's providers more
            // than once.
            AppComponent appComponent = this.parent;
            // sessionReader and confirmationSessionReader are filled by two separate get() calls on the
            // same provider. They hold one object only if that provider returns the same instance
            // each time.
            nGConfirmationScreen.sessionReader = appComponent.authSessionSourceProvider.get();
            // configuration takes the SessionConfig from the activity's sessionProvider, while
            // sessionReader takes the AuthSessionSource from the app component. The field names do
            // not follow the provider names.
            nGConfirmationScreen.configuration = this.component.sessionProvider.get();
            nGConfirmationScreen.documentHelper = this.component.documentHelperProvider.get();
            // A fresh factory is built on every injection, but always over the one presenter
            // provider stored at construction.
            nGConfirmationScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
            nGConfirmationScreen.confirmationSessionReader = appComponent.authSessionSourceProvider.get();
            // Obtained from its provider but not assigned anywhere.
            OfficeHelper officeHelper = appComponent.officeHelperProvider.get();
        } else if (i == 1) {
            DistributeCardsBeneficiaryScreen nGDistributeCardsBeneficiaryScreen = (DistributeCardsBeneficiaryScreen) obj;
            nGDistributeCardsBeneficiaryScreen.androidInjector = this.component.androidInjector();
            // Providers are queried at injection time, not in the constructor, so each screen gets
            // what the components return when inject() runs.
            nGDistributeCardsBeneficiaryScreen.sessionReader = this.parent.authSessionSourceProvider.get();
            nGDistributeCardsBeneficiaryScreen.configuration = this.component.sessionProvider.get();
            nGDistributeCardsBeneficiaryScreen.documentHelper = this.component.documentHelperProvider.get();
            nGDistributeCardsBeneficiaryScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        } else if (i == 2) {
            DistributeScannerScreen nGDistributeScannerScreen = (DistributeScannerScreen) obj;
            nGDistributeScannerScreen.androidInjector = this.component.androidInjector();
            nGDistributeScannerScreen.sessionReader = this.parent.authSessionSourceProvider.get();
            nGDistributeScannerScreen.configuration = this.component.sessionProvider.get();
            nGDistributeScannerScreen.documentHelper = this.component.documentHelperProvider.get();
            nGDistributeScannerScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        } else {
            // Reached for kind 3 and for any value outside 0 to 2.
            EnterDigitsScreen nGEnterDigitsScreen = (EnterDigitsScreen) obj;
            nGEnterDigitsScreen.androidInjector = this.component.androidInjector();
            nGEnterDigitsScreen.sessionReader = this.parent.authSessionSourceProvider.get();
            nGEnterDigitsScreen.configuration = this.component.sessionProvider.get();
            nGEnterDigitsScreen.documentHelper = this.component.documentHelperProvider.get();
            nGEnterDigitsScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        }
    }
}
