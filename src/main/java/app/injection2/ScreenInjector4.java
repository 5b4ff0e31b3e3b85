package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner.TDSimcardsCardScannerScreen;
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
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardverification.TESimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentscanner.TESimcardsDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.confirmation.TEScopecardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.noidentity.TEScopecardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen.TESimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen;

// The screenId picks both the view model factory built here and the screen type that inject() fills.
public final class ScreenInjector4 implements AndroidInjector {

    /**
     * Built once in the constructor. Its concrete class depends on screenId and must be the class
     * that inject() casts to for the same id. A mismatch makes inject() throw ClassCastException.
     */
    public final provision.Provider2 interactor;
    /**
     * Expected range is 0 to 29. Each id belongs to exactly one constructor: ids 1, 3, 7, 11, 15,
     * 22, 23 and 29 go to the activity-only constructor, and every other id goes to the one taking
     * AppComponent.
     */
    public final int screenId;
    /**
     * Holds the same activityComponent in every branch. inject() reads androidInjector(),
     * sessionProvider and utilsProvider from it on each call, not at construction.
     */
    public final ActivityInjector component;

    /**
     * Serves screens whose factory needs app-level dependencies from di. An id meant for the other
     * constructor, such as 3, falls to the default here and gets a UseCaseFactory2. inject() then
     * casts it to a different class and fails.
     */
    public ScreenInjector4(AppComponent di, ActivityInjector activityComponent, int screenId) {
        this.screenId = screenId;
        switch (screenId) {
            case 2:
                // The assignment is repeated in every branch because the field is final and must
                // be assigned on every path. The value is the same in all of them.
                component = activityComponent;
                // BoxPiScreenProvider also serves ids 19 and 24, each with a different argument
                // list. inject() casts all three to BoxPiScreenProvider.
                interactor = new pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider(di.tdDocumentScannerUseCases, activityComponent.tdDocumentScannerProvider, activityComponent.commonUtilsProvider, di.networkMonitor, di.authSessionSource, 4);
                break;
            case 4:
                component = activityComponent;
                // ConfirmationProvider also serves id 17 with the same dependencies. Only the
                // trailing argument differs (2 here, 3 there).
                interactor = new confirmation.ConfirmationProvider(di.authSessionSource, activityComponent.commonUtilsProvider, 2);
                break;
            case 5:
                component = activityComponent;
                // SoUseCaseProvider also serves id 16 with different dependencies. Both ids are
                // cast back to SoUseCaseProvider in inject().
                interactor = new pl.velvenix.data.countries.so.SoUseCaseProvider(di.verificationRepository, activityComponent.disbursementFactory, activityComponent.commonUtilsProvider, 28);
                break;
            case 6:
                component = activityComponent;
                // The PaymentInstrumentsInteractorFactory is created inline. Each injector
                // instance for id 6 therefore gets its own, not shared with other screens.
                interactor = new pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.CancelDistributionScannerInteractor(new pl.velvenix.wfppit.domain.interactors.box.PaymentInstrumentsInteractorFactory(di.paymentInstrumentsRepositoryProvider, di.cancelDistributionUseCases, activityComponent.cancelDistributionUseCase, activityComponent.sessionProvider, 0), activityComponent.cancelDistributionInteractorFactory, activityComponent.sessionProvider, activityComponent.scannerUtilsProvider, activityComponent.commonUtilsProvider, di.authSessionSource);
                break;
            case 8:
                component = activityComponent;
                // BoxInteractorFactory also serves id 10 with a different pair of use-case sets.
                // Both ids are cast back to BoxInteractorFactory in inject().
                interactor = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory(di.documentScannerUseCases, di.pridaTiaUseCases, activityComponent.pridaTiaProvider, activityComponent.commonUtilsProvider, 7);
                break;
            case 9:
                component = activityComponent;
                // NoDocumentUseCaseProvider also serves id 27, built from
                // verificationHouseholdUseCases instead.
                interactor = new pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentUseCaseProvider(di.pridaTiaUseCases, 14);
                break;
            case 10:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory(di.pridaTiaUseCases, di.householdScannerUseCases, activityComponent.pridaTiaProvider, activityComponent.commonUtilsProvider, 8);
                break;
            case 12:
                component = activityComponent;
                interactor = new soltetia.JoBankCardsConfirmationUseCase(di.authSessionSource, 4);
                break;
            case 13:
                component = activityComponent;
                interactor = new app.di2.JoBankCardsDravoDorUseCase(di.authSessionSource, activityComponent.commonUtilsProvider, di.networkMonitor, 13);
                break;
            case 14:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.JoBankCardsInteractor(di.searchByNameUseCases, di.beneficiarySearchUseCases, activityComponent.galroViaUseCase, activityComponent.commonUtilsProvider, di.networkMonitor, di.authSessionSource, 1);
                break;
            case 16:
                component = activityComponent;
                interactor = new pl.velvenix.data.countries.so.SoUseCaseProvider(di.cardsReturnUseCases, activityComponent.sessionProvider, activityComponent.scannerUtilsProvider, 26);
                break;
            case 17:
                component = activityComponent;
                interactor = new confirmation.ConfirmationProvider(di.authSessionSource, activityComponent.commonUtilsProvider, 3);
                break;
            case 18:
                component = activityComponent;
                interactor = new pl.velvenix.data.countries.ne.ScopecardsVerificationNoIdentityUseCaseProvider(di.verificationRepository, activityComponent.disbursementFactory, activityComponent.commonUtilsProvider, 14);
                break;
            case 19:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider(di.searchByNameUseCases, di.beneficiarySearchUseCases, di.pridaTiaUseCases, activityComponent.pridaTiaProvider, activityComponent.commonUtilsProvider, 5);
                break;
            case 20:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchFactory(di.verificationRepository, activityComponent.disbursementFactory, activityComponent.commonUtilsProvider, 0);
                break;
            case 21:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory(di.verificationRepository, 3);
                break;
            case 24:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider(di.documentScannerUseCases, activityComponent.simcardsInteractorFactory, activityComponent.commonUtilsProvider, di.networkMonitor, di.authSessionSource, 6);
                break;
            case 25:
                component = activityComponent;
                // UseCaseFactory2 is also built in the default branch with a different argument
                // list. inject() casts both id 25 and id 0 to UseCaseFactory2.
                interactor = new pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2(di.authSessionSource, di.networkMonitor, 19);
                break;
            case 26:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.ui.countries.bf.verification.interactor.DorleTraInteractor(di.searchByNameUseCases, di.beneficiarySearchUseCases, activityComponent.simcardsInteractorFactory, activityComponent.commonUtilsProvider, di.networkMonitor, di.authSessionSource, 5);
                break;
            case 27:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentUseCaseProvider(di.verificationHouseholdUseCases, 16);
                break;
            case 28:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.domain.interactors.box.BoxVerificationInteractorFactory(di.otpUseCases, di.otpVerificationUseCases, activityComponent.disbursementFactory, activityComponent.commonUtilsProvider, 6);
                break;
            // Reached by id 0, which inject() pairs with TDSimcardsCardScannerScreen. Also reached
            // by any id not listed above, including ids that belong to the activity-only
            // constructor.
            default:
                component = activityComponent;
                interactor = new pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2(activityComponent.commonUtilsProvider, di.tdCardScannerUseCases, 15);
                break;
        }
    }

