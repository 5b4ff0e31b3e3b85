package app.injection2;

import core.ComponentProvider;
import dagger.android.AndroidInjector;
import app.di2.CardLimitUseCase;
import pl.velvenix.domain.countries.cg.usecase.CardLimitRule;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.co.usecase.CoUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SearchByNameViewModelFactory;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.TEGalroViaDistributeInteractorProvider;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.ReturnedScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.details.ReturnedDetailsScreen;
import pl.velvenix.wfppit.utils.SyncHelper;
import providers.Provider3;
import providers.Providers;
import app.gt.service.GtServiceFactory;

/**
 * Injects ReturnedDetailsScreen or ReturnedScreen. The constructor builds one
 * TEGalroViaDistributeInteractorProvider, which is shared by every screen this
 * injector fills.
 */
public final class CardsScreenInjector implements AndroidInjector {

	// Selects which screen type inject() handles.
	public final int variant;
	public final ActivityInjector component;
	public final TEGalroViaDistributeInteractorProvider pridaTiaInteractor;

	public CardsScreenInjector(
		AppComponent appComponent,
		ActivityInjector component,
		int id
	) {
		// The constructor and inject() split on different values. Id 1 takes the first constructor
		// branch and injects ReturnedScreen. Id 0 takes the default branch and injects
		// ReturnedDetailsScreen. Any other id takes the default branch and injects ReturnedScreen.
		this.variant = id;
		// The branches differ only in the search-by-name factory. Case 1 builds a new
		// SearchByNameViewModelFactory, while default reuses component.dailyCountersInteractor.
		// Both final fields must be assigned in every branch.
		switch (id) {
			case 1:
                this.component = component;

                // These four values are shared by every builder below that takes them, so all of
                // them see the same instances.
                Provider3<PaymentInstrumentsRepository> paymentInstrumentsp = appComponent.paymentInstrumentsRepositoryProvider;
                ComponentProvider boxComponentp = appComponent.boxComponentProvider;
                TemplateUseCaseProvider templateUseCasep = component.templateUseCase;
                Provider3<SessionConfig> sessionProviderp = component.sessionProvider;

                CountryScreenProvider CountryScreenProviderp = new CountryScreenProvider(
                    paymentInstrumentsp,
                    boxComponentp,
                    templateUseCasep,
                    sessionProviderp,
                    0
                );
                // Not passed to the interactor directly; it only feeds CardLimitUseCase, so it has
                // to be built first.
                CountryUseCaseProvider CountryUseCaseProviderp = new CountryUseCaseProvider(
                    paymentInstrumentsp,
                    templateUseCasep,
                    11
                );
                CardLimitUseCase CardLimitUseCasep = new CardLimitUseCase(
                    CountryUseCaseProviderp,
                    boxComponentp,
                    sessionProviderp,
                    1
                );

                // CoUseCaseProvider takes useCaseDataRepository, while the interactor takes
                // appComponent.dataRepository. These are separate fields, so each must stay with
                // its own consumer.
                DataRepository useCaseDatap = appComponent.useCaseDataRepository;

                CoUseCaseProvider coProviderFactoryp = new CoUseCaseProvider(
                    useCaseDatap,
                    templateUseCasep,
                    14
                );
                CardLimitRule cardLimitRulep = appComponent.cardLimitRule;
                ComponentProvider dailyCountersComponentp = appComponent.dailyCountersComponentProvider;
                Provider3<AuthSessionSource> authSessionSourcep = appComponent.authSessionSourceProvider;
                SearchByNameViewModelFactory SearchByNameViewModelFactoryp = new SearchByNameViewModelFactory(
                    cardLimitRulep,
                    dailyCountersComponentp,
                    authSessionSourcep,
                    templateUseCasep,
                    sessionProviderp,
                    0
                );

                // Only a second name for authSessionSourcep, so BoxPiScreenProvider and the
                // interactor receive the same provider object.
                Provider3<AuthSessionSource> boxPiScreenProviderp = authSessionSourcep;

                BoxPiScreenProvider BoxPiScreenProviderp = new BoxPiScreenProvider(
                    paymentInstrumentsp,
                    boxComponentp,
                    templateUseCasep,
                    boxPiScreenProviderp,
                    sessionProviderp,
                    1
                );
                DataRepository dataRepositoryp = appComponent.dataRepository;
                ComponentProvider distributionComponentp = appComponent.distributionComponentProvider;
                GtServiceFactory gtServiceFactoryp = appComponent.gtServiceFactory;
                Provider3<SyncHelper> syncHelperp = appComponent.syncHelperProvider;

                pridaTiaInteractor = new TEGalroViaDistributeInteractorProvider(
                    authSessionSourcep,
                    CountryScreenProviderp,
                    CardLimitUseCasep,
                    coProviderFactoryp,
                    SearchByNameViewModelFactoryp,
                    BoxPiScreenProviderp,
                    dataRepositoryp,
                    distributionComponentp,
                    gtServiceFactoryp,
                    syncHelperp
                );
				break;
			default:
                this.component = component;
                Provider3<PaymentInstrumentsRepository> paymentInstrumentsp0 = appComponent.paymentInstrumentsRepositoryProvider;
                ComponentProvider boxComponentp0 = appComponent.boxComponentProvider;
                TemplateUseCaseProvider templateUseCasep0 = component.templateUseCase;
                Provider3<SessionConfig> sessionProviderp0 = component.sessionProvider;

                CountryScreenProvider CountryScreenProviderp0 = new CountryScreenProvider(
                    paymentInstrumentsp0,
                    boxComponentp0,
                    templateUseCasep0,
                    sessionProviderp0,
                    0
                );
                CountryUseCaseProvider CountryUseCaseProviderp0 = new CountryUseCaseProvider(
                    paymentInstrumentsp0,
                    templateUseCasep0,
                    11
                );
                CardLimitUseCase CardLimitUseCasep0 = new CardLimitUseCase(
                    CountryUseCaseProviderp0,
                    boxComponentp0,
                    sessionProviderp0,
                    1
                );
                DataRepository useCaseDatap0 = appComponent.useCaseDataRepository;
                CoUseCaseProvider coProviderFactoryp0 = new CoUseCaseProvider(
                    useCaseDatap0,
                    templateUseCasep0,
                    14
                );
                Provider3<AuthSessionSource> authSessionSourcep0 = appComponent.authSessionSourceProvider;
                BoxPiScreenProvider BoxPiScreenProviderp0 = new BoxPiScreenProvider(
                    paymentInstrumentsp0,
                    boxComponentp0,
                    templateUseCasep0,
                    authSessionSourcep0,
                    sessionProviderp0,
                    1
                );

                // Taken from component rather than built, so screens from this branch share that
                // factory instead of getting their own.
                SearchByNameViewModelFactory dailyCountersInteractorp = component.dailyCountersInteractor;

                DataRepository dataRepositoryp0 = appComponent.dataRepository;
                ComponentProvider distributionComponentp0 = appComponent.distributionComponentProvider;
                GtServiceFactory gtServiceFactoryp0 = appComponent.gtServiceFactory;
                Provider3<SyncHelper> syncHelperp0 = appComponent.syncHelperProvider;

                pridaTiaInteractor = new TEGalroViaDistributeInteractorProvider(
                    authSessionSourcep0,
                    CountryScreenProviderp0,
                    CardLimitUseCasep0,
                    coProviderFactoryp0,
                    dailyCountersInteractorp,
                    BoxPiScreenProviderp0,
                    dataRepositoryp0,
                    distributionComponentp0,
                    gtServiceFactoryp0,
                    syncHelperp0
                );
				break;
		}
	}

	@Override
	public void inject(final Object object) {
		switch (variant) {
			case 0:
                // The cast throws ClassCastException if object is not a ReturnedDetailsScreen.
                final ReturnedDetailsScreen instance = (ReturnedDetailsScreen) object;
                final ActivityInjector component = this.component;
                instance.androidInjector = component.androidInjector();

                // Each call makes a new ViewModelFactory, but all of them wrap the same
                // pridaTiaInteractor. No sessionConfig is set on these screens.
                instance.vmFactory = new ViewModelFactory<>(Providers.lazy(this.pridaTiaInteractor));
				break;
			default:
                final ReturnedScreen instance0 = (ReturnedScreen) object;
                final ActivityInjector component0 = this.component;
                instance0.androidInjector = component0.androidInjector();
                instance0.vmFactory = new ViewModelFactory<>(Providers.lazy(this.pridaTiaInteractor));
				break;
		}
	}
}
