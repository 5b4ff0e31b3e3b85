/*
 * Injects screen fields for one screen type per injector instance, picked by an integer id. A
 * constructor stores the id, the activity-level injector, and a view-model recipe that builds a
 * new view model each time it is called. inject later uses the same id to cast its argument to one
 * screen class and fill that screen's fields. There are two constructors. The one taking only an
 * ActivityInjector serves ids 0, 2, 8, 22, 23 and 27. The one also taking an AppComponent serves
 * id 1 and the remaining ids that have recipes. The id, the constructor chosen and the object
 * later passed to inject must all agree. Ids whose screens take no view model get a null recipe,
 * which inject never reads.
 */
package app.injection2;

import inject.Provider2;
import di.Provider3;
import di.Providers;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import app.clicks.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import app.network.sendandreceive.SendAndReceiveApi;
import pl.velvenix.domain.common.distribution.usecases.GetCardToReturnUseCase;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardViewModel;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SimCardVerifyOTPViewModel;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionViewModel;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold.SSCardMapper;
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultViewModel;
import pl.velvenix.wfppit.ui.countries.sy.verification.interactors.EvriTraInteractor;
import pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner.TEReturnScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.CardsHeldDetailsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.AddCardsScannerViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerViewModel;
import usecase.GetDistributionItemByUseCase;

/**
 * Each instance serves one screen class, fixed for its lifetime. Injecting several screen types
 * needs one instance per id.
 */
public final class ScreenInjector5 implements dagger.android.AndroidInjector {

  /**
   * Holds the activity-level injector. inject calls its androidInjector() and its sessionProvider
   * and documentHelperProvider on each call, so screens get whatever those return at injection
   * time.
   */
  public final ActivityInjector component;

  /**
   * Fixed at construction and never changed. inject switches on it again. Any id outside 0 to 28,
   * negatives included, reaches inject's default and is cast to EvriTraNoIdentityScreen.
   */
  public final int switchId;

  /**
   * Built once per injector and shared by every inject call on it. Each call wraps it in a new
   * ViewModelFactory, but this instance is reused. The view model it gives depends on
   * switchId.
   */
  public final Provider2 provider;