    /**
     * The screen must be an instance of the class matching screenId, or the cast throws
     * ClassCastException. A null screen passes the cast and then throws NullPointerException at
     * the first field write. Every call builds a new ViewModelFactory around the same interactor.
     */
    @Override
    public final void inject(Object screen) {
        switch (screenId) {
            case 0:
                // Id 0 relies on the first constructor's default branch to supply the
                // UseCaseFactory2 cast below.
                final TDSimcardsCardScannerScreen injector = ((TDSimcardsCardScannerScreen) screen);
                injector.androidInjector = component.androidInjector();
                injector.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2) interactor));
                // Only the scanner screens (ids 0, 2, 6, 8, 10, 16, 24 and 27) receive a session.
                // It is read from sessionProvider at injection time, so each injected screen gets
                // whatever the provider returns at that moment.
                injector.session = component.sessionProvider.get();
                break;
            case 1:
                // Id 1 relies on the activity-only constructor's default branch to supply the
                // BeneficiaryInteractorFactory cast below.
                final TDSimcardsCardVerificationSuccessScreen injector1 = ((TDSimcardsCardVerificationSuccessScreen) screen);
                injector1.androidInjector = component.androidInjector();
                injector1.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory) interactor));
                break;
            case 2:
                final TDSimcardsDocumentScannerScreen injector2 = ((TDSimcardsDocumentScannerScreen) screen);
                injector2.androidInjector = component.androidInjector();
                injector2.session = component.sessionProvider.get();
                injector2.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider) interactor));
                break;
            case 3:
                final TEDravoDorScreen injector3 = ((TEDravoDorScreen) screen);
                injector3.androidInjector = component.androidInjector();
                // Only the add-witness screens (ids 3, 11, 22 and 29) receive utils. It is fetched
                // from utilsProvider on each inject call.
                injector3.utils = component.utilsProvider.get();
                // Ids 3, 7 and 11 all cast to DependencyFactory. That class is built only by the
                // activity-only constructor.
                injector3.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.distribution.DependencyFactory) interactor));
                break;
            case 4:
                final TEBankCardVerificationConfirmationScreen injector4 = ((TEBankCardVerificationConfirmationScreen) screen);
                injector4.androidInjector = component.androidInjector();
                injector4.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((confirmation.ConfirmationProvider) interactor));
                break;
            case 5:
                final TEBankCardVerificationNoIdentityScreen injector5 = ((TEBankCardVerificationNoIdentityScreen) screen);
                injector5.androidInjector = component.androidInjector();
                injector5.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.data.countries.so.SoUseCaseProvider) interactor));
                break;
            case 6:
                final TECancelDistributionScannerScreen injector6 = ((TECancelDistributionScannerScreen) screen);
                injector6.androidInjector = component.androidInjector();
                injector6.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.CancelDistributionScannerInteractor) interactor));
                injector6.session = component.sessionProvider.get();
                break;
            case 7:
                final TECardVerificationScreen injector7 = ((TECardVerificationScreen) screen);
                injector7.androidInjector = component.androidInjector();
                injector7.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.distribution.DependencyFactory) interactor));
                break;
            case 8:
                final TEDocumentScannerScreen injector8 = ((TEDocumentScannerScreen) screen);
                injector8.androidInjector = component.androidInjector();
                injector8.session = component.sessionProvider.get();
                injector8.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory) interactor));
                break;
            case 9:
                final TEDuplicateIdSelectionScreen injector9 = ((TEDuplicateIdSelectionScreen) screen);
                injector9.androidInjector = component.androidInjector();
                injector9.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentUseCaseProvider) interactor));
                break;
            case 10:
                final TEHouseholdScannerScreen injector10 = ((TEHouseholdScannerScreen) screen);
                injector10.androidInjector = component.androidInjector();
                injector10.session = component.sessionProvider.get();
                injector10.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory) interactor));
                break;
            case 11:
                final TEGalroViaDravoDorScreen injector11 = ((TEGalroViaDravoDorScreen) screen);
                injector11.androidInjector = component.androidInjector();
                injector11.utils = component.utilsProvider.get();
                injector11.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.distribution.DependencyFactory) interactor));
                break;
            case 12:
                final TEGalroViaConfirmationScreen injector12 = ((TEGalroViaConfirmationScreen) screen);
                injector12.androidInjector = component.androidInjector();
                injector12.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((soltetia.JoBankCardsConfirmationUseCase) interactor));
                break;
            case 13:
                final TESimcardsHouseholdBeneficiarySelectionScreen injector13 = ((TESimcardsHouseholdBeneficiarySelectionScreen) screen);
                injector13.androidInjector = component.androidInjector();
                injector13.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.di2.JoBankCardsDravoDorUseCase) interactor));
                break;
            case 14:
                final TESimcardsSearchByNameScreen injector14 = ((TESimcardsSearchByNameScreen) screen);
                injector14.androidInjector = component.androidInjector();
                injector14.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.JoBankCardsInteractor) interactor));
                break;
            case 15:
                final TEGalroViaVerificationScreen injector15 = ((TEGalroViaVerificationScreen) screen);
                injector15.androidInjector = component.androidInjector();
                // Ids 15, 22, 23 and 29 cast to classes built only by the activity-only
                // constructor. Creating these injectors through the AppComponent constructor fails
                // here.
                injector15.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.clicks.DependencyProvider) interactor));
                break;
            case 16:
                final TEReturnScannerScreen injector16 = ((TEReturnScannerScreen) screen);
                injector16.androidInjector = component.androidInjector();
                injector16.session = component.sessionProvider.get();
                injector16.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.data.countries.so.SoUseCaseProvider) interactor));
                break;
            case 17:
                final TEScopecardVerificationConfirmationScreen injector17 = ((TEScopecardVerificationConfirmationScreen) screen);
                injector17.androidInjector = component.androidInjector();
                injector17.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((confirmation.ConfirmationProvider) interactor));
                break;
            case 18:
                final TEScopecardVerificationNoIdentityScreen injector18 = ((TEScopecardVerificationNoIdentityScreen) screen);
                injector18.androidInjector = component.androidInjector();
                injector18.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.data.countries.ne.ScopecardsVerificationNoIdentityUseCaseProvider) interactor));
                break;
            case 19:
                final TESearchByNameScreen injector19 = ((TESearchByNameScreen) screen);
                injector19.androidInjector = component.androidInjector();
                injector19.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider) interactor));
                break;
            case 20:
                final TESimCardVerificationDocumentPhotoMatchScreen injector20 = ((TESimCardVerificationDocumentPhotoMatchScreen) screen);
                injector20.androidInjector = component.androidInjector();
                injector20.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchFactory) interactor));
                break;
            case 21:
                final TESimCardVerificationStartingScreen injector21 = ((TESimCardVerificationStartingScreen) screen);
                injector21.androidInjector = component.androidInjector();
                injector21.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory) interactor));
                break;
            case 22:
                final TEGalroViaDravoDorScreen injector22 = ((TEGalroViaDravoDorScreen) screen);
                injector22.androidInjector = component.androidInjector();
                injector22.utils = component.utilsProvider.get();
                injector22.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.provider2.ProviderSwitch) interactor));
                break;
            case 23:
                final TESimcardsCardVerificationScreen injector23 = ((TESimcardsCardVerificationScreen) screen);
                injector23.androidInjector = component.androidInjector();
                injector23.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((app.factory.SwitchingFactory) interactor));
                break;
            case 24:
                final TESimcardsDocumentScannerScreen injector24 = ((TESimcardsDocumentScannerScreen) screen);
                injector24.androidInjector = component.androidInjector();
                injector24.session = component.sessionProvider.get();
                injector24.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider) interactor));
                break;
            case 25:
                final TESimcardsDuplicateIdSelectionScreen injector25 = ((TESimcardsDuplicateIdSelectionScreen) screen);
                injector25.androidInjector = component.androidInjector();
                injector25.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2) interactor));
                break;
            case 26:
                final TESimcardsSearchByNameScreen injector26 = ((TESimcardsSearchByNameScreen) screen);
                injector26.androidInjector = component.androidInjector();
                injector26.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.bf.verification.interactor.DorleTraInteractor) interactor));
                break;
            case 27:
                final TEVerificationHouseholdScannerScreen injector27 = ((TEVerificationHouseholdScannerScreen) screen);
                injector27.androidInjector = component.androidInjector();
                injector27.session = component.sessionProvider.get();
                injector27.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.NoDocumentUseCaseProvider) interactor));
                break;
            case 28:
                final TEVerificationSimCardVerifyOTPScreen injector28 = ((TEVerificationSimCardVerifyOTPScreen) screen);
                injector28.androidInjector = component.androidInjector();
                injector28.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((pl.velvenix.wfppit.domain.interactors.box.BoxVerificationInteractorFactory) interactor));
                break;
            // Covers id 29 and any id outside 0 to 28. The screen must be a
            // TEZINLIDravoDorScreen. The interactor must be the PriceInteractor that the
            // activity-only constructor builds only for id 29.
            default:
                final TEZINLIDravoDorScreen injector29 = ((TEZINLIDravoDorScreen) screen);
                injector29.androidInjector = component.androidInjector();
                injector29.utils = component.utilsProvider.get();
                injector29.viewModelFactory = new ViewModelFactory<>(provision.Providers.provide((cardverification.PriceInteractor) interactor));
                break;
        }
    }

    /**
     * Serves screens whose factory needs only activity-level providers: ids 3, 7, 11, 15, 22, 23
     * and 29, plus id 1 via the default branch. Any id meant for the other constructor falls to
     * the default and gets a BeneficiaryInteractorFactory, which inject() casts only for id 1.
     */
    public ScreenInjector4(ActivityInjector activityComponent, int screenId) {
        this.screenId = screenId;
        switch (screenId) {
            case 3:
                component = activityComponent;
                // DependencyFactory also serves ids 7 and 11 with the same two providers. Only the
                // trailing argument differs (1, 2 and 7).
                interactor = new app.distribution.DependencyFactory(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 1);
                break;
            case 7:
                component = activityComponent;
                interactor = new app.distribution.DependencyFactory(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 2);
                break;
            case 11:
                component = activityComponent;
                interactor = new app.distribution.DependencyFactory(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 7);
                break;
            case 15:
                component = activityComponent;
                interactor = new app.clicks.DependencyProvider(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 10);
                break;
            case 22:
                component = activityComponent;
                interactor = new app.provider2.ProviderSwitch(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 4);
                break;
            case 23:
                component = activityComponent;
                interactor = new app.factory.SwitchingFactory(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 3);
                break;
            case 29:
                component = activityComponent;
                interactor = new cardverification.PriceInteractor(activityComponent.commonUtilsProvider, activityComponent.utilsProvider, 4);
                break;
            // Reached by id 1, which inject() pairs with TDSimcardsCardVerificationSuccessScreen.
            // Also reached by any id not listed above.
            default:
                component = activityComponent;
                interactor = new pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory(activityComponent.coPridaTiaInteractor2, 25);
                break;
        }
    }
}
