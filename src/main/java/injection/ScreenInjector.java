/*
 * Fills the injected fields of one kind of screen per instance, chosen by a numeric id fixed at
 * construction. A constructor picks the view model source for that id and stores it in provider.
 * Then inject(screen) switches on the same id, casts the screen to the matching type, and sets its
 * androidInjector, a view model factory built around provider, and for some screens the current
 * session. The constructor and inject() must agree on the id: the three-argument constructor
 * serves most ids, the two-argument one serves 11, 12, 17 and 27, and the four-argument one fixes
 * id 23. All fields are final, so one instance serves one screen kind for its whole lifetime.
 */
package injection;

import app.callbacks.ResultCallback;
import app.injection2.ActivityInjector;
import app.injection2.AppComponent;
import app.injection2.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import di.TypedProvider;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen;
import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialog;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner.CGDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner.CGHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.searchbyname.CGSearchByNameScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner.CGPinDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult.CGPinCardVerificationResultScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * AndroidInjector is used raw here, so inject() receives the screen as a plain Object and each
 * case depends on a cast; passing a screen of another class than the id expects throws
 * ClassCastException before any field is written.
 */
public final class ScreenInjector implements AndroidInjector {

    // Selects which screen is injected and which view model factory it gets.
    public final int injectorId;
    /**
     * Supplies androidInjector() to every screen, and the session to the screens of ids 2, 7, 9,
     * 19, 20, 22 and 27; many constructor cases also bind view model methods of this object into
     * provider.
     */
    public final ActivityInjector component;
    /**
     * Built once in the constructor and shared by every inject() call on this injector. For each
     * id, it must give the view model of the screen that the matching inject() case casts to. For
     * example, id 0 needs the document scanner's and id 12 the card verification's.
     */
    public final Provider<?> provider;

    /**
     * Used only for the distribution sites list, a screen that no file of the build declares: it
     * gets its injector alone, and no view model.
     */
    public ScreenInjector(AppComponent appComponent,
                          ActivityInjector component,
                          Object sessionModule,
                          BaseFragment screen) {
        // Must stay 23. That id is the inject() branch for the distribution sites list.
        injectorId = 23;
        this.component = component;
        // Left null because inject() case 23 reads only component, so no view model factory is
        // built for this screen.
        provider = null;
    }

