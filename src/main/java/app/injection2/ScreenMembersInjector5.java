/*
 * Fills the injected fields of thirty screen classes, one injector instance per screen, chosen by
 * an integer index. A constructor runs once and turns the index into a view model provider bound
 * to an ActivityInjector. inject then uses the same index to cast the screen and set its android
 * injector. It also sets, where the screen has them, a session or helper read from the
 * ActivityInjector's providers, and a fresh ViewModelFactory wrapping that provider. Both
 * constructors and inject share one numbering, so the constructor and index used must match the
 * screen later passed to inject. Indices 8, 11, 12, 17 and 24 receive no view model factory.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Provider3;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.OTPViewModel;
import pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner.NEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.householdscanner.NEVerificationHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.NEVerificationNoHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.peru.pridatia.duplicateidselection.PEDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.noidentity.RWBankCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner.RWVerificationDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.confirmation.SOSimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.SOVerificationSimCardRequestOTPScreen;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.SOSimCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardscanner.SSCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SSDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.confirmation.EvriTraConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardverification.EvriTraCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.sy.verification.startingscreen.EvriTraStartingScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnedpage.ReturnedPageScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.ReturnSelectOfficeScreen;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportCardScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.SRFAcceptCardsScannerScreen;

// Members injector shared by several screens; the index selects the screen and the view model dependencies built for it.
public final class ScreenMembersInjector5 implements AndroidInjector {
    /**
     * Fixed at construction; the constructor's switch and inject's switch both branch on it, so
     * one value picks both the provider and the screen type that receives it. Example: 21 stores
     * the ssCardScannerViewModel reference here and later casts the instance to
     * SSCardScannerScreen.
     */
    public final int index;
    /**
     * Every branch of both constructors stores the same ActivityInjector here; inject reads
     * androidInjector(), sessionProvider, utilsProvider and appComponent from it at injection
     * time, not at construction.
     */
    public final ActivityInjector component;
    /**
     * Built once per injector: the provider of the view model of index's screen, which
     * ActivityInjector builds.
     */
    public final Provider3 interactor;

    /**
     * Constructor for indices whose view model dependencies come partly from the application
     * component: 0, 1, 5, 7 to 21, 23 to 25, and 27 to 29. Indices 2, 3, 4, 6, 22 and 26 go
     * through the activity-only constructor, which takes their view models' providers.
     */
    public ScreenMembersInjector5(AppComponent appComponent, ActivityInjector activityInjector, int index) {
        // Assigned before the switch because the switch reads this.index rather than the
        // parameter.
        this.index = index;
        switch(this.index) {
            case 1:
                this.component = activityInjector;
                // A bound method reference: it captures activityInjector now and calls
                // neVerificationHouseholdScannerViewModel() each time the provider is asked, so
                // the constructor itself builds no view model.
                this.interactor = activityInjector::neVerificationHouseholdScannerViewModel;
                break;
            case 5:
                this.component = activityInjector;
                this.interactor = activityInjector::peDocumentScannerViewModel;
                break;
            case 7:
                this.component = activityInjector;
                this.interactor = activityInjector::rwCardViewModel;
                break;
            case 8:
                this.component = activityInjector;
                // It has no view model, and nothing opens its screen: no provider.
                this.interactor = null;
                break;
            case 9:
                this.component = activityInjector;
                this.interactor = activityInjector::rwDocumentScannerViewModel;
                break;
            case 10:
                this.component = activityInjector;
                this.interactor = activityInjector::returnSelectOfficeViewModel;
                break;
            case 11:
                this.component = activityInjector;
                // ReturnedPageViewModel reads a GetReturnedCardsUseCase that nothing implements, and the cards tab
                // shows this page only with pit2Enabled, which no preset sets: no provider.
                this.interactor = null;
                break;
            case 12:
                this.component = activityInjector;
                // It has no view model, and nothing opens its screen: no provider.
                this.interactor = null;
                break;
            case 13:
                this.component = activityInjector;
                this.interactor = activityInjector::soSimCardVerificationStartingViewModel;
                break;
            case 14:
                this.component = activityInjector;
                // A constructor reference rather than a method on activityInjector, so this view
                // model is built by OTPViewModel's own constructor and takes nothing from the
                // component.
                this.interactor = OTPViewModel::new;
                break;
            // The braces give each of cases 15 to 20 its own block; each still ends in break, so
            // they change no control flow.
            case 15: {
                this.component = activityInjector;
                this.interactor = activityInjector::acceptCardsScannerViewModel;
                break;
            }
            case 16: {
                this.component = activityInjector;
                this.interactor = activityInjector::addCardsViewModel;
                break;
            }
            case 17: {
                this.component = activityInjector;
                // It has no view model, and nothing opens its screen: no provider.
                this.interactor = null;
                break;
            }
            case 18: {
                this.component = activityInjector;
                this.interactor = activityInjector::handedOverViewModel;
                break;
            }
            case 19: {
                this.component = activityInjector;
                this.interactor = activityInjector::cardsHeldScannerViewModel;
                break;
            }
            case 20: {
                this.component = activityInjector;
                this.interactor = activityInjector::reportViewModel;
                break;
            }
            case 21:
                this.component = activityInjector;
                this.interactor = activityInjector::ssCardScannerViewModel;
                break;
            case 23:
                this.component = activityInjector;
                this.interactor = activityInjector::ssDocumentScannerViewModel;
                break;
            case 24:
                this.component = activityInjector;
                // It has no view model, and nothing opens its screen: no provider.
                this.interactor = null;
                break;
            case 25:
                this.component = activityInjector;
                this.interactor = activityInjector::ssHouseholdScannerViewModel;
                break;
            case 27:
                this.component = activityInjector;
                this.interactor = activityInjector::syVerificationConfirmationViewModel;
                break;
            case 28:
                this.component = activityInjector;
                this.interactor = activityInjector::evriTraDocumentScannerViewModel;
                break;
            case 29:
                this.component = activityInjector;
                this.interactor = activityInjector::evriTraStartingViewModel;
                break;
            // Reached for index 0 (NEVerificationCardScannerScreen) and for any index with no case
            // above; another index that
            // lands here gets an interactor whose type differs from the one its inject case
            // expects.
            default:
                // Example: index 22 passed to this constructor lands here and gets
                // neVerificationCardScannerViewModel, while ssCardVerificationSuccessViewModel is
                // assigned only by the activity-only constructor.
                this.component = activityInjector;
                this.interactor = activityInjector::neVerificationCardScannerViewModel;
        }

    }

    /**
     * Casts instance to the screen class that index selects and assigns its fields; an instance of
     * another class throws ClassCastException at the first cast, before any field is set. Each
     * call builds a new ViewModelFactory around Providers.of(interactor) and calls the session
     * provider's get() again, so nothing is cached in this injector between injections.
     */
    @Override
    public final void inject(final Object instance) {
        switch(this.index) {
            // The session value lands in a field named configuration here; other screens receive
            // the same sessionProvider value under the names session or sessionConfig.
            case 0:
                ((NEVerificationCardScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationCardScannerScreen)instance).configuration = this.component.sessionProvider.get();
                ((NEVerificationCardScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Same three fields as case 0, with the session stored in a field named session
            // instead.
            case 1:
                ((NEVerificationHouseholdScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationHouseholdScannerScreen)instance).session = this.component.sessionProvider.get();
                ((NEVerificationHouseholdScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Index 2 works only with the activity-only constructor; built through the other
            // constructor it falls to that constructor's default, and this screen would get a
            // factory around neVerificationCardScannerViewModel.
            case 2:
                ((NEVerificationNoHouseholdScreen)instance).androidInjector = this.component.androidInjector();
                ((NEVerificationNoHouseholdScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // The only case that reads utilsProvider. The activity-only constructor builds its
            // view model's helper from the same utilsProvider.
            case 3:
                ((PEDravoDorScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDravoDorScreen)instance).documentHelper = this.component.utilsProvider.get();
                ((PEDravoDorScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // This case reads interactor without checking which constructor set it; the matching
            // peCardVerificationViewModel reference comes only from the activity-only constructor.
            case 4:
                ((PECardVerificationScreen)instance).androidInjector = this.component.androidInjector();
                ((PECardVerificationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // The session is fetched from sessionProvider at each injection rather than once per
            // injector, so a later injection sees whatever that provider returns then.
            case 5:
                ((PEDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((PEDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 6:
                ((PEDuplicateIdSelectionScreen)instance).androidInjector = this.component.androidInjector();
                ((PEDuplicateIdSelectionScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 7:
                ((RWBankCardVerificationConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                ((RWBankCardVerificationConfirmationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Only androidInjector is set; the constructor stores null in interactor for this
            // index, and none of the cases 8, 11, 12, 17 and 24 reads interactor, so that null
            // never reaches Providers.of.
            case 8:
                ((RWBankCardVerificationNoIdentityScreen)instance).androidInjector = this.component.androidInjector();
                break;
            case 9:
                ((RWVerificationDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((RWVerificationDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((RWVerificationDocumentScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 10:
                ((ReturnSelectOfficeScreen)instance).androidInjector = this.component.androidInjector();
                ((ReturnSelectOfficeScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // As with 8, the null interactor stored for this index is left unread and the screen
            // gets no factory.
            case 11:
                ((ReturnedPageScreen)instance).androidInjector = this.component.androidInjector();
                break;
            case 12:
                ((SOSimCardVerificationConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                break;
            case 13:
                ((SOSimCardVerificationStartingScreen)instance).androidInjector = this.component.androidInjector();
                ((SOSimCardVerificationStartingScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // The interactor here is the OTPViewModel constructor reference, so the factory builds
            // that view model without any component method.
            case 14:
                ((SOVerificationSimCardRequestOTPScreen)instance).androidInjector = this.component.androidInjector();
                ((SOVerificationSimCardRequestOTPScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 15:
                ((SRFAcceptCardsScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFAcceptCardsScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                ((SRFAcceptCardsScannerScreen)instance).configuration = this.component.sessionProvider.get();
                break;
            // The widest case: besides the usual three fields it reaches through
            // component.appComponent for a Retrofit instance and calls create with the
            // DistributionApi interface, so each injection gets a newly created API proxy, plus an
            // auth session source from its own provider.
            case 16:
                ((AddCardsScreen)instance).androidInjector = this.component.androidInjector();
                ((AddCardsScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                ((AddCardsScreen)instance).configuration = this.component.sessionProvider.get();
                ((AddCardsScreen)instance).distributionApi = this.component.appComponent.retrofitProvider.get().create(app.network.api.DistributionApi.class);
                ((AddCardsScreen)instance).sessionReader = this.component.appComponent.authSessionSourceProvider.get();
                break;
            // A session but no factory, matching the null interactor this index receives in the
            // constructor.
            case 17:
                ((SRFDenyCardsScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFDenyCardsScreen)instance).session = this.component.sessionProvider.get();
                break;
            case 18:
                ((SRFHandedOverDetailsScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFHandedOverDetailsScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                ((SRFHandedOverDetailsScreen)instance).configuration = this.component.sessionProvider.get();
                break;
            // The session goes to sessionConfig here; the field name differs from screen to
            // screen, so a new case must use its own screen's field name rather than copying a
            // neighbouring case.
            case 19:
                ((SRFHandoverCardsScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFHandoverCardsScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                ((SRFHandoverCardsScannerScreen)instance).sessionConfig = this.component.sessionProvider.get();
                break;
            case 20:
                ((SRFReportCardScreen)instance).androidInjector = this.component.androidInjector();
                ((SRFReportCardScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 21:
                ((SSCardScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSCardScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                ((SSCardScannerScreen)instance).session = this.component.sessionProvider.get();
                break;
            // Index 22 is built only by the activity-only constructor, which stores
            // ssCardVerificationSuccessViewModel; the other constructor has no label for 22.
            case 22:
                ((SSCardVerificationSuccessScreen)instance).androidInjector = this.component.androidInjector();
                ((SSCardVerificationSuccessScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 23:
                ((SSDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((SSDocumentScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Only the android injector, since this index's interactor is null and the screen
            // takes no session.
            case 24:
                ((SSDuplicateIdSelectionScreen)instance).androidInjector = this.component.androidInjector();
                break;
            case 25:
                ((SSHouseholdScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((SSHouseholdScannerScreen)instance).session = this.component.sessionProvider.get();
                ((SSHouseholdScannerScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Like 22, index 26 is served only by the activity-only constructor, which stores
            // evriTraCardLastFourViewModel for it.
            case 26:
                ((EvriTraCardLastFourScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraCardLastFourScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            case 27:
                ((EvriTraConfirmationScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraConfirmationScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Last explicit label; the screen for index 29 is handled by default below rather than
            // by a case of its own.
            case 28:
                ((EvriTraDocumentScannerScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraDocumentScannerScreen)instance).session = this.component.sessionProvider.get();
                ((EvriTraDocumentScannerScreen)instance).vmFactory = new ViewModelFactory<>(Providers.of(this.interactor));
                break;
            // Index 29, and any index without a case, ends here. Only for 29 does the first
            // constructor build the view model this screen expects.
            default:
                ((EvriTraStartingScreen)instance).androidInjector = this.component.androidInjector();
                ((EvriTraStartingScreen)instance).viewModelFactory = new ViewModelFactory<>(Providers.of(this.interactor));
        }

    }

    /**
     * Constructor for indices whose interactor needs only activity-level dependencies: 2, 3, 4, 6,
     * 22 and 26. Any other index falls to default and gets index 2's view model.
     */
    public ScreenMembersInjector5(ActivityInjector activityInjector, int index) {
        this.index = index;
        // Only five labels plus default exist; default sits between cases 4 and 6, but a Java
        // switch matches on label values, so its position does not matter and 6, 22 and 26 are
        // still reached.
        switch(this.index) {
            case 3:
                this.component = activityInjector;
                this.interactor = activityInjector::peDravoDorViewModel;
                break;
            case 4:
                this.component = activityInjector;
                this.interactor = activityInjector::peCardVerificationViewModel;
                break;
            // Example: index 5 given to this constructor also ends here, and inject would then
            // cast to PEDocumentScannerScreen and wrap neNoHouseholdViewModel in its factory.
            default:
                this.component = activityInjector;
                this.interactor = activityInjector::neNoHouseholdViewModel;
                break;
            case 6:
                this.component = activityInjector;
                this.interactor = activityInjector::peDuplicateIdSelectionViewModel;
                break;
            case 22:
                this.component = activityInjector;
                this.interactor = activityInjector::ssCardVerificationSuccessViewModel;
                break;
            // The last label needs no break, since nothing follows it in the switch.
            case 26:
                this.component = activityInjector;
                this.interactor = activityInjector::evriTraCardLastFourViewModel;
        }

    }
}
