package app.injection2;

import dagger.android.AndroidInjector;
import app.di2.CompositeUseCaseProvider;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.co.usecase.ProviderFactory;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SearchByNameViewModelFactory;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.TEGalroViaDistributeInteractorProvider;
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.DistributedScreen;

/**
 * The constructor does the same work for every i. i only steers inject, where 0 means CardsScreen
 * and any other value means DistributedScreen.
 */
public final class ScreenMembersInjector6 implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector sessionComponent;
    public final TEGalroViaDistributeInteractorProvider interactor;

    public ScreenMembersInjector6(AppComponent appComponent, ActivityInjector sessionComponent, int i) {
        this.caseIndex = i;
        switch (i) {
            case 1:
                this.appComponent = appComponent;
                this.sessionComponent = sessionComponent;
                // The interactor graph is built once per injector, at construction, and shared by
                // all later inject calls. Each inject passes this same instance, through mb.a_2.a,
                // into a fresh ViewModelFactory.
                this.interactor = new TEGalroViaDistributeInteractorProvider(appComponent.authSessionSourceProvider, new CountryScreenProvider(appComponent.paymentInstrumentsRepositoryProvider,appComponent.boxRepositoryProvider,sessionComponent.templateUseCase,sessionComponent.sessionProvider,0), new CompositeUseCaseProvider(new CountryUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider,sessionComponent.templateUseCase,11),appComponent.boxRepositoryProvider,sessionComponent.sessionProvider,1), new ProviderFactory(appComponent.distributionDataProvider,sessionComponent.templateUseCase,14), new SearchByNameViewModelFactory(appComponent.dailyCountersUseCase,appComponent.dailyCountersProvider,appComponent.authSessionSourceProvider,sessionComponent.templateUseCase,sessionComponent.sessionProvider,0), new BoxPiScreenProvider(appComponent.paymentInstrumentsRepositoryProvider,appComponent.boxRepositoryProvider,sessionComponent.templateUseCase,appComponent.authSessionSourceProvider,sessionComponent.sessionProvider,1), appComponent.cardsDataProvider, appComponent.cardsRepositoryProvider, appComponent.cardsSettingsProvider, appComponent.syncHelperProvider);
                    return;
            default:
                this.appComponent = appComponent;
                this.sessionComponent = sessionComponent;
                this.interactor = new TEGalroViaDistributeInteractorProvider(appComponent.authSessionSourceProvider, new CountryScreenProvider(appComponent.paymentInstrumentsRepositoryProvider,appComponent.boxRepositoryProvider,sessionComponent.templateUseCase,sessionComponent.sessionProvider,0), new CompositeUseCaseProvider(new CountryUseCaseProvider(appComponent.paymentInstrumentsRepositoryProvider,sessionComponent.templateUseCase,11),appComponent.boxRepositoryProvider,sessionComponent.sessionProvider,1), new ProviderFactory(appComponent.distributionDataProvider,sessionComponent.templateUseCase,14), new SearchByNameViewModelFactory(appComponent.dailyCountersUseCase,appComponent.dailyCountersProvider,appComponent.authSessionSourceProvider,sessionComponent.templateUseCase,sessionComponent.sessionProvider,0), new BoxPiScreenProvider(appComponent.paymentInstrumentsRepositoryProvider,appComponent.boxRepositoryProvider,sessionComponent.templateUseCase,appComponent.authSessionSourceProvider,sessionComponent.sessionProvider,1), appComponent.cardsDataProvider, appComponent.cardsRepositoryProvider, appComponent.cardsSettingsProvider, appComponent.syncHelperProvider);
                    return;
        }
    }
    public final AppComponent appComponent;

    // caseIndex 0 injects a CardsScreen, any other value a DistributedScreen
    @Override
    public final void inject(Object data) {
        switch (this.caseIndex) {
            case 0:
                // A data of another type throws ClassCastException here. A null data passes the
                // cast and fails on the first field write.
                CardsScreen cardsScreen = (CardsScreen) data;
                ActivityInjector activityInjector = this.sessionComponent;
                cardsScreen.androidInjector = activityInjector.androidInjector();
                cardsScreen.vmFactory = new ViewModelFactory<>(mb.a_2.a(this.interactor));
                // get() runs at inject time, so each screen receives whatever the providers hand
                // out at that moment.
                cardsScreen.sessionManager = this.appComponent.authSessionSourceProvider.get();
                cardsScreen.configuration = activityInjector.sessionProvider.get();
                return;
            default:
                // DistributedScreen gets localeHelper but no configuration, the reverse of what
                // CardsScreen gets, so the two branches are not interchangeable.
                DistributedScreen sc = (DistributedScreen)data;
                sc.androidInjector = this.sessionComponent.androidInjector();
                sc.vmFactory = new ViewModelFactory<>(mb.a_2.a(interactor));
                // This local copy shadows the field and refers to the same component.
                AppComponent appComponent = this.appComponent;
                sc.localeHelper = appComponent.localeHelperProvider.get();
                sc.sessionManager = appComponent.authSessionSourceProvider.get();
                return;
        }
    }
}