  /**
   * Covers only ids whose providers need nothing from AppComponent. Any other id falls through to
   * the default branch and gets NEVerificationNoCardScreen's view model. inject then throws
   * ClassCastException unless that id also expects that type.
   */
  public ScreenInjector5(ActivityInjector activityInjector, int id) {
    // inject later casts by this value, so an injector built with id 8 must only be given a
    // RWBankCardVerificationCardLastFourScreen.
    this.switchId = id;

    // Every branch assigns both final fields, component and provider, exactly once. Java's
    // definite-assignment rule makes a new branch that skips either one a compile error.
    switch (id) {
      case 2:
        {
          {
            component = activityInjector;
            // Read once into a local and captured by the lambda below. Each later build calls get
            // on this provider object rather than reading the field again.
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            // inject case 2 hands provider to PELorraTraScreen's factory, so the two must change
            // together.
            Provider2<?> create = () -> new pe.lorratra.PELorraTraViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(activityInjector.sessionProvider.get()), stringResourcesProvider.get());
            // Nothing is built yet. The lambda runs only when the factory asks for a view model,
            // so the session and string resources are read then, once per view model.
            provider = create;

          }
          break;
        }
      case 4:
        {
          {
            component = activityInjector;
            // inject case 4's PECardVerificationSuccessScreen is opened by nothing and has no view
            // model, so none is provided for it.
            provider = null;

          }
          break;
        }
      case 8:
        {
          {
            component = activityInjector;
            // Captured as in case 2. stringResourcesProvider.get() runs on each build, and its
            // result is passed to the activity injector's factory method.
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Rwanda's bank card check keeps and sends its result through the verification
            // repository. inject case 8 hands it to RWBankCardVerificationCardLastFourScreen.
            Provider2<?> create = () -> activityInjector.rwBankCardVerificationCardLastFourViewModel(stringResourcesProvider.get());
            provider = create;

          }
          break;
        }
      case 22:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            // Takes the same two providers as case 2 but builds a different class. inject case 22
            // expects SSLorraTraScreen.
            Provider2<?> create = () -> new app.renrodex.nav.SSLorraTraViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(activityInjector.sessionProvider.get()), stringResourcesProvider.get());
            provider = create;

          }
          break;
        }
      case 23:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            // Takes the same inputs as cases 2 and 22. inject case 23 expects SSCardVerificationScreen.
            Provider2<?> create = () -> new verification.SSCardVerificationViewModel(new pl.velvenix.wfppit.utils.DocumentHelper(activityInjector.sessionProvider.get()), stringResourcesProvider.get());
            provider = create;

          }
          break;
        }
      case 27:
        {
          {
            // This branch reaches AppComponent state through activityInjector.appComponent. Each
            // build creates a new EvriTraInteractor over the sy repository and the auth session
            // source current at that moment.
            component = activityInjector;
            // Uses the sy-specific verification repository. inject case 27 expects a
            // SYCardValidationResultScreen.
            provider = () -> new SYCardValidationResultViewModel(new EvriTraInteractor(activityInjector.syVerificationRepository(), activityInjector.appComponent.authSessionSourceProvider.get()));

          }
          break;
        }

      // This branch serves id 0, whose inject case casts to NEVerificationNoCardScreen. It also
      // catches every id not listed above.
      default:
        {
          {
            component = activityInjector;
            // neSendVerificationResultInteractor() is called on each build, so every
            // NEVerificationNoCardViewModel gets whatever interactor that method returns at that
            // time.
            provider = () -> new NEVerificationNoCardViewModel(activityInjector.neSendVerificationResultInteractor());

          }
          break;
        }
    }
  }

  /**
   * Casts instance to the screen class for switchId, then writes its injected fields, starting
   * with androidInjector in every case. A wrong type throws ClassCastException before any field is
   * set. A null instance passes the cast but throws NullPointerException on the first field write.
   * Each call builds a new ViewModelFactory around Providers.of(provider), so two screens injected
   * by one instance get separate factories over the same recipe.
   */
  @java.lang.Override
  public final void inject(final java.lang.Object instance) {
    // Every case except 3, 4, 9, 11, 14, 19 and the default reads provider. Those ids need a
    // constructor branch that left provider non-null.
    switch (switchId) {
      case 0:
        {
          {
            pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen screen = (pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen) instance;
            // component.androidInjector() is called anew on each injection rather than kept from
            // an earlier call.
            screen.androidInjector = component.androidInjector();
            // Relies on the one-argument constructor's default branch, which is the only place id
            // 0 gets a NEVerificationNoCardViewModel.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 1:
        {
          {
            pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2 screen = (pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2) instance;
            screen.androidInjector = component.androidInjector();
            // Only the AppComponent constructor's default branch builds the distribute view model.
            // Id 1 must therefore come from that constructor.
            screen.distributeSharedVmFactory = new ViewModelFactory<>(Providers.of(provider));
            // The screen keeps the object returned here. It is not read from sessionProvider again
            // by this injector.
            screen.configuration = component.sessionProvider.get();
            // This field is named documentHelper and is filled from documentHelperProvider. The
            // two names refer to the same slot here.
            screen.documentHelper = component.documentHelperProvider.get();
          }
          break;
        }
      case 2:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Pairs with the one-argument constructor's case 2. Built with the two-argument
            // constructor, id 2 falls to that constructor's default, and this factory would wrap
            // the distribute recipe instead.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 3:
        {
          {
            // Only androidInjector and sessionConfig are set. provider is not read, so the null
            // from two-argument case 3 is never dereferenced here.
            pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // It has no view model and nothing opens the screen: the constructor
            // provides none.
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 4:
        {
          {
            // Only androidInjector is set. The null stored by one-argument case 4 is not touched.
            pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen) instance;
            screen.androidInjector = component.androidInjector();
          }
          break;
        }
      case 5:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Uses two-argument case 5's recipe. Its PEConfirmationViewModel reads
            // authSessionSourceProvider on each build.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 6:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Each build calls activityInjector.peSearchByNameViewModel() through the method
            // reference stored by two-argument case 6.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 7:
        {
          {
            pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen screen = (pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Wraps two-argument case 7's recipe. That recipe calls
            // authSessionSourceProvider.get() twice per build: once for
            // DistributionSiteNameProvider and once for the view model itself.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 8:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Goes with one-argument case 8. The two-argument form has no case 8 and would supply
            // the distribute recipe.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 9:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen) instance;
            // No factory is set, so the null from two-argument case 9 stays unread.
            screen.androidInjector = component.androidInjector();
          }
          break;
        }
      case 10:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Each build of RWBankCardVerificationStartingScreenViewModel gets a new
            // DistributionSiteNameProvider over the current auth session source.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 11:
        {
          {
            pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog screen = (pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog) instance;
            // The permissions dialog gets only its androidInjector. Two-argument case 11 stores
            // null for it.
            screen.androidInjector = component.androidInjector();
          }
          break;
        }
      case 12:
        {
          {
            pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen screen = (pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Wraps two-argument case 12's TEReturnScannerViewModel recipe.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
            // sessionConfig comes from the same sessionProvider that the view model reads when it
            // is built. Each reads it at its own call.
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 13:
        {
          {
            pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen screen = (pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.configuration = component.sessionProvider.get();
            // Wraps two-argument case 13's ReturnScannerViewModel recipe. This screen names its
            // fields configuration and vmFactory, where case 12's screen uses sessionConfig and
            // viewModelFactory.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 14:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen) instance;
            // Only androidInjector is set. Two-argument case 14 leaves provider null.
            screen.androidInjector = component.androidInjector();
          }
          break;
        }
      case 15:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Household scanner factory. Each build calls soVerificationRepository() again.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 16:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Factory for SimCardVerifyOTPViewModel, whose only input is
            // activityInjector.soVerificationRepository().
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 17:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Each build creates a SendAndReceiveApi through appComponent.retrofitProvider and
            // wraps it with boxPiInteractor before constructing AddCardsScannerViewModel.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 18:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen) instance;
            screen.androidInjector = component.androidInjector();
            // CardsHeldDetailsViewModel takes the SendAndReceiveApi directly, without the
            // boxPiInteractor wrapping used in cases 17 and 20.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 19:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // It has no view model and nothing opens the screen: the constructor
            // provides none.
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 20:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Same inputs as case 17 but a different view model class. This screen's field is
            // named vmFactory.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
            screen.configuration = component.sessionProvider.get();
          }
          break;
        }
      case 21:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Each build calls activityInjector.reportViewModel() through the method reference
            // stored by two-argument case 21.
            screen.vmFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 22:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Matches one-argument case 22 only. The two-argument form lists no case 22 and would
            // hand over the distribute recipe.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 23:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen) instance;
            screen.androidInjector = component.androidInjector();
            // One-argument case 23 builds SSCardVerificationViewModel from the same inputs as case
            // 2's view model.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 24:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Uses two-argument case 24's recipe, which builds a new SSUserRepository for each
            // view model.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 25:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Cases 25 and 26 build different view models from the same inputs: southSudan() and
            // an SSCardMapper over boxTabDao.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 26:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 27:
        {
          {
            pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Needs the one-argument constructor. The two-argument form lists no case 27, so its
            // default would supply the distribute recipe.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }
      case 28:
        {
          {
            pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Two-argument case 28 passes activityInjector.activity into
            // EvriTraDocumentPhotoMatchViewModel, along with a new EvriTraInteractor for each
            // build.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of(provider));
          }
          break;
        }

      default:
        {
          {
            // Reached for id 29 and above (it has no view model), with the null provider that case
            // 29 of the AppComponent constructor builds.
            pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen) instance;
            screen.androidInjector = component.androidInjector();
          }
          break;
        }
    }
  }

  /**
   * Covers ids whose providers need AppComponent state. Unlisted ids, including id 1, get a
   * distribute view model provider from the default branch.
   */
  public ScreenInjector5(AppComponent appComponent, ActivityInjector activityInjector, int id) {
    // Same role as in the first constructor. The caller must choose this constructor for id 1 and
    // for every id listed below.
    this.switchId = id;

    // Lambdas in this switch capture appComponent, so its providers are read when a view model is
    // built, not when the injector is constructed.
    switch (id) {
      case 3:
        {
          {
            component = activityInjector;
            // inject case 3's PECardScannerScreen is opened by nothing and has no view
            // model, so none is provided for it.
            provider = null;

          }
          break;
        }
      case 5:
        {
          {
            component = activityInjector;
            // The auth session source is read at build time. If it changes between construction
            // and the factory's call, the view model gets the newer one.
            provider = () -> new app.pe.confirmation.PEConfirmationViewModel(appComponent.authSessionSourceProvider.get());

          }
          break;
        }
      case 6:
        {
          {
            component = activityInjector;
            // inject case 6 hands it to PESearchByNameScreen: the search over the pit-2
            // database's beneficiaries.
            Provider2<?> create = activityInjector::peSearchByNameViewModel;
            provider = create;

          }
          break;
        }
      case 7:
        {
          {
            component = activityInjector;
            // If authSessionSourceProvider returns a new object per get, the name provider and the
            // view model receive different instances.
            Provider2<?> create = () -> new pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreenViewModel(new DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()), appComponent.authSessionSourceProvider.get());
            provider = create;

          }
          break;
        }
      case 9:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // inject case 9's RWBankCardVerificationDocumentPhotoMatchScreen is opened by nothing
            // and has no view model, so none is provided for it.
            Provider2<?> create = null;
            provider = create;

          }
          break;
        }
      case 10:
        {
          {
            component = activityInjector;
            Provider2<?> create = () -> new RWBankCardVerificationStartingScreenViewModel(new DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()));
            provider = create;

          }
          break;
        }
      case 11:
        {
          {
            component = activityInjector;
            // The dialog that inject case 11 handles takes no view model factory, so no recipe is
            // needed.
            Provider2<?> create = null;
            provider = create;

          }
          break;
        }
      case 12:
        {
          {
            component = activityInjector;
            // Kept in a local so that every view model built below reads the
            // same provider object.
            Provider3<SessionConfig> sessionProvider = activityInjector.sessionProvider;
            // The view model is created only in the provider below. No other branch or field sees
            // it.
            Provider2<?> create = () -> {
              // One mapper per build, passed to both GetCardToReturnUseCase and
              // TEReturnScannerViewModel so the two share it. A second build creates its own
              // mapper.
              mapping.DistributionItemMapper mapper = new mapping.DistributionItemMapper();
              return new TEReturnScannerViewModel(new GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), mapper), mapper, sessionProvider.get(), activityInjector.feedbackSoundsProvider.get());
            };
            provider = create;

          }
          break;
        }
      case 13:
        {
          {
            component = activityInjector;
            // Two mappers are built here, of classes from different packages:
            // mapping.DistributionItemMapper for the use case and mappers.DistributionItemMapper
            // for the view model. They are separate objects.
            Provider2<?> create = () -> new ReturnScannerViewModel(new GetCardToReturnUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao(), new mapping.DistributionItemMapper()), new mappers.DistributionItemMapper(), activityInjector.sessionProvider.get(), activityInjector.feedbackSoundsProvider.get());
            provider = create;

          }
          break;
        }
      case 14:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // inject case 14's SOSimCardVerificationNoIdentityScreen is opened by nothing and has
            // no view model, so none is provided for it.
            Provider2<?> create = null;
            provider = create;

          }
          break;
        }
      case 15:
        {
          {
            component = activityInjector;
            // Somalia's household scanner, over the so verification repository, as case 16.
            // inject case 15 hands it to SOVerificationHouseholdScannerScreen.
            provider = () -> new SOVerificationHouseholdScannerViewModel(activityInjector.soVerificationRepository(), activityInjector.stringResourcesProvider.get());

          }
          break;
        }
      case 16:
        {
          {
            component = activityInjector;
            // Makes the same repository call as case 15, anew on each build.
            Provider2<?> create = () -> new SimCardVerifyOTPViewModel(activityInjector.soVerificationRepository());
            provider = create;

          }
          break;
        }
      case 17:
        {
          {
            component = activityInjector;
            // Cases 17, 18 and 20 each build their own view model over the send-and-receive API.
            // No instance is shared between injectors.
            Provider2<?> create = () -> new AddCardsScannerViewModel(activityInjector.sessionProvider.get(), activityInjector.boxPiInteractor(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class)), activityInjector.stringResourcesProvider.get(), activityInjector.feedbackSoundsProvider.get());
            provider = create;

          }
          break;
        }
      case 18:
        {
          {
            component = activityInjector;
            // The held box's details, read from the server. Case 21's report reads the same
            // custody through the payment instruments' API.
            Provider2<?> create = () -> new CardsHeldDetailsViewModel(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class), appComponent.authSessionSourceProvider.get(), activityInjector.sessionProvider.get());
            provider = create;

          }
          break;
        }
      case 19:
        {
          {
            component = activityInjector;
            // inject case 19's SRFDestroyCardsScannerScreen: it has no view model.
            Provider2<?> create = null;
            provider = create;

          }
          break;
        }
      case 20:
        {
          {
            component = activityInjector;
            Provider2<?> create = () -> new SRFHandedOverCardsScannerViewModel(activityInjector.sessionProvider.get(), activityInjector.boxPiInteractor(appComponent.retrofitProvider.get().create(SendAndReceiveApi.class)), activityInjector.stringResourcesProvider.get(), activityInjector.feedbackSoundsProvider.get());
            provider = create;

          }
          break;
        }
      case 21:
        {
          {
            component = activityInjector;
            // The report of a held box. inject case 21 hands it to SRFReportBoxScreen, as
            // ActivityInjector hands the same view model to the card report.
            Provider2<?> create = activityInjector::reportViewModel;
            provider = create;

          }
          break;
        }
      case 24:
        {
          {
            component = activityInjector;
            // Inject case 24 gives this to SSConfirmationScreen. Unlike case 5's
            // PEConfirmationViewModel, it reads session storage rather than the auth session
            // source.
            Provider2<?> create = () -> new ssconfirmation.SSConfirmationViewModel(new ssconfirmation.SSUserRepository(appComponent.sessionStorageProvider.get()));
            provider = create;

          }
          break;
        }
      case 25:
        {
          {
            component = activityInjector;
            // Each build creates a new GetDistributionItemByUseCase over boxTabDao and wraps it in
            // SSCardMapper. Case 26 does the same for the search view model.
            Provider2<?> create = () -> new SSHouseholdBeneficiarySelectionViewModel(activityInjector.southSudan(), new SSCardMapper(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())));
            provider = create;

          }
          break;
        }
      case 26:
        {
          {
            component = activityInjector;
            Provider2<?> create = () -> new SSSearchByNameViewModel(activityInjector.southSudan(), new SSCardMapper(new GetDistributionItemByUseCase(appComponent.pit2DatabaseProvider.get().boxTabDao())));
            provider = create;

          }
          break;
        }
      case 28:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Syria's document photo match, over the sy verification repository. inject case 28
            // hands it to EvriTraDocumentPhotoMatchScreen.
            Provider2<?> create = () -> new EvriTraDocumentPhotoMatchViewModel(new DistributionSiteNameProvider(appComponent.authSessionSourceProvider.get()), activityInjector.activity, new EvriTraInteractor(activityInjector.syVerificationRepository(), appComponent.authSessionSourceProvider.get()));
            provider = create;

          }
          break;
        }
      case 29:
        {
          {
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // EvriTraNoIdentityScreen, which the default branch of inject names, is opened by
            // nothing and has no view model, so none is provided for it.
            Provider2<?> create = null;
            provider = create;

          }
          break;
        }

      // This branch serves id 1, the only inject case that takes the distribute view model.
      default:
        {
          {
            component = activityInjector;
            Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Pulls its view model from activityInjector: the distribute flow's, over the
            // activity's databases and session.
            Provider2<?> create = activityInjector.distributeSharedScannerVmProvider::get;
            // The method reference evaluates distributeSharedScannerVmProvider now. provider keeps
            // that provider object even if the field is later assigned another, and each get
            // delegates to it.
            provider = create;

          }
          break;
        }
    }
  }
}