    /**
     * Each call performs one switch case and returns. Every case except 18 and 23 wraps the shared
     * provider in a fresh DoubleCheck, so within one ViewModelFactory the view model source runs
     * at most once, while two inject() calls on the same injector each get their own cached
     * instance.
     */
    @Override
    public final void inject(Object screen) {
        // Each case calls component.androidInjector() anew for the screen it receives, so no
        // injector object is cached on this class.
        switch (injectorId) {
            case 0: {
                CGDocumentScannerScreen cg = (CGDocumentScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                // DoubleCheck.provider memoizes the raw provider: the first get() builds the
                // document scanner's view model, and later get() calls on this factory return that
                // same object. The raw Provider cast lets the wildcard-typed provider through
                // unchecked, so a provider of the wrong view model is only noticed when the screen
                // uses it.
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 1: {
                CGHouseholdBeneficiarySelectionScreen cg = (CGHouseholdBeneficiarySelectionScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 2: {
                CGHouseholdScannerScreen cg = (CGHouseholdScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                // The session is fetched at inject time, not in the constructor, so each injection
                // reads whatever sessionProvider returns at that moment.
                cg.sessionConfig = component.sessionProvider.get();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 3: {
                CGPinScannerScreen cg = (CGPinScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 4: {
                CGPinCardVerificationResultScreen cg = (CGPinCardVerificationResultScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 5: {
                CGPinDocumentScannerScreen cg = (CGPinDocumentScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 6: {
                CGPinHouseholdBeneficiarySelectionScreen cg = (CGPinHouseholdBeneficiarySelectionScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 7: {
                CGPinHouseholdScannerScreen cg = (CGPinHouseholdScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                // Unlike case 6 next to it, this scanner also needs the session; the field is
                // named session here but sessionConfig in case 2.
                cg.session = component.sessionProvider.get();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 8: {
                CGPinSearchByNameScreen cg = (CGPinSearchByNameScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 9: {
                ReturnScannerScreen cg = (ReturnScannerScreen) screen;

                cg.androidInjector = component.androidInjector();
                // Ids 9 and 19 cast to the same screen class and set the same three fields, so a
                // return scanner is served by either id as long as the constructor was given that
                // same id.
                cg.configuration = component.sessionProvider.get();
                cg.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 10: {
                CGSearchByNameScreen cg = (CGSearchByNameScreen) screen;

                cg.androidInjector = component.androidInjector();
                cg.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 11: {
                // Example: new ScreenInjector(component, 11) reaches the two-argument
                // constructor's default, so get() on the factory set below yields a
                // DravoDorViewModel built from the document helper and string resources.
                CMDravoDorScreen dravodor = (CMDravoDorScreen) screen;

                dravodor.androidInjector = component.androidInjector();
                dravodor.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 12: {
                // With new ScreenInjector(component, 12), the provider builds a
                // CardVerificationViewModel from the component's document helper and string
                // resources, both read when the factory first asks for the view model.
                CMCardVerificationScreen cm = (CMCardVerificationScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 13: {
                CMDocumentScannerScreen cm = (CMDocumentScannerScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 14: {
                CMHouseholdBeneficiarySelectionScreen cm = (CMHouseholdBeneficiarySelectionScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 15: {
                CMHouseholdScannerScreen cm = (CMHouseholdScannerScreen) screen;

                cm.androidInjector = component.androidInjector();
                cm.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 16: {
                COCardScannerScreen co = (COCardScannerScreen) screen;

                co.androidInjector = component.androidInjector();
                // The provider for id 16 is the bound reference component::coCardScannerViewModel,
                // called once through DoubleCheck when this factory first needs the view model.
                co.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 17: {
                COCardVerificationSuccessScreen co = (COCardVerificationSuccessScreen) screen;

                // Pairs with the two-argument constructor's case 17, whose provider calls
                // component.coCardVerificationSuccessViewModel; DoubleCheck limits that to one
                // call per factory.
                co.androidInjector = component.androidInjector();
                co.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 18: {
                // A screen that no file of the build declares: its injector alone.
                BaseFragment co = (BaseFragment) screen;

                // Only the activity injector is set, so the null provider that the three-argument
                // constructor stores for id 18 is never touched.
                co.androidInjector = component.androidInjector();
                return;
            }
            case 19: {
                ReturnScannerScreen co = (ReturnScannerScreen) screen;

                co.androidInjector = component.androidInjector();
                // The same session source as case 9, stored under the configuration field that
                // ReturnScannerScreen declares.
                co.configuration = component.sessionProvider.get();
                co.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 20: {
                CancelDistributionScannerScreen cancel = (CancelDistributionScannerScreen) screen;

                cancel.androidInjector = component.androidInjector();
                // Here the factory is set before the session, the reverse of cases 2 and 9;
                // neither assignment reads the other field.
                cancel.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                // This screen stores the session under configuration rather than session.
                cancel.configuration = component.sessionProvider.get();
                return;
            }
            case 21: {
                CardDetailsScreen cardDetails = (CardDetailsScreen) screen;

                cardDetails.androidInjector = component.androidInjector();
                // For id 21, provider is component::cardDetailsViewModel, so this screen's view
                // model is obtained from the activity component on first use.
                cardDetails.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 22: {
                ChangeSiteScannerScreen ce = (ChangeSiteScannerScreen) screen;

                ce.androidInjector = component.androidInjector();
                ce.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                ce.session = component.sessionProvider.get();
                return;
            }
            case 23: {
                // Reached from the four-argument constructor, which fixes id 23, and also from new
                // ScreenInjector(appComponent, component, 23), whose default case stores a
                // document scanner provider that this branch ignores.
                BaseFragment home = (BaseFragment) screen;

                home.androidInjector = component.androidInjector();
                return;
            }
            case 24: {
                // The provider for id 24 builds an ETFoodFinalCheckFlowViewModel from
                // appComponent.disbursementInteractor, read on first get() rather than at
                // construction.
                ETFoodFinalCheckScreen sf = (ETFoodFinalCheckScreen) screen;

                sf.androidInjector = component.androidInjector();
                // The two screens name the field differently: viewModelFactory here, vmFactory below.
                sf.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 25: {
                ETRationDistributionScreen sa = (ETRationDistributionScreen) screen;

                sa.androidInjector = component.androidInjector();
                // For id 25, provider is the presenter object built in the constructor, acting as
                // the Provider itself; DoubleCheck caches the first value its get() returns for
                // this factory.
                sa.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 26: {
                MeshSearchHubDialog mesh = (MeshSearchHubDialog) screen;

                mesh.androidInjector = component.androidInjector();
                // The dialog's view model takes the mesh API read from
                // appComponent.meshApiProvider when the factory first calls get().
                mesh.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            case 27: {
                NEPersonalIdVerifyScannerScreen ne = (NEPersonalIdVerifyScannerScreen) screen;

                ne.androidInjector = component.androidInjector();
                ne.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                // The session is written after the factory, as in case 22; the two assignments are
                // independent field writes.
                ne.session = component.sessionProvider.get();
                return;
            }
            case 28: {
                NEScopecardVerificationStartingScreen ne = (NEScopecardVerificationStartingScreen) screen;

                ne.androidInjector = component.androidInjector();
                // For id 28, the view model wraps the auth session source in a new
                // DistributionSiteNameProvider, both created on first get().
                ne.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
            // Catches id 29 and any id outside 0 to 28. Any other id therefore requires an
            // NEVerificationConfirmationScreen, or the cast throws.
            default: {
                // With id 29 from the three-argument constructor, provider builds an
                // NEVerificationConfirmationViewModel through its no-argument constructor.
                NEVerificationConfirmationScreen ne = (NEVerificationConfirmationScreen) screen;

                ne.androidInjector = component.androidInjector();
                ne.vmFactory = new ViewModelFactory<>(DoubleCheck.provider((Provider) provider));
                return;
            }
        }
    }

    /**
     * Stores the id first, then assigns component and provider inside exactly one case; because
     * both fields are final, every case, default included, assigns each of them once before
     * returning. The lambdas and method references only capture component or appComponent and do
     * no work yet, so their view models are built only when a factory's get() runs. Id 25 is the
     * one case that creates an object immediately.
     */
    public ScreenInjector(AppComponent appComponent,
                          ActivityInjector component,
                          int injectorId) {
        this.injectorId = injectorId;
        switch (injectorId) {
            case 1: {
                this.component = component;

                // The choice among those who share an ID: the household choice's view model.
                provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pridatia.householdbeneficiaryselection.CGHouseholdBeneficiarySelectionViewModel(new pl.velvenix.domain.countries.cg.usecase.GetCardForDistributionUseCaseImpl(component.cgRepository()));
                return;
            }
            case 2: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                // A bound method reference: component is fixed now, and
                // cgHouseholdScannerViewModel runs each time get() is called.
                provider = component::cgHouseholdScannerViewModel;
                return;
            }
            case 3: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgPinScannerViewModel;
                return;
            }
            case 4: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;

                provider = component::cgPinCardVerificationResultViewModel;
                return;
            }
            case 5: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgPinDocumentScannerViewModel;
                return;
            }
            case 6: {
                this.component = component;

                // The choice among those who share an ID: the household choice's view model.
                provider = () -> new pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionViewModel(new pl.velvenix.domain.countries.cg.usecase.GetPinForDistributionUseCaseImpl(component.cgRepository()));
                return;
            }
            case 7: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgPinHouseholdScannerViewModel;
                return;
            }
            case 8: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgPinSearchByNameViewModel;
                return;
            }
            case 9: {
                this.component = component;

                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;

                // Ids 9 and 19 take the same inputs and build the same view model: the return
                // scanner's.
                provider = () -> new pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewModel(new pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), new mapping.DistributionItemMapper()), new mappers.DistributionItemMapper(), sessionProvider.get(), feedbackSoundsProvider.get());
                return;
            }
            case 10: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgSearchByNameViewModel;
                return;
            }
            case 13: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;

                provider = component::cmDocumentScannerViewModel;
                return;
            }
            case 14: {
                this.component = component;

                // The choice among those who share an ID: the household choice's view model.
                provider = component::cmHouseholdBeneficiarySelectionViewModel;
                return;
            }
            case 15: {
                this.component = component;

                provider = component::cmHouseholdScannerViewModel;
                return;
            }
            case 16: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::coCardScannerViewModel;
                return;
            }
            case 18: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                // No screen of this case is in the build: no view model.
                provider = null;
                return;
            }
            case 19: {
                this.component = component;

                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;

                // Identical construction to case 9; keeping both in step keeps ids 9 and 19
                // feeding ReturnScannerScreen the same view model.
                provider = () -> new pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewModel(new pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), new mapping.DistributionItemMapper()), new mappers.DistributionItemMapper(), sessionProvider.get(), feedbackSoundsProvider.get());
                return;
            }
            case 20: {
                this.component = component;

                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResources = component.stringResourcesProvider;

                // A bound reference to component.cancelDistributionScannerViewModel; inject() case
                // 20 hands it to the cancel distribution scanner along with the session.
                provider = component::cancelDistributionScannerViewModel;
                return;
            }
            case 21: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;

                provider = component::cardDetailsViewModel;
                return;
            }
            case 22: {
                this.component = component;

                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;
                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResources = component.stringResourcesProvider;

                provider = component::changeSiteScannerViewModel;
                return;
            }
            case 24: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                provider = () -> new pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel(appComponent.disbursementInteractor.get());
                return;
            }
            case 25: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                // Unlike every other case, this object is created right away and assigned as the
                // provider itself, so it must implement Provider. It receives the provider
                // objects, not values read from them, for the two databases, auth session,
                // strings, sounds and country use case.
                provider = new pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionPresenter(appComponent.pitDatabaseProvider,
                        appComponent.pit2DatabaseProvider, sessionPropertiesProvider, stringResourcesProvider,
                        feedbackSoundsProvider, component.countryUseCaseProvider);
                return;
            }
            case 26: {
                this.component = component;

                // The mesh API is read from appComponent.meshApiProvider inside the lambda, so it
                // is resolved on first get().
                provider = () -> new pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog.MeshSearchHubDialogViewModel(appComponent.meshApiProvider.get());
                return;
            }
            case 28: {
                this.component = component;

                // The auth session source is read inside the lambda on each get() and wrapped in a
                // new DistributionSiteNameProvider for the view model.
                provider = () -> new pl.velvenix.wfppit.ui.countries.ne.verification.startingscreen.NEScopecardVerificationStartingScreenViewModel(
                        new pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()));
                return;
            }
            case 29: {
                this.component = component;

                TypedProvider<AuthSessionSource> sessionPropertiesProvider = appComponent.authSessionSourceProvider;

                // A no-argument constructor reference: get() returns a new
                // NEVerificationConfirmationViewModel built without any of the providers.
                provider = pl.velvenix.wfppit.ui.countries.ne.verification.confirmation.NEVerificationConfirmationViewModel::new;
                return;
            }
            // Reached for id 0 and for every id without its own case above, including 11, 12, 17,
            // 23 and 27. It always builds the document scanner's view model, which inject() case 0
            // hands on. The other ids are meant for the other two constructors.
            default: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;

                provider = component::cgDocumentScannerViewModel;
                return;
            }
        }
    }

    /**
     * Takes no AppComponent, so its cases draw only on the activity-level component. Only ids 11,
     * 12, 17 and 27 pair correctly with inject(): for example, new ScreenInjector(component, 0)
     * would store a DravoDor provider, and inject() case 0 would then give it to the document
     * scanner.
     */
    public ScreenInjector(ActivityInjector component, int injectorId) {
        this.injectorId = injectorId;
        switch (injectorId) {
            case 12: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;

                // utilsProvider and stringResourcesProvider are read inside the lambda, so the
                // view model gets the values current at its first get().
                provider = () -> new cmcardverification.CardVerificationViewModel(utilsProvider.get(), stringResourcesProvider.get());
                return;
            }
            case 17: {
                this.component = component;

                provider = component::coCardVerificationSuccessViewModel;
                return;
            }
            case 27: {
                this.component = component;

                TypedProvider<FeedbackSounds> feedbackSoundsProvider = component.feedbackSoundsProvider;
                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<SessionConfig> sessionProvider = component.sessionProvider;

                // The personal id scanner's view model comes from the component; inject() case 27
                // also writes the session into that screen directly.
                provider = component::personalIdScreenViewModel;
                return;
            }
            // Reached for id 11 and for every id other than 12, 17 and 27. It builds the witness
            // form's view model that inject() case 11 hands on.
            default: {
                this.component = component;

                TypedProvider<StringResources> stringResourcesProvider = component.stringResourcesProvider;
                TypedProvider<DocumentHelper> utilsProvider = component.utilsProvider;

                // Takes the same two inputs as case 12's card verification view model, the
                // document helper and string resources, but yields a DravoDorViewModel.
                provider = () -> new ui.cmaddwitness.DravoDorViewModel(utilsProvider.get(), stringResourcesProvider.get());
                return;
            }
        }
    }
}
