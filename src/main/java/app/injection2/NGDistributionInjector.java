package app.injection2;

import app.clicks.DocumentHelper;
import app.providers.Provider3;
import app.providers.Providers;
import app.registry.ModifyIdScreenRegistry;
import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2;
import pl.velvenix.domain.countries.ht.usecase.HtUseCase;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionDataFactory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.ng.distribution.NGEnterDigitsScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Injector for one of four distribution screens, picked by kind: 0 is confirmation, 1 is
 * distribute-cards-beneficiary, 2 is the scanner, and any other value is enter-digits. One
 * presenter per injector instance is shared by every screen it injects. The app component is kept
 * as parent because inject() still reads providers from it.
 */
public final class NGDistributionInjector implements AndroidInjector {
    public final int                   kind;
    public final AppComponent          parent;
    public final ActivityInjector      component;
    public final DistributionPresenter presenter;

    // Every kind wires the presenter the same way; the kind only selects the screen in inject().
    public NGDistributionInjector(AppComponent appComponent, ActivityInjector activityInjector, int i) {
        this.kind = i;
        // The four branches are identical in what they store and how they build the presenter; the
        // kind matters only in inject(). A new presenter dependency has to be added to all four
        // branches.
        if (i == 0) {
            this.parent = appComponent;
            this.component = activityInjector;
            UseCaseFactory2              useCaseFactory2Na           = activityInjector.cmUseCaseFactory;
            CountryUseCaseProvider countryUseCaseProvider     = activityInjector.countryUseCaseProvider;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory = activityInjector.beneficiaryInteractorFactory;
            ScopeComponent scopeComponent            = activityInjector.scopeComponent;
            MzUseCaseProvider           mzUseCaseProvider     = activityInjector.mzUseCase;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory2 = activityInjector.beneficiaryInteractor;
            Provider3<ModifyIdScreenRegistry> configProvider      = activityInjector.configProvider;
            // Only the auth session provider comes from the app component; every other presenter
            // dependency is read from the activity injector.
            Provider3<AuthSessionSource> authSessionSourceProvider = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider       = activityInjector.sessionProvider;
            TemplateUseCaseProvider templateUseCaseProvider  = activityInjector.templateUseCase;
            DistributionDataFactory distributionDataFactory   = activityInjector.distributionInteractor;
            HtUseCase htUseCase              = activityInjector.htUseCase;
            Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Providers are passed rather than their values, so no auth session, document helper,
            // session, sounds or strings are resolved from them here.
            this.presenter = new DistributionPresenter(useCaseFactory2Na, countryUseCaseProvider, beneficiaryInteractorFactory, scopeComponent, mzUseCaseProvider, beneficiaryInteractorFactory2, configProvider, authSessionSourceProvider, documentHelperProvider, sessionProvider, templateUseCaseProvider, distributionDataFactory, htUseCase, feedbackSoundsProvider, stringResourcesProvider, 0);
        } else if (i == 1) {
            this.parent = appComponent;
            this.component = activityInjector;
            UseCaseFactory2              useCaseFactory2Na2           = activityInjector.cmUseCaseFactory;
            CountryUseCaseProvider countryUseCaseProvider2     = activityInjector.countryUseCaseProvider;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory3 = activityInjector.beneficiaryInteractorFactory;
            ScopeComponent scopeComponent2            = activityInjector.scopeComponent;
            MzUseCaseProvider           mzUseCaseProvider2     = activityInjector.mzUseCase;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory4 = activityInjector.beneficiaryInteractor;
            Provider3<ModifyIdScreenRegistry> configProvider2      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider2 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider2 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider2       = activityInjector.sessionProvider;
            TemplateUseCaseProvider templateUseCaseProvider2  = activityInjector.templateUseCase;
            DistributionDataFactory distributionDataFactory2   = activityInjector.distributionInteractor;
            HtUseCase htUseCase2              = activityInjector.htUseCase;
            Provider3<FeedbackSounds> feedbackSoundsProvider2 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider2 = activityInjector.stringResourcesProvider;
            this.presenter = new DistributionPresenter(useCaseFactory2Na2, countryUseCaseProvider2, beneficiaryInteractorFactory3, scopeComponent2, mzUseCaseProvider2, beneficiaryInteractorFactory4, configProvider2, authSessionSourceProvider2, documentHelperProvider2, sessionProvider2, templateUseCaseProvider2, distributionDataFactory2, htUseCase2, feedbackSoundsProvider2, stringResourcesProvider2, 0);
        } else if (i == 2) {
            this.parent = appComponent;
            this.component = activityInjector;
            UseCaseFactory2              useCaseFactory2Na3           = activityInjector.cmUseCaseFactory;
            CountryUseCaseProvider countryUseCaseProvider3     = activityInjector.countryUseCaseProvider;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory5 = activityInjector.beneficiaryInteractorFactory;
            ScopeComponent scopeComponent3            = activityInjector.scopeComponent;
            MzUseCaseProvider           mzUseCaseProvider3     = activityInjector.mzUseCase;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory6 = activityInjector.beneficiaryInteractor;
            Provider3<ModifyIdScreenRegistry> configProvider3      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider3 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider3 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider3       = activityInjector.sessionProvider;
            TemplateUseCaseProvider templateUseCaseProvider3  = activityInjector.templateUseCase;
            DistributionDataFactory distributionDataFactory3   = activityInjector.distributionInteractor;
            HtUseCase htUseCase3              = activityInjector.htUseCase;
            Provider3<FeedbackSounds> feedbackSoundsProvider3 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider3 = activityInjector.stringResourcesProvider;
            this.presenter = new DistributionPresenter(useCaseFactory2Na3, countryUseCaseProvider3, beneficiaryInteractorFactory5, scopeComponent3, mzUseCaseProvider3, beneficiaryInteractorFactory6, configProvider3, authSessionSourceProvider3, documentHelperProvider3, sessionProvider3, templateUseCaseProvider3, distributionDataFactory3, htUseCase3, feedbackSoundsProvider3, stringResourcesProvider3, 0);
        } else {
            this.parent = appComponent;
            this.component = activityInjector;
            UseCaseFactory2              useCaseFactory2Na4           = activityInjector.cmUseCaseFactory;
            CountryUseCaseProvider countryUseCaseProvider4     = activityInjector.countryUseCaseProvider;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory7 = activityInjector.beneficiaryInteractorFactory;
            ScopeComponent scopeComponent4            = activityInjector.scopeComponent;
            MzUseCaseProvider           mzUseCaseProvider4     = activityInjector.mzUseCase;
            BeneficiaryInteractorFactory beneficiaryInteractorFactory8 = activityInjector.beneficiaryInteractor;
            Provider3<ModifyIdScreenRegistry> configProvider4      = activityInjector.configProvider;
            Provider3<AuthSessionSource> authSessionSourceProvider4 = appComponent.authSessionSourceProvider;
            Provider3<DocumentHelper> documentHelperProvider4 = activityInjector.documentHelperProvider;
            Provider3<SessionConfig> sessionProvider4       = activityInjector.sessionProvider;
            TemplateUseCaseProvider templateUseCaseProvider4  = activityInjector.templateUseCase;
            DistributionDataFactory distributionDataFactory4   = activityInjector.distributionInteractor;
            HtUseCase htUseCase4              = activityInjector.htUseCase;
            Provider3<FeedbackSounds> feedbackSoundsProvider4 = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider4 = activityInjector.stringResourcesProvider;
            this.presenter = new DistributionPresenter(useCaseFactory2Na4, countryUseCaseProvider4, beneficiaryInteractorFactory7, scopeComponent4, mzUseCaseProvider4, beneficiaryInteractorFactory8, configProvider4, authSessionSourceProvider4, documentHelperProvider4, sessionProvider4, templateUseCaseProvider4, distributionDataFactory4, htUseCase4, feedbackSoundsProvider4, stringResourcesProvider4, 0);
        }
    }

