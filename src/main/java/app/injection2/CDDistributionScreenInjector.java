/*
 * Builds and fills the dependency fields of five distribution screens, choosing which screen type
 * to expect from the integer id fixed at construction. The constructor keeps the application and
 * activity components and builds one view-model provider from activity-scoped providers. inject
 * then casts the passed object to the screen type for that id. It assigns the activity's Android
 * injector, the session and configuration values, the document helper and a view-model factory
 * over that provider. The id must match the object later given to inject, or the cast fails.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDPridaTiaCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributionViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDModifyIdScreen;

public final class CDDistributionScreenInjector implements AndroidInjector {
    public final int screenId;
    /**
     * Source of application-scoped values, such as the dependencies and office-helper providers
     * read during injection.
     */
    public final AppComponent appComponent;
    /**
     * Source of activity-scoped providers, used both to build the presenter and to fill screen
     * fields.
     */
    public final ActivityInjector activityComponent;
    /**
     * Built once per injector and shared by every inject call, though each call wraps it in its
     * own memoizing provider.
     */
    public final CDDistributionViewModelProvider presenter;

    public CDDistributionScreenInjector(AppComponent appComponent, ActivityInjector activityComponent, int id) {
        this.screenId = id;
        // Every branch, default included, stores the same two components and builds the provider
        // from the same eight activity providers. The id therefore changes only which screen type
        // inject expects, not this state.
        switch (id) {
            case 1:
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.presenter = new CDDistributionViewModelProvider(activityComponent.countryUseCaseProvider, activityComponent.cardUseCase, activityComponent.beneficiaryInteractor, activityComponent.configProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackSoundsProvider, activityComponent.stringResourcesProvider);
                return;
            case 2:
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.presenter = new CDDistributionViewModelProvider(activityComponent.countryUseCaseProvider, activityComponent.cardUseCase, activityComponent.beneficiaryInteractor, activityComponent.configProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackSoundsProvider, activityComponent.stringResourcesProvider);
                return;
            case 3:
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.presenter = new CDDistributionViewModelProvider(activityComponent.countryUseCaseProvider, activityComponent.cardUseCase, activityComponent.beneficiaryInteractor, activityComponent.configProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackSoundsProvider, activityComponent.stringResourcesProvider);
                return;
            case 4:
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.presenter = new CDDistributionViewModelProvider(activityComponent.countryUseCaseProvider, activityComponent.cardUseCase, activityComponent.beneficiaryInteractor, activityComponent.configProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackSoundsProvider, activityComponent.stringResourcesProvider);
                return;
            default:
                this.appComponent = appComponent;
                this.activityComponent = activityComponent;
                this.presenter = new CDDistributionViewModelProvider(activityComponent.countryUseCaseProvider, activityComponent.cardUseCase, activityComponent.beneficiaryInteractor, activityComponent.configProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.feedbackSoundsProvider, activityComponent.stringResourcesProvider);
                return;
        }
    }

    @Override
    public void inject(Object instance) {
        // The id chosen at construction selects the cast. Id 0 expects CDDravoDorScreen, 1
        // CDPridaTiaCardVerificationScreen, 2 CDConfirmationScreen, 3 CDDistributeScreen, and any
        // other value CDModifyIdScreen. Passing an object of another type throws
        // ClassCastException.
        switch (this.screenId) {
            case 0: {
                CDDravoDorScreen screen = (CDDravoDorScreen) instance;
                ActivityInjector activityInjector = this.activityComponent;
                // The screen's Android injector is taken from the activity component, not from
                // this object.
                screen.androidInjector = activityInjector.androidInjector();
                // Each value is read from its provider at injection time, so the screen holds
                // whatever instance each provider returns at that moment.
                screen.authSessionSource = this.appComponent.dependencies.get();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                // DoubleCheck.provider wraps the presenter so that repeated get calls through this
                // factory return one cached instance. A new wrapper is built on each inject call,
                // so two injected screens do not share that cached instance.
                screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                return;
            }
            case 1: {
                CDPridaTiaCardVerificationScreen screen = (CDPridaTiaCardVerificationScreen) instance;
                ActivityInjector activityInjector = this.activityComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.authSessionSource = this.appComponent.dependencies.get();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                return;
            }
            case 2: {
                CDConfirmationScreen screen = (CDConfirmationScreen) instance;
                ActivityInjector activityInjector = this.activityComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.authSessionSource = this.appComponent.dependencies.get();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                // The confirmation screen gets a value from the dependencies provider twice, once
                // as authSessionSource and again as session, through two separate get calls.
                screen.session = this.appComponent.dependencies.get();
                OfficeHelper officeHelper = this.appComponent.officeHelperProvider.get();
                return;
            }
            case 3: {
                CDDistributeScreen screen = (CDDistributeScreen) instance;
                ActivityInjector activityInjector = this.activityComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.authSessionSource = this.appComponent.dependencies.get();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                return;
            }
            default: {
                CDModifyIdScreen screen = (CDModifyIdScreen) instance;
                ActivityInjector activityInjector = this.activityComponent;
                screen.androidInjector = activityInjector.androidInjector();
                screen.authSessionSource = this.appComponent.dependencies.get();
                screen.configuration = activityInjector.sessionProvider.get();
                screen.documentHelper = activityInjector.documentHelperProvider.get();
                screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.provider(this.presenter));
                // Only the modify-id screen also receives a value from the activity's config
                // provider.
                screen.modifyIdScreenRegistry = activityInjector.configProvider.get();
                return;
            }
        }
    }
}
