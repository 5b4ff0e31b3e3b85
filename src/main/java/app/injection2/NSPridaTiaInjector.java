package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaScreen;

/**
 * Injects the NS cards distribution screens. Both screen types receive the same set of
 * dependencies and share one PridaTiaPresenter per injector.
 */
public final class NSPridaTiaInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    /**
     * Kept so the auth session source is read on each injection rather than once at construction.
     */
    public final AppComponent parentComponent;
    public final PridaTiaPresenter cardsPresenter;

    @Override
    public final void inject(Object instance) {
        // case 0 expects the beneficiary screen. Every other index expects the distribution
        // screen, even though default is written first. A mismatched instance throws
        // ClassCastException at the cast.
        switch (caseIndex) {
            default:
                NSPridaTiaScreen distributionScreen = (NSPridaTiaScreen) instance;
                distributionScreen.androidInjector = component.androidInjector();
                // The auth session source, session config and document helper are fetched on every
                // injection. Each screen gets the values current when it is injected.
                distributionScreen.authSessionSource = parentComponent.authSessionSourceProvider.get();
                distributionScreen.sessionConfig = component.sessionProvider.get();
                distributionScreen.documentHelper = component.documentHelperProvider.get();
                // The ViewModelFactory is new per injection, but the presenter it wraps is not.
                distributionScreen.viewModelFactory = new ViewModelFactory(mb.a_2.a(cardsPresenter));
                break;
            case 0:
                NSPridaTiaBeneficiaryScreen beneficiaryScreen = (NSPridaTiaBeneficiaryScreen) instance;
                beneficiaryScreen.androidInjector = component.androidInjector();
                beneficiaryScreen.authSessionSource = parentComponent.authSessionSourceProvider.get();
                beneficiaryScreen.sessionConfig = component.sessionProvider.get();
                beneficiaryScreen.documentHelper = component.documentHelperProvider.get();
                beneficiaryScreen.viewModelFactory = new ViewModelFactory(mb.a_2.a(cardsPresenter));
                break;
        }
    }

    public NSPridaTiaInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        MzUseCaseProvider cardUseCase;
        CountryUseCaseProvider cgUseCase;
        TemplateUseCaseProvider templateUseCase;
        Gateway gateway;
        BeneficiaryInteractorFactory beneficiaryInteractorFactory;
        mb.d_2 authSessionSource;
        mb.d_2 documentHelper;
        mb.d_2 sessionConfig;
        mb.d_2 config;
        mb.d_2 feedbackSounds;
        mb.d_2 stringResources;
        // The branches are identical, and both must assign every final field. Most presenter
        // inputs come from activityInjector here. Only the auth session source is taken from
        // appComponent.
        switch (caseIndex) {
            default:
                cardUseCase = activityInjector.cardUseCase;
                cgUseCase = activityInjector.cgUseCase;
                templateUseCase = activityInjector.templateUseCase;
                gateway = activityInjector.gateway;
                beneficiaryInteractorFactory = activityInjector.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                documentHelper = activityInjector.documentHelperProvider;
                sessionConfig = activityInjector.sessionProvider;
                config = activityInjector.configProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                stringResources = activityInjector.stringResourcesProvider;
                parentComponent = appComponent;
                component = activityInjector;
                // The trailing 0 is the same for every caseIndex.
                cardsPresenter = new PridaTiaPresenter(cardUseCase, cgUseCase, templateUseCase, gateway, beneficiaryInteractorFactory, authSessionSource, documentHelper, sessionConfig, config, feedbackSounds, stringResources, 0);
                break;
            case 1:
                cardUseCase = activityInjector.cardUseCase;
                cgUseCase = activityInjector.cgUseCase;
                templateUseCase = activityInjector.templateUseCase;
                gateway = activityInjector.gateway;
                beneficiaryInteractorFactory = activityInjector.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                documentHelper = activityInjector.documentHelperProvider;
                sessionConfig = activityInjector.sessionProvider;
                config = activityInjector.configProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                stringResources = activityInjector.stringResourcesProvider;
                parentComponent = appComponent;
                component = activityInjector;
                cardsPresenter = new PridaTiaPresenter(cardUseCase, cgUseCase, templateUseCase, gateway, beneficiaryInteractorFactory, authSessionSource, documentHelper, sessionConfig, config, feedbackSounds, stringResources, 0);
        }
    }
}
