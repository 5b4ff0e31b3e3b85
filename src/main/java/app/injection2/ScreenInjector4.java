/*
 * Maps an integer screen id to two things: a provider of that screen's view model, and the screen
 * class that inject() fills. A constructor switches on the id once and stores a lambda that builds
 * the view model from app-level AppComponent providers, activity-level ActivityInjector providers,
 * or both. inject() later switches on the same id, casts the screen to the matching class, and
 * sets its android injector and a ViewModelFactory around the stored lambda. For some ids it also
 * sets a session or utils value. The id given to the constructor and the screen given to inject()
 * must agree, and the id must be one that the chosen constructor handles explicitly or through its
 * default.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDSimcardsCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor.TEDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen;
import app.dravito.WitnessFormViewModel;
import app.template.verification.TEVerificationViewModel;
import beneficiary.PeldaDorMapperImpl;
import confirmation.TENotPersonalizedCardsConfirmationViewModel;
import confirmation.TESimCardVerificationConfirmationViewModel;
import mapping.DistributionItemMapper;
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase;
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesByHouseholdUseCase;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase;
import pl.velvenix.domain.countries.template.usecase.GetHouseholdDistributionAvailability;
import pl.velvenix.domain.countries.template.usecase.RequestVerificationOtpUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.TEVerificationUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.VerifyOtpUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationsHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.VerifyOTPViewModel;
import simcards.witness.TESimcardsDravoDorViewModel;
import verification.TEGalroViaVerificationViewModel;
import witnessform.DocumentStringsPresenter;

// The screenId picks both the view model factory built here and the screen type that inject() fills.
public final class ScreenInjector4 implements AndroidInjector {

    /**
     * Built once in the constructor: the provider of the view model of the screen that screenId
     * names. A mismatch makes the screen throw ClassCastException when it reads its view model.
     */
    public final di.Provider3 interactor;
    /**
     * Fixed at construction and read twice: once by the constructor's switch to pick interactor,
     * then again by every inject() call to pick the cast and which fields are set. inject() lists
     * ids 0 to 28 explicitly, and 29 or any other value reaches its default.
     */
    public final int screenId;
    /**
     * Every branch of both constructors stores the same activityComponent here. inject() reads its
     * androidInjector(), sessionProvider and utilsProvider on each call, so those providers are
     * queried at each injection, not at construction.
     */
    public final ActivityInjector component;

    /**
     * Serves screens whose factory needs app-level dependencies from di. An id meant for the other
     * constructor, such as 3, falls to the default here and gets Chad's document scanner's view
     * model. The screen then casts it to its own view model class and fails.
     */
    public ScreenInjector4(AppComponent di, ActivityInjector activityComponent, int screenId) {
        // Set before the switch because every branch, default included, must then assign both
        // final fields component and interactor. Java's definite-assignment rule makes a new case
        // that skips either one fail to compile.
        this.screenId = screenId;
        // Each branch only stores a lambda that captures di and activityComponent. No provider
        // from either component is called until the lambda runs, so constructing the injector
        // costs only the branch choice.
        switch (screenId) {
            case 2:
                component = activityComponent;
                // The default branch (id 0) builds the same view model, as MztdScreenInjectors
                // builds it over Chad's repository.
                interactor = () -> new MztdScreenInjectors(activityComponent).tdSimcardsDocumentScannerViewModel();
                break;
            case 4:
                component = activityComponent;
                // Id 17 builds the SIM card verification's confirmation over the same session;
                // this one, the bank card's, also reads the strings.
                interactor = () -> new TEVerificationViewModel(di.authSessionSourceProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 5:
                component = activityComponent;
                // Id 18 builds the same view model: the scope card's no-identity screen is this
                // one. Both send the result through the activity's verification interactor.
                interactor = () -> new TEBankCardVerificationNoIdentityViewModel(new DistributionSiteNameProvider(di.authSessionSourceProvider.get()),
                        activityComponent.teSendVerificationResultInteractor(), activityComponent.stringResourcesProvider.get());
                break;
            case 6:
                // Ids 6 and 16 both read di.pit2DatabaseProvider.get().boxTabDao(), one to cancel
                // and one to look up a card to return.
                component = activityComponent;
                // Each get() for id 6 builds a new view model over the database and the activity's
                // sounds and strings, not shared with other screens.
                interactor = () -> new TECancelDistributionScannerViewModel(di.pit2DatabaseProvider.get().boxTabDao(),
                        activityComponent.feedbackSoundsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 8:
                component = activityComponent;
                // Ids 8, 10 and 19 all find the card through the activity's teGetCardForDistribution(),
                // each with its own use cases beside it.
                interactor = () -> new TEDocumentScannerViewModel(activityComponent.stringResourcesProvider.get(),
                        new GetBeneficiariesUseCase(activityComponent.teBeneficiariesRepository()), new PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()),
                        activityComponent.teGetCardForDistribution());
                break;
            // The lookup from teGetCardForDistribution() is this view model's only argument, while
            // id 25's SIM card duplicate-id view model takes none.
            case 9:
                component = activityComponent;
                // Id 27, the verification's household scanner, is built over the verification
                // repository instead.
                interactor = () -> new TEDuplicateIdSelectionViewModel(activityComponent.teGetCardForDistribution());
                break;
            case 10:
                component = activityComponent;
                // Each run of the lambda builds its own GetBeneficiariesByHouseholdUseCase and
                // mapper, so view models from successive factory calls share no use case or mapper
                // instance.
                interactor = () -> new TEHouseholdScannerViewModel(activityComponent.teGetCardForDistribution(),
                        new GetBeneficiariesByHouseholdUseCase(activityComponent.teBeneficiariesRepository()), new PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()),
                        activityComponent.stringResourcesProvider.get());
                break;
            case 12:
                component = activityComponent;
                // Only the auth session goes in, and inject() pairs id 12 with
                // TEGalroViaConfirmationScreen, setting nothing beyond the injector and factory.
                interactor = () -> new TENotPersonalizedCardsConfirmationViewModel(di.authSessionSourceProvider.get());
                break;
            case 13:
                component = activityComponent;
                // The availability check is a new GetHouseholdDistributionAvailability wrapping a
                // new CanReceiveCardUseCaseImpl. This is the only branch that reads
                // di.networkMonitorProvider.
                interactor = () -> new TESimcardsHouseholdBeneficiarySelectionViewModel(new GetHouseholdDistributionAvailability(new CanReceiveCardUseCaseImpl()),
                        di.authSessionSourceProvider.get(), activityComponent.stringResourcesProvider.get(), di.networkMonitorProvider.get());
                break;
            case 14:
                component = activityComponent;
                // Ids 14 and 26 store identical lambdas, and inject() casts both to
                // TESimcardsSearchByNameScreen. The mapper is written fully qualified because the
                // simple name PeldaDorMapperImpl already refers to the imported beneficiary class
                // used by ids 8, 10 and 19.
                interactor = () -> new TESimcardsSearchByNameViewModel(new GetBeneficiariesUseCase(activityComponent.teBeneficiariesRepository()),
                        new simcards.mapping.PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()));
                break;
            case 16:
                component = activityComponent;
                interactor = () -> {
                    // One mapper instance goes to both the use case and the view model built in
                    // the same run, so both map with the same object. A later run creates a new
                    // pair.
                    DistributionItemMapper mapper = new DistributionItemMapper();
                    return new TEReturnScannerViewModel(new GetCardToReturnUseCase(di.pit2DatabaseProvider.get().boxTabDao(), mapper), mapper,
                            activityComponent.sessionProvider.get(), activityComponent.feedbackSoundsProvider.get());
                };
                break;
            case 17:
                component = activityComponent;
                interactor = () -> new TESimCardVerificationConfirmationViewModel(di.authSessionSourceProvider.get());
                break;
            // inject() casts id 18 to TEBankCardVerificationNoIdentityScreen, the same type as id
            // 5, so under this constructor either id yields the same screen setup.
            case 18:
                component = activityComponent;
                interactor = () -> new TEBankCardVerificationNoIdentityViewModel(new DistributionSiteNameProvider(di.authSessionSourceProvider.get()),
                        activityComponent.teSendVerificationResultInteractor(), activityComponent.stringResourcesProvider.get());
                break;
            case 19:
                component = activityComponent;
                // The card lookup from teGetCardForDistribution() is the third argument here,
                // which the SIM card search at ids 14 and 26 does not take.
                interactor = () -> new TESearchByNameViewModel(new GetBeneficiariesUseCase(activityComponent.teBeneficiariesRepository()),
                        new PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()), activityComponent.teGetCardForDistribution());
                break;
            case 20:
                component = activityComponent;
                // Same three dependencies in the same order as ids 5 and 18, but the view model
                // built is DocumentPhotoMatchViewModel, which inject() hands to
                // TESimCardVerificationDocumentPhotoMatchScreen.
                interactor = () -> new DocumentPhotoMatchViewModel(new DistributionSiteNameProvider(di.authSessionSourceProvider.get()),
                        activityComponent.teSendVerificationResultInteractor(), activityComponent.stringResourcesProvider.get());
                break;
            case 21:
                component = activityComponent;
                // Each run wraps the auth session in a new DistributionSiteNameProvider, as ids 5,
                // 18 and 20 also do, so no instance is shared between them.
                interactor = () -> new TESimCardVerificationStartingViewModel(new DistributionSiteNameProvider(di.authSessionSourceProvider.get()));
                break;
            case 24:
                component = activityComponent;
                // Dependencies match ids 14 and 26, including the simcards mapper, but the result
                // is TEGalroViaDocumentScannerViewModel. inject() also stores a session on its
                // screen and uses the vmFactory field.
                interactor = () -> new TEGalroViaDocumentScannerViewModel(new GetBeneficiariesUseCase(activityComponent.teBeneficiariesRepository()),
                        new simcards.mapping.PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()));
                break;
            case 25:
                component = activityComponent;
                // The view model needs nothing. The default branch builds Chad's document
                // scanner's view model instead, which id 0 reads.
                interactor = TESimcardsDuplicateIdSelectionViewModel::new;
                break;
            case 26:
                component = activityComponent;
                interactor = () -> new TESimcardsSearchByNameViewModel(new GetBeneficiariesUseCase(activityComponent.teBeneficiariesRepository()),
                        new simcards.mapping.PeldaDorMapperImpl(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get()));
                break;
            case 27:
                component = activityComponent;
                // Each run wraps teVerificationRepository() in a new TEVerificationUseCaseImpl;
                // the screen at id 27 also gets the session as configuration in inject().
                interactor = () -> new TEVerificationsHouseholdScannerViewModel(new TEVerificationUseCaseImpl(activityComponent.teVerificationRepository()));
                break;
            case 28:
                component = activityComponent;
                // The verify and request use cases each make their own teVerificationRepository()
                // call. Whether those calls return one repository object is decided by
                // ActivityInjector, not here.
                interactor = () -> new VerifyOTPViewModel(new VerifyOtpUseCaseImpl(activityComponent.teVerificationRepository()),
                        new RequestVerificationOtpUseCaseImpl(activityComponent.teVerificationRepository()), activityComponent.teSendVerificationResultInteractor());
                break;
            // Reached by id 0, which inject() pairs with TDSimcardsDocumentScannerScreen. Also reached
            // by any id not listed above, including ids that belong to the activity-only
            // constructor.
            default:
                component = activityComponent;
                // Under this constructor, ids 1, 3, 7, 11, 15, 22, 23 and 29 all land here, so
                // their screens in inject() receive a factory whose lambda calls
                // tdSimcardsDocumentScannerViewModel().
                interactor = () -> new MztdScreenInjectors(activityComponent).tdSimcardsDocumentScannerViewModel();
                break;
        }
    }

    /**
     * Called with the screen to fill; the cast chosen by screenId throws ClassCastException if the
     * object is of another type. Each call builds a new ViewModelFactory around the one stored
     * interactor, so repeated injections get separate factories over the same lambda.
     */
    @Override
    public final void inject(Object screen) {
        switch (screenId) {
            case 0:
                // Id 0 relies on the first constructor's default branch to supply the
                // document scanner's view model read below.
                final TDSimcardsDocumentScannerScreen injector = ((TDSimcardsDocumentScannerScreen) screen);
                injector.androidInjector = component.androidInjector();
                injector.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                // Ids 0, 2, 10, 16 and 24 store sessionProvider.get() in a field named session,
                // and ids 6, 8 and 27 store it in configuration.
                injector.session = component.sessionProvider.get();
                break;
            case 1:
                // Id 1 relies on the activity-only constructor's default branch to supply the
                // card success's view model read below.
                final TDSimcardsCardVerificationSuccessScreen injector1 = ((TDSimcardsCardVerificationSuccessScreen) screen);
                injector1.androidInjector = component.androidInjector();
                injector1.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 2:
                // Same screen type and the same three fields as id 0, set in a different order.
                // Under the first constructor, both ids get the document scanner's view model: id
                // 2 through its own branch and id 0 through the default.
                final TDSimcardsDocumentScannerScreen injector2 = ((TDSimcardsDocumentScannerScreen) screen);
                injector2.androidInjector = component.androidInjector();
                injector2.session = component.sessionProvider.get();
                injector2.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 3:
                final TEDravoDorScreen injector3 = ((TEDravoDorScreen) screen);
                injector3.androidInjector = component.androidInjector();
                // Id 3 takes the utils value through setDocumentProvider(), ids 11 and 22 assign
                // it to documentCatalog, and the default branch assigns it to documentProvider.
                // All of them read component.utilsProvider.get().
                injector3.setDocumentProvider(component.utilsProvider.get());
                // Ids 3, 7 and 11 read view models over utils and strings. These are built only by the
                // activity-only constructor.
                injector3.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 4:
                // The view model for this screen is TEVerificationViewModel under the first
                // constructor; the activity-only constructor has no id 4 branch.
                final TEBankCardVerificationConfirmationScreen injector4 = ((TEBankCardVerificationConfirmationScreen) screen);
                injector4.androidInjector = component.androidInjector();
                injector4.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 5:
                final TEBankCardVerificationNoIdentityScreen injector5 = ((TEBankCardVerificationNoIdentityScreen) screen);
                injector5.androidInjector = component.androidInjector();
                injector5.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 6:
                final TECancelDistributionScannerScreen injector6 = ((TECancelDistributionScannerScreen) screen);
                injector6.androidInjector = component.androidInjector();
                // Ids 6, 16, 24 and 27 keep the factory in a field named vmFactory, and every
                // other id uses viewModelFactory.
                injector6.vmFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                injector6.configuration = component.sessionProvider.get();
                break;
            case 7:
                final TECardVerificationScreen injector7 = ((TECardVerificationScreen) screen);
                injector7.androidInjector = component.androidInjector();
                injector7.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 8:
                final TEDocumentScannerScreen injector8 = ((TEDocumentScannerScreen) screen);
                injector8.androidInjector = component.androidInjector();
                injector8.configuration = component.sessionProvider.get();
                injector8.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 9:
                final TEDuplicateIdSelectionScreen injector9 = ((TEDuplicateIdSelectionScreen) screen);
                injector9.androidInjector = component.androidInjector();
                injector9.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 10:
                final TEHouseholdScannerScreen injector10 = ((TEHouseholdScannerScreen) screen);
                injector10.androidInjector = component.androidInjector();
                injector10.session = component.sessionProvider.get();
                injector10.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 11:
                // Ids 11 and 22 both cast to TEGalroViaDravoDorScreen, and the activity-only
                // constructor builds TESimcardsDravoDorViewModel for both, so that screen receives
                // the same view model type under either id.
                final TEGalroViaDravoDorScreen injector11 = ((TEGalroViaDravoDorScreen) screen);
                injector11.androidInjector = component.androidInjector();
                injector11.documentCatalog = component.utilsProvider.get();
                injector11.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 12:
                final TEGalroViaConfirmationScreen injector12 = ((TEGalroViaConfirmationScreen) screen);
                injector12.androidInjector = component.androidInjector();
                injector12.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 13:
                final TESimcardsHouseholdBeneficiarySelectionScreen injector13 = ((TESimcardsHouseholdBeneficiarySelectionScreen) screen);
                injector13.androidInjector = component.androidInjector();
                injector13.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 14:
                final TESimcardsSearchByNameScreen injector14 = ((TESimcardsSearchByNameScreen) screen);
                injector14.androidInjector = component.androidInjector();
                injector14.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 15:
                final TEGalroViaVerificationScreen injector15 = ((TEGalroViaVerificationScreen) screen);
                injector15.androidInjector = component.androidInjector();
                // Ids 15, 22, 23 and 29 read view models built only by the activity-only
                // constructor. Creating these injectors through the AppComponent constructor fails
                // when the screen reads its view model.
                injector15.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 16:
                final TEReturnScannerScreen injector16 = ((TEReturnScannerScreen) screen);
                injector16.androidInjector = component.androidInjector();
                injector16.session = component.sessionProvider.get();
                injector16.vmFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 17:
                final TESimCardVerificationConfirmationScreen injector17 = ((TESimCardVerificationConfirmationScreen) screen);
                injector17.androidInjector = component.androidInjector();
                injector17.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 18:
                final TEBankCardVerificationNoIdentityScreen injector18 = ((TEBankCardVerificationNoIdentityScreen) screen);
                injector18.androidInjector = component.androidInjector();
                injector18.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 19:
                final TESearchByNameScreen injector19 = ((TESearchByNameScreen) screen);
                injector19.androidInjector = component.androidInjector();
                injector19.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 20:
                final TESimCardVerificationDocumentPhotoMatchScreen injector20 = ((TESimCardVerificationDocumentPhotoMatchScreen) screen);
                injector20.androidInjector = component.androidInjector();
                injector20.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 21:
                final TESimCardVerificationStartingScreen injector21 = ((TESimCardVerificationStartingScreen) screen);
                injector21.androidInjector = component.androidInjector();
                injector21.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 22:
                final TEGalroViaDravoDorScreen injector22 = ((TEGalroViaDravoDorScreen) screen);
                injector22.androidInjector = component.androidInjector();
                injector22.documentCatalog = component.utilsProvider.get();
                injector22.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 23:
                // Same screen type as id 15, and the activity-only constructor builds the same
                // TEGalroViaVerificationViewModel for both ids.
                final TEGalroViaVerificationScreen injector23 = ((TEGalroViaVerificationScreen) screen);
                injector23.androidInjector = component.androidInjector();
                injector23.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 24:
                final TEGalroViaDocumentScannerScreen injector24 = ((TEGalroViaDocumentScannerScreen) screen);
                injector24.androidInjector = component.androidInjector();
                injector24.session = component.sessionProvider.get();
                injector24.vmFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 25:
                // Under the first constructor, this factory's lambda is the constructor reference
                // of TESimcardsDuplicateIdSelectionViewModel, which takes no arguments.
                final TESimcardsDuplicateIdSelectionScreen injector25 = ((TESimcardsDuplicateIdSelectionScreen) screen);
                injector25.androidInjector = component.androidInjector();
                injector25.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 26:
                final TESimcardsSearchByNameScreen injector26 = ((TESimcardsSearchByNameScreen) screen);
                injector26.androidInjector = component.androidInjector();
                injector26.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 27:
                final TEVerificationHouseholdScannerScreen injector27 = ((TEVerificationHouseholdScannerScreen) screen);
                injector27.androidInjector = component.androidInjector();
                // The session goes in configuration here, as it does for ids 6 and 8.
                injector27.configuration = component.sessionProvider.get();
                injector27.vmFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            case 28:
                final TEVerificationSimCardVerifyOTPScreen injector28 = ((TEVerificationSimCardVerifyOTPScreen) screen);
                injector28.androidInjector = component.androidInjector();
                injector28.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
            // Covers id 29 and any id outside 0 to 28. The screen must be a
            // TEZINLIDravoDorScreen. The interactor must be the witness form's view model that the
            // activity-only constructor builds only for id 29.
            default:
                final TEZINLIDravoDorScreen injector29 = ((TEZINLIDravoDorScreen) screen);
                injector29.androidInjector = component.androidInjector();
                // The utils value is assigned to the documentProvider field, while id 3's screen
                // receives the same value through setDocumentProvider().
                injector29.documentProvider = component.utilsProvider.get();
                injector29.viewModelFactory = new ViewModelFactory<>(di.Providers.provide(interactor));
                break;
        }
    }

    /**
     * Serves screens whose factory needs only activity-level providers: ids 3, 7, 11, 15, 22, 23
     * and 29, plus id 1 via the default branch. Any id meant for the other constructor falls to
     * the default and gets Chad's card success's view model, which only id 1's screen reads.
     */
    public ScreenInjector4(ActivityInjector activityComponent, int screenId) {
        this.screenId = screenId;
        // Each explicit branch reads only activityComponent's utilsProvider and
        // stringResourcesProvider. The default instead delegates to a new MztdScreenInjectors.
        switch (screenId) {
            case 3:
                component = activityComponent;
                // Ids 7 and 11 read the same two providers. Only the view model built
                // differs (the card check's, the SIM card witness form's).
                interactor = () -> new DocumentStringsPresenter(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 7:
                component = activityComponent;
                interactor = () -> new TECardVerificationViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 11:
                component = activityComponent;
                // Ids 11 and 22 build this same view model, just as ids 15 and 23 share
                // TEGalroViaVerificationViewModel.
                interactor = () -> new TESimcardsDravoDorViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 15:
                component = activityComponent;
                interactor = () -> new TEGalroViaVerificationViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 22:
                component = activityComponent;
                interactor = () -> new TESimcardsDravoDorViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 23:
                component = activityComponent;
                interactor = () -> new TEGalroViaVerificationViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            case 29:
                component = activityComponent;
                // Id 29 is the id for which inject()'s default branch casts to
                // TEZINLIDravoDorScreen, and this branch supplies that screen's
                // WitnessFormViewModel.
                interactor = () -> new WitnessFormViewModel(activityComponent.utilsProvider.get(), activityComponent.stringResourcesProvider.get());
                break;
            default:
                component = activityComponent;
                // Each run creates a new MztdScreenInjectors around activityComponent and asks it
                // for the card-success view model. Id 1 has no explicit branch and relies on this
                // one.
                interactor = () -> new MztdScreenInjectors(activityComponent).tdSimcardsCardVerificationSuccessViewModel();
                break;
        }
    }
}
