package injection;

import app.callbacks.ResultCallback;
import components.ProviderFactory;
import dagger.android.AndroidInjector;
import di.BaseProvider;
import di.InstanceHolder;
import di.LazyValue;
import di.TypedProvider;
import modules.ScreenSourceProvider;
import modules.SessionScreenProvider;
import app.di2.ActivityHelperProvider;
import app.di2.DistributionSitesFactory;
import app.di2.UseCaseFactory;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.data.countries.so.CountryDataFactory;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.countries.cg.usecase.CardLimitRule;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.CardVerificationUseCaseFactory;
import pl.velvenix.domain.countries.cm.usecase.CmUseCaseProvider;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SessionRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorProvider;
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider;
import pl.velvenix.wfppit.domain.interactors.box.ScreenViewModelProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.interactors.countryspecific.CountrySpecificInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.EtDisbursementFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseProvider;
import pl.velvenix.wfppit.main.mesh.MeshNetwork;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionModule;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.distributionsiteslist.DistributionSitesListScreen;
import pl.velvenix.wfppit.ui.common.screens.home.DistributionViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.home.HomeViewModelFactory;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.cardsreturn.scanner.CGReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.duplicateidselection.CGPinDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CMDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner.CODocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.interactors.CoPridaTiaInteractor;
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.COReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdFactory;
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import cardverification.PriceInteractor;
import providers.ComponentsProvider;
import services.ServiceFactory;
import sources.DataSourceFactory;
import validation.DocumentChecker;
import validation.MultiRule;
import witness.WitnessViewModelFactory;

/**
 * Builds and injects the dependencies for one kind of screen, chosen by injectorId. The
 * constructor that was used decides which provider type exists. inject() must later receive the
 * screen type that matches the same id.
 */
public final class ScreenInjector implements AndroidInjector {

    // Selects which screen is injected and which view model factory it gets.
    public final int injectorId;
    /**
     * Source of the per-screen objects that inject() reads on every call: androidInjector,
     * sessionProvider, utilsProvider. Many constructor cases also read providers from it.
     */
    public final ActivityInjector component;
    /**
     * Built once in the constructor and shared by every inject() call on this injector. For each
     * id, its runtime type must be the exact type that the matching inject() case casts to. For
     * example, id 0 needs a SyncUseCaseProvider and id 12 a CardVerificationUseCaseFactory.
     */
    public final BaseProvider provider;

    /**
     * Used only for the distribution sites list. Unlike the other ids, its provider needs the
     * session module and the screen itself.
     */
    public ScreenInjector(AppComponent appComponent,
                          ActivityInjector component,
                          SessionModule sessionModule,
                          DistributionSitesListScreen screen) {
        // Must stay 23. That id is the inject() branch that casts to DistributionSitesListScreen
        // and DistributionSitesFactory, the type built below.
        injectorId = 23;
        this.component = component;
        // The screen given here is wrapped for SessionScreenProvider. inject() takes its screen as
        // a separate argument and never reads this one.
        InstanceHolder screenInstance = InstanceHolder.of(screen);
        SessionScreenProvider sessionScreenProvider = new SessionScreenProvider(sessionModule, screenInstance);
        ComponentsProvider sitesComponentsProvider = appComponent.sitesComponentsProvider;
        TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;
        // appComponent fields are read once, here. Later changes to those fields are not seen by
        // this provider.
        provider = new DistributionSitesFactory(sessionScreenProvider, sitesComponentsProvider, sessionPropertiesProvider, 5);
    }

