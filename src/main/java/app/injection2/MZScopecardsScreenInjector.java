package app.injection2;

import dagger.android.AndroidInjector;
import app.clicks.DocumentHelper;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCase;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributePresenter;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import provision.Provider3;
import provision.ProviderWrappers;
import registry.ModifyIdScreenRegistry;

/**
 * Injects one of four MZ scopecards screens, picked by the variant fixed at construction. All four
 * are given the one presenter built in the constructor.
 */
public final class MZScopecardsScreenInjector implements AndroidInjector
{
    public final AppComponent component;

    /**
     * Holds the presenter, not an injector. It is created once per instance and handed to every
     * screen's ViewModelFactory, so screens injected through the same instance get the same
     * presenter object.
     */
    public final pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributePresenter injector;

    public final ActivityInjector parent;
    /**
     * Only inject() reads this. Values 0 to 2 pick the confirmation, scanner and modify-id
     * screens. Every other value, negative ones included, falls to the search-by screen.
     */
    public final int variant;

    /**
     * Both arguments are dereferenced right away, so neither may be null, and the ActivityInjector
     * fields read here must already be set. A null field is passed on to the presenter as is.
     */
    public MZScopecardsScreenInjector(AppComponent appComponent, ActivityInjector activityInjector, int ownVariant) {
        variant = ownVariant;
        // Every variant builds the same presenter; the variant only selects the screen in inject().
        switch (ownVariant) {
            case 1: {
                component = appComponent;
                parent = activityInjector;
                pl.velvenix.domain.countries.cg.usecase.CgCountryUseCase countryUseCaseProvider = activityInjector.countryUseCase;
                pl.velvenix.domain.countries.mz.usecase.MzCardUseCase mzUseCaseProvider = activityInjector.cardUseCase;
                Gateway gatewayProvider = activityInjector.gateway;
                pl.velvenix.domain.countries.cg.usecase.CardLimitRule cardLimitRuleProvider = activityInjector.cardLimitRule;
                pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider = activityInjector.beneficiaryInteractor;
                provision.Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider = activityInjector.configProvider;
                Provider3<AuthSession> authSessionSourceProvider = appComponent.authSessionSource;
                Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider = activityInjector.sessionProvider;
                TemplateUseCase templateUseCaseProvider = activityInjector.templateUseCase;
                provision.Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
                // Several dependencies go in as Provider3 objects, so the presenter receives the
                // providers themselves rather than values fetched at this point.
                this.injector = new pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributePresenter(countryUseCaseProvider, mzUseCaseProvider, gatewayProvider, cardLimitRuleProvider, beneficiaryInteractorFactoryProvider, modifyIdScreenRegistryProvider, authSessionSourceProvider, documentHelperProvider, sessionConfigProvider, templateUseCaseProvider, feedbackSoundsProvider, stringResourcesProvider, 0);
            }
            break;
            case 2: {
                component = appComponent;
                parent = activityInjector;
                pl.velvenix.domain.countries.cg.usecase.CgCountryUseCase countryUseCaseProvider2 = activityInjector.countryUseCase;
                pl.velvenix.domain.countries.mz.usecase.MzCardUseCase mzUseCaseProvider2 = activityInjector.cardUseCase;
                Gateway gatewayProvider2 = activityInjector.gateway;
                pl.velvenix.domain.countries.cg.usecase.CardLimitRule cardLimitRuleProvider2 = activityInjector.cardLimitRule;
                pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider2 = activityInjector.beneficiaryInteractor;
                provision.Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider2 = activityInjector.configProvider;
                Provider3<AuthSession> authSessionSourceProvider2 = appComponent.authSessionSource;
                Provider3<DocumentHelper> documentHelperProvider2 = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider2 = activityInjector.sessionProvider;
                TemplateUseCase templateUseCaseProvider2 = activityInjector.templateUseCase;
                provision.Provider3<FeedbackSounds> feedbackSoundsProvider2 = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider2 = activityInjector.stringResourcesProvider;
                this.injector = new pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributePresenter(countryUseCaseProvider2, mzUseCaseProvider2, gatewayProvider2, cardLimitRuleProvider2, beneficiaryInteractorFactoryProvider2, modifyIdScreenRegistryProvider2, authSessionSourceProvider2, documentHelperProvider2, sessionConfigProvider2, templateUseCaseProvider2, feedbackSoundsProvider2, stringResourcesProvider2, 0);
            }
            break;
            case 3: {
                component = appComponent;
                parent = activityInjector;
                pl.velvenix.domain.countries.cg.usecase.CgCountryUseCase countryUseCaseProvider3 = activityInjector.countryUseCase;
                pl.velvenix.domain.countries.mz.usecase.MzCardUseCase mzUseCaseProvider3 = activityInjector.cardUseCase;
                Gateway gatewayProvider3 = activityInjector.gateway;
                pl.velvenix.domain.countries.cg.usecase.CardLimitRule cardLimitRuleProvider3 = activityInjector.cardLimitRule;
                pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory beneficiaryInteractorFactoryProvider3 = activityInjector.beneficiaryInteractor;
                provision.Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider3 = activityInjector.configProvider;
                Provider3<AuthSession> authSessionSourceProvider3 = appComponent.authSessionSource;
                Provider3<DocumentHelper> documentHelperProvider3 = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider3 = activityInjector.sessionProvider;
                TemplateUseCase templateUseCaseProvider3 = activityInjector.templateUseCase;
                provision.Provider3<FeedbackSounds> feedbackSoundsProvider3 = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider3 = activityInjector.stringResourcesProvider;
                this.injector = new pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributePresenter(countryUseCaseProvider3, mzUseCaseProvider3, gatewayProvider3, cardLimitRuleProvider3, beneficiaryInteractorFactoryProvider3, modifyIdScreenRegistryProvider3, authSessionSourceProvider3, documentHelperProvider3, sessionConfigProvider3, templateUseCaseProvider3, feedbackSoundsProvider3, stringResourcesProvider3, 0);
            }
            break;
            // Variant 0 lands here, as does any value other than 1 to 3. The presenter is built
            // exactly as in the numbered cases.
            default: {
                this.component = appComponent;
                this.parent = activityInjector;
                this.injector = new MZScopecardsDistributePresenter(activityInjector.countryUseCase, activityInjector.cardUseCase, activityInjector.gateway, activityInjector.cardLimitRule, activityInjector.beneficiaryInteractor, activityInjector.configProvider, appComponent.authSessionSource, activityInjector.documentHelperProvider, activityInjector.sessionProvider, activityInjector.templateUseCase, activityInjector.feedbackSoundsProvider, activityInjector.stringResourcesProvider, 0);
            }
            break;
        }
    }