    @Override
    public void inject(Object obj) {
        NGConfirmationScreen nGConfirmationScreen;
        // Each branch casts before any assignment, so a mismatched object throws
        // ClassCastException with no field set. Any kind other than 0, 1 or 2 is treated as the
        // enter-digits screen.
        int i = this.kind;
        if (i == 0) {
            nGConfirmationScreen = (NGConfirmationScreen) obj;
            // All four screens get the same five fields; only the confirmation screen also gets
            // sessionSource.
            nGConfirmationScreen.androidInjector = this.component.androidInjector();
            AppComponent appComponent = this.parent;
            // authSessionSource and sessionSource are filled by two separate get() calls on the
            // same provider. They hold one object only if that provider returns the same instance
            // each time.
            nGConfirmationScreen.authSessionSource = appComponent.authSessionSourceProvider.get();
            // Session and document helper come from the activity injector and the auth session
            // from the parent, each resolved anew on every inject call.
            nGConfirmationScreen.sessionConfig = this.component.sessionProvider.get();
            nGConfirmationScreen.documentHelper = this.component.documentHelperProvider.get();
            // The view model factory wraps this injector's single presenter, so every screen
            // injected through this instance gets the same presenter.
            nGConfirmationScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
            nGConfirmationScreen.sessionSource = appComponent.authSessionSourceProvider.get();
            // Obtained from its provider but not assigned anywhere.
            OfficeHelper officeHelper = appComponent.officeHelperProvider.get();
        } else if (i == 1) {
            NGDistributeCardsBeneficiaryScreen nGDistributeCardsBeneficiaryScreen = (NGDistributeCardsBeneficiaryScreen) obj;
            nGDistributeCardsBeneficiaryScreen.androidInjector = this.component.androidInjector();
            nGDistributeCardsBeneficiaryScreen.authSessionSource = this.parent.authSessionSourceProvider.get();
            nGDistributeCardsBeneficiaryScreen.sessionConfig = this.component.sessionProvider.get();
            nGDistributeCardsBeneficiaryScreen.documentHelper = this.component.documentHelperProvider.get();
            nGDistributeCardsBeneficiaryScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        } else if (i == 2) {
            NGDistributeScannerScreen nGDistributeScannerScreen = (NGDistributeScannerScreen) obj;
            nGDistributeScannerScreen.androidInjector = this.component.androidInjector();
            nGDistributeScannerScreen.authSessionSource = this.parent.authSessionSourceProvider.get();
            nGDistributeScannerScreen.sessionConfig = this.component.sessionProvider.get();
            nGDistributeScannerScreen.documentHelper = this.component.documentHelperProvider.get();
            nGDistributeScannerScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        } else {
            NGEnterDigitsScreen nGEnterDigitsScreen = (NGEnterDigitsScreen) obj;
            nGEnterDigitsScreen.androidInjector = this.component.androidInjector();
            nGEnterDigitsScreen.authSessionSource = this.parent.authSessionSourceProvider.get();
            nGEnterDigitsScreen.sessionConfig = this.component.sessionProvider.get();
            nGEnterDigitsScreen.documentHelper = this.component.documentHelperProvider.get();
            nGEnterDigitsScreen.viewModelFactory = new ViewModelFactory<>(Providers.lazy(this.presenter));
        }
    }
}