    @Override
    public final void inject(Object screen) {
        // Each case casts first the screen and then the provider. A screen of the wrong type
        // throws ClassCastException before any field is written. A provider of the wrong type
        // throws only after androidInjector, and in some cases session, have already been set,
        // which leaves the screen partly injected. A null screen passes the cast and fails with
        // NullPointerException at the first field write.
        switch (injectorId) {
            case 0: {
                CGDocumentScannerScreen cg = (CGDocumentScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                // The session is fetched with get() at injection time, not at construction, so
                // each screen receives whatever the provider returns at that moment.
                cg.session = component.sessionProvider.get();
                // A new ViewModelFactory is created on every inject() call, but all of them wrap
                // the same provider field. Screens injected by one injector therefore share one
                // provider.
                cg.viewModel = new ViewModelFactory<>(LazyValue.of((SyncUseCaseProvider) provider));
                return;
            }
            case 1: {
                CGDuplicateIdSelectionScreen cg = (CGDuplicateIdSelectionScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((BeneficiaryInteractorFactory) provider));
                return;
            }
            case 2: {
                CGHouseholdScannerScreen cg = (CGHouseholdScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.session = component.sessionProvider.get();
                cg.viewModel = new ViewModelFactory<>(LazyValue.of((SyncUseCaseProvider) provider));
                return;
            }
            case 3: {
                CGPinScannerScreen cg = (CGPinScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((TemplateUseCaseProvider) provider));
                cg.session = component.sessionProvider.get();
                return;
            }
            case 4: {
                CGPinCardVerificationResultScreen cg = (CGPinCardVerificationResultScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((CountryDataFactory) provider));
                return;
            }
            case 5: {
                CGPinDocumentScannerScreen cg = (CGPinDocumentScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.session = component.sessionProvider.get();
                cg.viewModel = new ViewModelFactory<>(LazyValue.of((BoxInteractorProvider) provider));
                return;
            }
            case 6: {
                CGPinDuplicateIdSelectionScreen cg = (CGPinDuplicateIdSelectionScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((InjectionProvider) provider));
                return;
            }
            case 7: {
                CGPinHouseholdScannerScreen cg = (CGPinHouseholdScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.session = component.sessionProvider.get();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((BoxInteractorProvider) provider));
                return;
            }
            case 8: {
                CGPinSearchByNameScreen cg = (CGPinSearchByNameScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((DailyCountersProvider) provider));
                return;
            }
            case 9: {
                CGReturnScannerScreen cg = (CGReturnScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.session = component.sessionProvider.get();
                cg.viewModel = new ViewModelFactory<>(LazyValue.of((ScreenViewModelFactory) provider));
                return;
            }
            case 10: {
                CGSearchByNameScreen cg = (CGSearchByNameScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(LazyValue.of((EtDisbursementFactory) provider));
                return;
            }
            case 11: {
                CMDravoDorScreen dravodor = (CMDravoDorScreen) screen;

                dravodor.androidInjector = component.androidInjector();
                // Only the witness screen also receives a utils object from the component.
                dravodor.utils = component.utilsProvider.get();
                dravodor.viewModel = new ViewModelFactory<>(LazyValue.of((WitnessViewModelFactory) provider));
                return;
            }
            case 12: {
                CMCardVerificationScreen cm = (CMCardVerificationScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(LazyValue.of((CardVerificationUseCaseFactory) provider));
                return;
            }
            case 13: {
                CMDocumentScannerScreen cm = (CMDocumentScannerScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.session = component.sessionProvider.get();
                cm.viewModel = new ViewModelFactory<>(LazyValue.of((ScreenViewModelProvider) provider));
                return;
            }
            case 14: {
                CMDuplicateIdSelectionScreen cm = (CMDuplicateIdSelectionScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(LazyValue.of((DisbursementProvider) provider));
                return;
            }
            case 15: {
                CMHouseholdScannerScreen cm = (CMHouseholdScannerScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.session = component.sessionProvider.get();
                cm.viewModel = new ViewModelFactory<>(LazyValue.of((DataRepository) provider));
                return;
            }
            case 16: {
                COCardScannerScreen co = (COCardScannerScreen) screen;

                co.androidInjector = component.androidInjector();
                co.viewModelFactory = new ViewModelFactory<>(LazyValue.of((CountryDataFactory) provider));
                co.session = component.sessionProvider.get();
                return;
            }
            case 17: {
                COCardVerificationSuccessScreen co = (COCardVerificationSuccessScreen) screen;

                co.androidInjector = component.androidInjector();
                co.viewModelFactory = new ViewModelFactory<>(LazyValue.of((InjectionProvider) provider));
                return;
            }
            case 18: {
                CODocumentScannerScreen co = (CODocumentScannerScreen) screen;

                co.androidInjector = component.androidInjector();
                co.session = component.sessionProvider.get();
                co.viewModel = new ViewModelFactory<>(LazyValue.of((UseCaseFactory) provider));
                return;
            }
            case 19: {
                COReturnScannerScreen co = (COReturnScannerScreen) screen;

                co.androidInjector = component.androidInjector();
                co.session = component.sessionProvider.get();
                co.viewModel = new ViewModelFactory<>(LazyValue.of((DataRepository) provider));
                return;
            }
            case 20: {
                CancelDistributionScannerScreen cancel = (CancelDistributionScannerScreen) screen;

                cancel.androidInjector = component.androidInjector();
                cancel.viewModelFactory = new ViewModelFactory<>(LazyValue.of((DistributionInteractorFactory) provider));
                // This screen stores the session under sessionConfiguration rather than session.
                cancel.sessionConfiguration = component.sessionProvider.get();
                return;
            }
            case 21: {
                CardDetailsScreen cardDetails = (CardDetailsScreen) screen;

                cardDetails.androidInjector = component.androidInjector();
                cardDetails.vmFactory = new ViewModelFactory<>(LazyValue.of((ViewModelProviderFactory) provider));
                return;
            }
            case 22: {
                ChangeSiteScannerScreen ce = (ChangeSiteScannerScreen) screen;

                ce.androidInjector = component.androidInjector();
                ce.viewModelFactory = new ViewModelFactory<>(LazyValue.of((DistributionViewModelFactory) provider));
                ce.session = component.sessionProvider.get();
                return;
            }
            case 23: {
                DistributionSitesListScreen home = (DistributionSitesListScreen) screen;

                home.androidInjector = component.androidInjector();
                home.session = component.sessionProvider.get();
                home.viewModel = new ViewModelFactory<>(LazyValue.of((DistributionSitesFactory) provider));
                return;
            }
            case 24: {
                ETFoodFinalCheckScreen sf = (ETFoodFinalCheckScreen) screen;

                sf.androidInjector = component.androidInjector();
                // Ids 24 and 25 both cast to HomeViewModelFactory, but the two constructor cases
                // pass different dependency sets. The two screens also name the field differently:
                // viewModelFactory here, vmFactory below.
                sf.viewModelFactory = new ViewModelFactory<>(LazyValue.of((HomeViewModelFactory) provider));
                return;
            }
            case 25: {
                ETRationDistributionScreen sa = (ETRationDistributionScreen) screen;

                sa.androidInjector = component.androidInjector();
                sa.vmFactory = new ViewModelFactory<>(LazyValue.of((HomeViewModelFactory) provider));
                return;
            }
            case 26: {
                MeshSearchHubDialog mesh = (MeshSearchHubDialog) screen;

                mesh.androidInjector = component.androidInjector();
                mesh.viewModelFactory = new ViewModelFactory<>(LazyValue.of((DisbursementProvider) provider));
                return;
            }
            case 27: {
                NEPersonalIdVerifyScannerScreen ne = (NEPersonalIdVerifyScannerScreen) screen;

                ne.androidInjector = component.androidInjector();
                ne.viewModelFactory = new ViewModelFactory<>(LazyValue.of((PersonalIdFactory) provider));
                ne.session = component.sessionProvider.get();
                return;
            }
            case 28: {
                NEScopecardVerificationStartingScreen ne = (NEScopecardVerificationStartingScreen) screen;

                ne.androidInjector = component.androidInjector();
                ne.viewModelFactory = new ViewModelFactory<>(LazyValue.of((InjectionProvider) provider));
                return;
            }
            // Catches id 29 and any id outside 0 to 28. Any other id therefore requires an
            // NEVerificationConfirmationScreen and a ViewModelProviderFactory, or the casts throw.
            default: {
                NEVerificationConfirmationScreen ne = (NEVerificationConfirmationScreen) screen;

                ne.androidInjector = component.androidInjector();
                ne.vmFactory = new ViewModelFactory<>(LazyValue.of((ViewModelProviderFactory) provider));
                return;
            }
        }
    }

    /**
     * Handles the ids whose providers need app-wide objects. Every case assigns both final fields
     * and then returns, because Java requires each final field to be set exactly once on every
     * path. A new case that forgets this.component does not compile.
     */
    public ScreenInjector(AppComponent appComponent,
                          ActivityInjector component,
                          int injectorId) {
        this.injectorId = injectorId;
        switch (injectorId) {
            case 1: {
                this.component = component;

                CardLimitRule cardLimitRule = appComponent.cardLimitRule;

                // The trailing number is passed as given. Ids that build the same type may pass
                // different values, for example 1 for id 5 and 2 for id 7, both
                // BoxInteractorProvider.
                provider = new BeneficiaryInteractorFactory(cardLimitRule, 15);
                return;
            }
            case 2: {
                this.component = component;

                CardLimitRule cardLimitRule = appComponent.cardLimitRule;
                ProviderFactory householdProviderFactory = appComponent.householdProviderFactory;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                // Id 2 and the default branch both build SyncUseCaseProvider from different first
                // arguments: householdProviderFactory here, cgServiceFactory there.
                provider = new SyncUseCaseProvider(cardLimitRule,
                        householdProviderFactory,
                        multiRule,
                        stringResourcesProvider, 4);
                return;
            }
            case 3: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                DistributionUseCaseProvider distributionUseCaseProvider = appComponent.distributionUseCaseProvider;

                provider = new TemplateUseCaseProvider(stringResourcesProvider, distributionUseCaseProvider, 9);
                return;
            }
            case 4: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;
                DataSourceFactory pinDataSourceFactory = appComponent.pinDataSourceFactory;

                // Ids 4 and 16 both produce CountryDataFactory from different constructor
                // arguments, and inject() casts both to the same type.
                provider = new CountryDataFactory(stringResourcesProvider, utilsProvider, pinDataSourceFactory, 14);
                return;
            }
            case 5: {
                this.component = component;

                ServiceFactory cgServiceFactory = appComponent.cgServiceFactory;
                ProviderFactory simCardsProvider = appComponent.provideSimCardsInteractorProvider;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new BoxInteractorProvider(cgServiceFactory,
                        simCardsProvider,
                        multiRule,
                        stringResourcesProvider, 1);
                return;
            }
            case 6: {
                this.component = component;

                ProviderFactory simCardsProvider = appComponent.provideSimCardsInteractorProvider;

                // InjectionProvider is built from three sources depending on id: simCardsProvider
                // for 6, the CO distribution interactor for 17, and dataRepository for 28.
                provider = new InjectionProvider(simCardsProvider, 2);
                return;
            }
            case 7: {
                this.component = component;

                ProviderFactory simCardsProvider = appComponent.provideSimCardsInteractorProvider;
                ProviderFactory householdProviderFactory = appComponent.householdProviderFactory;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new BoxInteractorProvider(simCardsProvider,
                        householdProviderFactory,
                        multiRule,
                        stringResourcesProvider, 2);
                return;
            }
            case 8: {
                this.component = component;

                ComponentsProvider componentsProvider = appComponent.componentsProvider;
                ProviderFactory searchProviderFactory = appComponent.searchProviderFactory;
                ProviderFactory simCardsProvider = appComponent.provideSimCardsInteractorProvider;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new DailyCountersProvider(componentsProvider,
                        searchProviderFactory,
                        simCardsProvider,
                        multiRule,
                        stringResourcesProvider, 2);
                return;
            }
            case 9: {
                this.component = component;

                ScreenSourceProvider screenSourceProvider = appComponent.screenSourceProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;

                // Ids 9 and 19 take the same three inputs but build different types:
                // ScreenViewModelFactory here, DataRepository for 19. The matching inject() cases
                // cast accordingly.
                provider = new ScreenViewModelFactory(screenSourceProvider, sessionProvider, feedbackSoundsProvider, 6);
                return;
            }
            case 10: {
                this.component = component;

                ComponentsProvider componentsProvider = appComponent.componentsProvider;
                ProviderFactory searchProviderFactory = appComponent.searchProviderFactory;
                CardLimitRule cardLimitRule = appComponent.cardLimitRule;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new EtDisbursementFactory(componentsProvider,
                        searchProviderFactory,
                        cardLimitRule,
                        multiRule,
                        stringResourcesProvider, 3);
                return;
            }
            case 13: {
                this.component = component;

                DataSourceFactory cmDataSourceFactory = appComponent.cmDataSourceFactory;
                CmUseCaseProvider cmUseCaseProvider = appComponent.provideCmUseCaseProvider;
                PriceInteractor priceInteractor = component.priceInteractor;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;

                provider = new ScreenViewModelProvider(cmDataSourceFactory,
                        cmUseCaseProvider,
                        priceInteractor,
                        stringResourcesProvider,
                        sessionPropertiesProvider, 4);
                return;
            }
            case 14: {
                this.component = component;

                CmUseCaseProvider cmUseCaseProvider = appComponent.provideCmUseCaseProvider;

                provider = new DisbursementProvider(cmUseCaseProvider, 8);
                return;
            }
            case 15: {
                this.component = component;

                CmUseCaseProvider cmUseCaseProvider = appComponent.provideCmUseCaseProvider;
                CardLimitRule cmCardLimitRule = appComponent.cmCardLimitRule;
                PriceInteractor priceInteractor = component.priceInteractor;

                // Ids 15 and 19 both yield DataRepository, built from different arguments.
                provider = new DataRepository(cmUseCaseProvider, cmCardLimitRule, priceInteractor, 12);
                return;
            }
            case 16: {
                this.component = component;

                CardLimitRule coCardLimitRule = appComponent.coCardLimitRule;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                DistributionUseCaseProvider distributionUseCaseProvider = appComponent.distributionUseCaseProvider;

                provider = new CountryDataFactory(coCardLimitRule,
                        stringResourcesProvider,
                        distributionUseCaseProvider, 15);
                return;
            }
            case 18: {
                this.component = component;

                ServiceFactory coServiceFactory = appComponent.coServiceFactory;
                PriceInteractor coPriceInteractor = component.coPriceInteractor;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new UseCaseFactory(coServiceFactory,
                        coPriceInteractor,
                        stringResourcesProvider, 7);
                return;
            }
            case 19: {
                this.component = component;

                ScreenSourceProvider screenSourceProvider = appComponent.screenSourceProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;

                provider = new DataRepository(screenSourceProvider, sessionProvider, feedbackSoundsProvider, 13);
                return;
            }
            case 20: {
                this.component = component;

                TypedProvider<PaymentInstrumentsRepository> paymentInstrumentsRepositoryProvider = appComponent.paymentInstrumentsRepositoryProvider;
                ProviderFactory paymentInstrumentsProviderFactory = appComponent.paymentInstrumentsProviderFactory;
                TemplateUseCaseProvider templateUseCase = component.templateUseCase;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                // Built first because DistributionInteractorFactory takes it as its first
                // argument.
                GtScreenProvider providerA = new GtScreenProvider(paymentInstrumentsRepositoryProvider,
                        paymentInstrumentsProviderFactory,
                        templateUseCase, sessionProvider, 0);

                // This BoxInteractorProvider is the component's existing instance, not a new one
                // like the instances built for ids 5 and 7.
                BoxInteractorProvider boxInteractorProvider = component.boxInteractorProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResources = component.stringResourcesProvider;
                CountrySpecificInteractorFactory countrySpecificFactory = appComponent.countrySpecificInteractorFactory;

                // Unlike most providers here, this one takes no trailing number.
                provider = new DistributionInteractorFactory(providerA,
                        boxInteractorProvider,
                        sessionProvider,
                        sessionPropertiesProvider,
                        feedbackSoundsProvider,
                        stringResources,
                        countrySpecificFactory);
                return;
            }
            case 21: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;

                provider = new ViewModelProviderFactory(sessionPropertiesProvider, 8);
                return;
            }
            case 22: {
                this.component = component;

                TypedProvider<SessionRepository> sessionRepositoryProvider = appComponent.sessionRepositoryProvider;
                ProviderFactory changeSiteProviderFactory = appComponent.changeSiteProviderFactory;
                // The same templateUseCase and sessionProvider instances are passed to all three
                // intermediate providers and to the final factory.
                TemplateUseCaseProvider templateUseCase = component.templateUseCase;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;
                // The three intermediate providers must exist before DistributionViewModelFactory,
                // which takes them in the order B, A, C.
                BoxPiScreenProvider providerB = new BoxPiScreenProvider(sessionRepositoryProvider,
                        changeSiteProviderFactory,
                        templateUseCase, sessionProvider, sessionPropertiesProvider, 0);

                // Fetched once and reused by both GtScreenProvider and ScreenViewModelProvider
                // below.
                TypedProvider<PaymentInstrumentsRepository> paymentInstrumentsRepositoryProvider = appComponent.paymentInstrumentsRepositoryProvider;
                ProviderFactory paymentInstrumentsProviderFactory = appComponent.paymentInstrumentsProviderFactory;

                GtScreenProvider providerA = new GtScreenProvider(paymentInstrumentsRepositoryProvider,
                        paymentInstrumentsProviderFactory,
                        templateUseCase, sessionProvider, 0);

                DataRepository boxDataRepository = appComponent.boxDataRepository;

                ScreenViewModelProvider providerC = new ScreenViewModelProvider(boxDataRepository,
                        paymentInstrumentsRepositoryProvider,
                        paymentInstrumentsProviderFactory,
                        templateUseCase,
                        sessionProvider, 0);

                BoxInteractorProvider boxInteractorProvider = component.boxInteractorProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResources = component.stringResourcesProvider;

                provider = new DistributionViewModelFactory(providerB,
                        providerA,
                        providerC,
                        boxInteractorProvider,
                        templateUseCase,
                        sessionProvider,
                        feedbackSoundsProvider,
                        stringResources);
                return;
            }
            case 24: {
                this.component = component;

                BeneficiaryInteractorFactory beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
                ScreenViewModelProvider boxScreenViewModelProvider = appComponent.boxScreenViewModelProvider;
                DataRepository dataRepository = appComponent.provideDataRepositoryProvider;
                BeneficiaryInteractorFactory beneficiaryCheckFactory = appComponent.beneficiaryCheckFactory;
                BeneficiaryInteractorFactory beneficiaryLookupFactory = appComponent.beneficiaryLookupFactory;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                ActivityHelperProvider activityHelperProvider = component.activityHelperProvider;
                TypedProvider<ResultCallback> resultCallbackProvider = appComponent.resultCallbackProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                // Trailing 1 here and 2 for id 25: the same type built through different argument
                // lists.
                provider = new HomeViewModelFactory(beneficiaryInteractorFactory,
                        boxScreenViewModelProvider,
                        dataRepository,
                        beneficiaryCheckFactory,
                        beneficiaryLookupFactory,
                        sessionPropertiesProvider,
                        stringResourcesProvider,
                        feedbackSoundsProvider,
                        activityHelperProvider,
                        resultCallbackProvider,
                        sessionProvider,
                        1);
                return;
            }
            case 25: {
                this.component = component;

                DataRepository dataRepository = appComponent.provideDataRepositoryProvider;
                CardLimitRule cardLimitRuleProvider = component.cardLimitRuleProvider;
                CountryUseCaseProvider countryUseCaseProvider = component.countryUseCaseProvider;
                TemplateUseCaseProvider templateUseCase = component.templateUseCase;
                MzUseCaseProvider cardUseCaseProvider = component.cardUseCaseProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                Gateway gatewayProvider = component.gatewayProvider;
                TypedProvider<ResultCallback> resultCallbackProvider = appComponent.resultCallbackProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                provider = new HomeViewModelFactory(dataRepository,
                        cardLimitRuleProvider,
                        countryUseCaseProvider,
                        templateUseCase,
                        cardUseCaseProvider,
                        sessionPropertiesProvider,
                        stringResourcesProvider,
                        feedbackSoundsProvider,
                        gatewayProvider,
                        resultCallbackProvider,
                        sessionProvider, 2);
                return;
            }
            case 26: {
                this.component = component;

                TypedProvider<MeshNetwork> meshNetworkProvider = appComponent.meshNetworkProvider;

                // Ids 14 and 26 both produce DisbursementProvider, from the CM use case provider
                // and the mesh network respectively.
                provider = new DisbursementProvider(meshNetworkProvider, 4);
                return;
            }
            case 28: {
                this.component = component;

                DataRepository dataRepository = appComponent.provideDataRepositoryProvider;

                provider = new InjectionProvider(dataRepository, 10);
                return;
            }
            case 29: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.sessionPropertiesProvider;

                // Ids 21 and 29 build ViewModelProviderFactory from the same input but with
                // different trailing numbers. inject() reaches 29 through its default branch.
                provider = new ViewModelProviderFactory(sessionPropertiesProvider, 10);
                return;
            }
            // Reached for id 0 and for every id without its own case above, including 11, 12, 17,
            // 23 and 27. It always builds the cgServiceFactory-based SyncUseCaseProvider, which
            // inject() case 0 casts to. The other ids are meant for the other two constructors.
            default: {
                this.component = component;

                ServiceFactory cgServiceFactory = appComponent.cgServiceFactory;
                CardLimitRule cardLimitRule = appComponent.cardLimitRule;
                MultiRule multiRule = component.multiRuleProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = new SyncUseCaseProvider(cgServiceFactory,
                        cardLimitRule,
                        multiRule,
                        stringResourcesProvider, 3);
                return;
            }
        }
    }

    /**
     * Handles the ids whose providers need only the activity component: 12, 17, 27, and the
     * default branch. No AppComponent is taken, so nothing built here can reach app-wide
     * factories.
     */
    public ScreenInjector(ActivityInjector component, int injectorId) {
        this.injectorId = injectorId;
        switch (injectorId) {
            case 12: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;

                // Id 12 is served only by this constructor. The three-argument constructor would
                // send it to its default branch and build a different type.
                provider = new CardVerificationUseCaseFactory(stringResourcesProvider, utilsProvider, 27);
                return;
            }
            case 17: {
                this.component = component;

                CoPridaTiaInteractor coPridaTiaInteractorProvider = component.coPridaTiaInteractorProvider;

                provider = new InjectionProvider(coPridaTiaInteractorProvider, 3);
                return;
            }
            case 27: {
                this.component = component;

                BeneficiaryInteractorFactory beneficiaryInteractor = component.beneficiaryInteractorProvider;
                CardLimitRule cardLimitRuleProvider = component.cardLimitRuleProvider;
                CountryUseCaseProvider countryUseCaseProvider = component.countryUseCaseProvider;
                Gateway gatewayProvider = component.gatewayProvider;
                MzUseCaseProvider cardUseCaseProvider = component.cardUseCaseProvider;
                TypedProvider<DocumentChecker> documentCheckerProvider = component.documentCheckerProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                // Every input comes from the activity component, which is why id 27 lives in this
                // constructor.
                provider = new PersonalIdFactory(beneficiaryInteractor,
                        cardLimitRuleProvider,
                        countryUseCaseProvider,
                        gatewayProvider,
                        cardUseCaseProvider,
                        documentCheckerProvider,
                        feedbackSoundsProvider,
                        stringResourcesProvider,
                        sessionProvider, 0);
                return;
            }
            // Reached for id 11 and for every id other than 12, 17 and 27. It builds the
            // WitnessViewModelFactory that inject() case 11 casts to.
            default: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;

                provider = new WitnessViewModelFactory(stringResourcesProvider, utilsProvider, 5);
                return;
            }
        }
    }
}