    @Override
    public final void inject(Object obj) {
        // Each branch casts obj unchecked, so a screen whose type doesn't match the variant throws
        // ClassCastException before any field is set.
        switch (this.variant) {
            case 0: {
                MZScopecardsConfirmationScreen mZScopecardsConfirmationScreen = (MZScopecardsConfirmationScreen) obj;
                // Session, configuration and document helper are fetched from their providers on
                // every inject call. Each screen gets whatever the providers return at that
                // moment, not values captured at construction.
                mZScopecardsConfirmationScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsConfirmationScreen.session = this.component.authSessionSource.get();
                mZScopecardsConfirmationScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsConfirmationScreen.documentHelper = this.parent.documentHelperProvider.get();
                // A new ViewModelFactory is made per screen, but it wraps the presenter built in
                // the constructor rather than building another.
                mZScopecardsConfirmationScreen.viewModelFactory = new ViewModelFactory<>(ProviderWrappers.wrap(this.injector));
                // This is a second authSessionSource.get() call. Whether it returns the same
                // object as session depends on that provider.
                mZScopecardsConfirmationScreen.authSession = this.component.authSessionSource.get();
                OfficeHelper officeHelper = this.component.officeHelperProvider.get();
                return;
            }
            case 1: {
                MZScopecardsDistributeScannerScreen mZScopecardsDistributeScannerScreen = (MZScopecardsDistributeScannerScreen) obj;
                mZScopecardsDistributeScannerScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsDistributeScannerScreen.session = this.component.authSessionSource.get();
                mZScopecardsDistributeScannerScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsDistributeScannerScreen.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsDistributeScannerScreen.viewModelFactory = new ViewModelFactory<>(ProviderWrappers.wrap(this.injector));
                return;
            }
            case 2: {
                MZScopecardsModifyIdScreen mZScopecardsModifyIdScreen = (MZScopecardsModifyIdScreen) obj;
                mZScopecardsModifyIdScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsModifyIdScreen.session = this.component.authSessionSource.get();
                mZScopecardsModifyIdScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsModifyIdScreen.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsModifyIdScreen.viewModelFactory = new ViewModelFactory<>(ProviderWrappers.wrap(this.injector));
                // Only this screen gets the registry. It comes from the same configProvider the
                // presenter received.
                mZScopecardsModifyIdScreen.modifyIdScreenRegistry = this.parent.configProvider.get();
                return;
            }
            // Variant 3 and any value outside 0 to 2 end here.
            default: {
                MZScopecardsSearchByScreen mZScopecardsSearchByScreen3 = (MZScopecardsSearchByScreen) obj;
                mZScopecardsSearchByScreen3.androidInjector = this.parent.androidInjector();
                mZScopecardsSearchByScreen3.session = this.component.authSessionSource.get();
                mZScopecardsSearchByScreen3.configuration = this.parent.sessionProvider.get();
                mZScopecardsSearchByScreen3.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsSearchByScreen3.viewModelFactory = new ViewModelFactory<>(ProviderWrappers.wrap(this.injector));
                return;
            }
        }
    }
}
