package app.injection2;

import gt.confirmation.ConfirmationViewModelFactory;
import app.dispatch3.ServiceFactory;
import app.documents.DocumentViewModelFactory;
import app.providers.Provider2;
import app.providers.Provider3;
import app.providers.Providers;
import app.simcards.ProviderFactory;
import app.usecase.UseCaseProvider;
import app.di2.UseCaseFactory;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.data.countries.so.SwitchingProvider;
import pl.velvenix.domain.countries.cg.usecase.CountryUseCaseProvider;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2;
import pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.CountryScreenProvider;
import pl.velvenix.wfppit.domain.interactors.box.GtScreenProvider;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiScreenProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItemsInteractor;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.DependencyProvider;
import pl.velvenix.wfppit.ui.countries.ng.distribution.DistributionPresenter;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.DestroyScannerProvider;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.CardsHeldScannerProvider;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;

/**
 * Injects one screen type, chosen by switchId, into a screen instance. The same id picks both the
 * provider built in a constructor and the branch used by inject, so both must agree on it.
 */
public final class ScreenInjector5 implements dagger.android.AndroidInjector {

  /**
   * Assigned in every constructor branch. A final field must be set on every path, so a new case
   * that skips it will not compile.
   */
  public final ActivityInjector component;

  /**
   * Ids 0, 2, 4, 8, 22, 23 and 27 belong to the one-argument constructor. Id 1 and the remaining
   * ids up to 29 belong to the constructor that also takes an AppComponent.
   */
  public final int switchId;

  /**
   * Built once per injector and shared by every inject call on it. Each call wraps it in a new
   * ViewModelFactory, but this instance is reused. inject casts it to a type that depends on
   * switchId.
   */
  public final Provider2 provider;

  /**
   * Covers only ids whose providers need nothing from AppComponent. Any other id falls through to
   * the default branch and gets a BeneficiaryInteractorFactory. inject then throws
   * ClassCastException unless that id also expects that type.
   */
  public ScreenInjector5(ActivityInjector activityInjector, int id) {
    this.switchId = id;

    switch (id) {
      case 2:
        {
          {
            // Every branch repeats this assignment because component is final and must be set
            // exactly once on each path.
            component = activityInjector;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
            // inject case 2 casts provider back to UseCaseFactory2, so the two must change
            // together.
            UseCaseFactory2 create = new UseCaseFactory2(stringResourcesProvider, documentHelperProvider, 25);
            provider = create;

          }
          break;
        }
      case 4:
        {
          {
            component = activityInjector;
            // inject case 4 expects a BeneficiaryInteractorFactory, which is the same type the
            // default branch builds. Here it is fed from verificationDependency with 20 instead.
            provider = new BeneficiaryInteractorFactory(activityInjector.verificationDependency, 20);

          }
          break;
        }
      case 8:
        {
          {
            component = activityInjector;
            ReturnItemsInteractor returnItemsInteractor = activityInjector.returnItemsInteractor;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Also a UseCaseFactory2, but built from the return-items interactor instead of the
            // document helper. inject case 8 casts to UseCaseFactory2.
            UseCaseFactory2 create = new UseCaseFactory2(returnItemsInteractor, stringResourcesProvider, 14);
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
            // expects DocumentViewModelFactory.
            DocumentViewModelFactory create = new DocumentViewModelFactory(stringResourcesProvider, documentHelperProvider, 9);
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
            // Takes the same inputs as cases 2 and 22. inject case 23 casts to CoUseCaseFactory.
            CoUseCaseFactory create = new CoUseCaseFactory(stringResourcesProvider, documentHelperProvider, 27);
            provider = create;

          }
          break;
        }
      case 27:
        {
          {
            component = activityInjector;
            // Uses the sy-specific return-items interactor. inject case 27 expects a
            // BeneficiaryInteractorFactory.
            provider = new BeneficiaryInteractorFactory(activityInjector.syReturnItemsInteractor, 23);

          }
          break;
        }

      // This branch serves id 0, whose inject case casts to BeneficiaryInteractorFactory. It also
      // catches every id not listed above.
      default:
        {
          {
            component = activityInjector;
            provider = new BeneficiaryInteractorFactory(activityInjector.dorleTraInteractor, 19);

          }
          break;
        }
    }
  }

  /**
   * Fills the screen's fields for this injector's switchId. A null instance gets through the cast
   * and then fails with NullPointerException on the first field write. An instance of another
   * screen class fails with ClassCastException.
   */
  @java.lang.Override
  public final void inject(final java.lang.Object instance) {
    // Each case casts instance to one screen class and provider to one provider type. Both casts
    // rely on this injector having been built with the matching constructor and id.
    switch (switchId) {
      case 0:
        {
          {
            pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen screen = (pl.velvenix.wfppit.ui.countries.ne.verification.nocard.NEVerificationNoCardScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Relies on the one-argument constructor's default branch, which is the only place id
            // 0 gets a BeneficiaryInteractorFactory.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)provider));
          }
          break;
        }
      case 1:
        {
          {
            pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2 screen = (pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeScreen2) instance;
            screen.androidInjector = component.androidInjector();
            // Only the AppComponent constructor's default branch builds a DistributionPresenter.
            // Id 1 must therefore come from that constructor.
            screen.distributeSharedVmFactory = new ViewModelFactory<>(Providers.of((DistributionPresenter)provider));
            // get() is called once here. The screen keeps whatever SessionConfig it returned at
            // injection, and this class never refreshes it.
            screen.configuration = component.sessionProvider.get();
            // This field is named documentHelper but is filled from documentReaderProvider. The
            // two names refer to the same slot here.
            screen.documentHelper = component.documentReaderProvider.get();
          }
          break;
        }
      case 2:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseFactory2)provider));
          }
          break;
        }
      case 3:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner.PECardScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Same provider type as case 7, but case 3 is built from the pe card-scanner rule and
            // case 7 from the data repository.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((TemplateUseCaseProvider)provider));
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 4:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverificationsuccess.PECardVerificationSuccessScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)provider));
          }
          break;
        }
      case 5:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((ServiceFactory)provider));
          }
          break;
        }
      case 6:
        {
          {
            pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((CountryScreenProvider)provider));
          }
          break;
        }
      case 7:
        {
          {
            pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen screen = (pl.velvenix.wfppit.ui.countries.ps.PSChooseSubFlowScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((TemplateUseCaseProvider)provider));
          }
          break;
        }
      case 8:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification.RWBankCardVerificationCardLastFourScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseFactory2)provider));
          }
          break;
        }
      case 9:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.documentphotomatch.RWBankCardVerificationDocumentPhotoMatchScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((SwitchingProvider)provider));
          }
          break;
        }
      case 10:
        {
          {
            pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen screen = (pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.startingscreen.RWBankCardVerificationStartingScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((InjectionProvider)provider));
          }
          break;
        }
      case 11:
        {
          {
            pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog screen = (pl.velvenix.wfppit.ui.common.screens.permissions.location.RequestLocationPermissionsDialog) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((ProviderFactory)provider));
          }
          break;
        }
      case 12:
        {
          {
            pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen screen = (pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner.ReturnCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((DependencyProvider)provider));
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 13:
        {
          {
            pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen screen = (pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // This screen uses the field names configuration and vmFactory rather than
            // sessionConfig and viewModelFactory.
            screen.configuration = component.sessionProvider.get();
            screen.vmFactory = new ViewModelFactory<>(Providers.of((ScreenViewModelFactory)provider));
          }
          break;
        }
      case 14:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.noidentity.SOSimCardVerificationNoIdentityScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseFactory)provider));
          }
          break;
        }
      case 15:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.sessionConfig = component.sessionProvider.get();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)provider));
          }
          break;
        }
      case 16:
        {
          {
            pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen screen = (pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((CountryScreenProvider)provider));
          }
          break;
        }
      case 17:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((CardsHeldScannerProvider)provider));
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 18:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((UseCaseProvider)provider));
          }
          break;
        }
      case 19:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.destroyscanner.SRFDestroyCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Cases 19 and 20 both cast to DestroyScannerProvider. They differ in the screen
            // class, its field names and the trailing int passed when the provider was built.
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((DestroyScannerProvider)provider));
            screen.sessionConfig = component.sessionProvider.get();
          }
          break;
        }
      case 20:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner.SRFHandedOverCardsScannerScreen) instance;
            screen.androidInjector = component.androidInjector();
            // Shares the provider type of case 19 but writes to vmFactory and configuration.
            screen.vmFactory = new ViewModelFactory<>(Providers.of((DestroyScannerProvider)provider));
            screen.configuration = component.sessionProvider.get();
          }
          break;
        }
      case 21:
        {
          {
            pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen screen = (pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SRFReportBoxScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.vmFactory = new ViewModelFactory<>(Providers.of((UseCaseProvider)provider));
          }
          break;
        }
      case 22:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((DocumentViewModelFactory)provider));
          }
          break;
        }
      case 23:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((CoUseCaseFactory)provider));
          }
          break;
        }
      case 24:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((ConfirmationViewModelFactory)provider));
          }
          break;
        }
      case 25:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.householdbeneficiaryselection.SSHouseholdBeneficiarySelectionScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((CountryUseCaseProvider)provider));
          }
          break;
        }
      case 26:
        {
          {
            pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen screen = (pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((MultiProviderFactory)provider));
          }
          break;
        }
      case 27:
        {
          {
            pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardvalidationresult.SYCardValidationResultScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((BeneficiaryInteractorFactory)provider));
          }
          break;
        }
      case 28:
        {
          {
            pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((SwitchingProvider)provider));
          }
          break;
        }

      default:
        {
          {
            // Reached for id 29 and any id above 28. It casts to DataRepository, which only case
            // 29 of the AppComponent constructor builds.
            pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen screen = (pl.velvenix.wfppit.ui.countries.sy.verification.noidentity.EvriTraNoIdentityScreen) instance;
            screen.androidInjector = component.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(Providers.of((DataRepository)provider));
          }
          break;
        }
    }
  }

  /**
   * Covers ids whose providers need AppComponent state. Unlisted ids, including id 1, get a
   * DistributionPresenter from the default branch.
   */
  public ScreenInjector5(AppComponent appComponent, ActivityInjector activityInjector, int id) {
    this.switchId = id;

    switch (id) {
      case 3:
        {
          {
            component = activityInjector;
            // inject case 3 casts to TemplateUseCaseProvider, as does case 7, which builds the
            // same class from other inputs.
            provider = new TemplateUseCaseProvider(appComponent.peCardScannerRule, activityInjector.stringResourcesProvider, 19);

          }
          break;
        }
      case 5:
        {
          {
            component = activityInjector;
            provider = new ServiceFactory(appComponent.authSessionSourceProvider, 1);

          }
          break;
        }
      case 6:
        {
          {
            component = activityInjector;
            // inject case 6 casts to CountryScreenProvider. Case 16 builds the same class from the
            // so OTP rule and use case.
            CountryScreenProvider create = new CountryScreenProvider(appComponent.peSearchRule, appComponent.peSearchUseCase, activityInjector.documentViewModelFactory, activityInjector.stringResourcesProvider, 4);
            provider = create;

          }
          break;
        }
      case 7:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            TemplateUseCaseProvider create = new TemplateUseCaseProvider(dataRepository, appComponent.authSessionSourceProvider, 20);
            provider = create;

          }
          break;
        }
      case 9:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            ReturnItemsInteractor returnItemsInteractor = activityInjector.returnItemsInteractor;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Case 28 builds the same class with syReturnItemsInteractor and 25. Keep the two
            // apart when editing.
            SwitchingProvider create = new SwitchingProvider(dataRepository, returnItemsInteractor, stringResourcesProvider, 23);
            provider = create;

          }
          break;
        }
      case 10:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            InjectionProvider create = new InjectionProvider(dataRepository, 11);
            provider = create;

          }
          break;
        }
      case 11:
        {
          {
            component = activityInjector;
            ProviderFactory create = new ProviderFactory(appComponent.authSessionSourceProvider, 1);
            provider = create;

          }
          break;
        }
      case 12:
        {
          {
            component = activityInjector;
            // Kept in a local so that GtScreenProvider and DependencyProvider both receive the
            // same provider object.
            Provider3<SessionConfig> sessionProvider = activityInjector.sessionProvider;
            GtScreenProvider gtScreenProvider = new GtScreenProvider(appComponent.paymentInstrumentsRepository, appComponent.returnProviderFactory, activityInjector.templateUseCase, sessionProvider, 0);
            // gtScreenProvider is created only to be passed in here. No other branch or field sees
            // it.
            DependencyProvider create = new DependencyProvider(gtScreenProvider, activityInjector.boxInteractor, sessionProvider, activityInjector.feedbackSoundsProvider, activityInjector.stringResourcesProvider, 2);
            provider = create;

          }
          break;
        }
      case 13:
        {
          {
            component = activityInjector;
            ScreenViewModelFactory create = new ScreenViewModelFactory(appComponent.useCaseProvider, activityInjector.sessionProvider, activityInjector.feedbackSoundsProvider, 15);
            provider = create;

          }
          break;
        }
      case 14:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // inject case 14 casts to UseCaseFactory, the class from app.di2. UseCaseFactory2 is a
            // different type.
            UseCaseFactory create = new UseCaseFactory(dataRepository, activityInjector.disbursementInteractor, stringResourcesProvider, 11);
            provider = create;

          }
          break;
        }
      case 15:
        {
          {
            component = activityInjector;
            // Same class as the default of the one-argument constructor, but fed from the so
            // household provider. inject case 15 casts to BeneficiaryInteractorFactory.
            provider = new BeneficiaryInteractorFactory(appComponent.soHouseholdUseCaseProvider, 21);

          }
          break;
        }
      case 16:
        {
          {
            component = activityInjector;
            CountryScreenProvider create = new CountryScreenProvider(appComponent.soOtpUseCaseProvider, appComponent.soOtpRule, activityInjector.disbursementInteractor, activityInjector.stringResourcesProvider, 5);
            provider = create;

          }
          break;
        }
      case 17:
        {
          {
            component = activityInjector;
            // Cases 17 to 20 each build their own BoxPiScreenProvider from the same five inputs.
            // No instance is shared between injectors.
            BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.boxRepositoryProvider, appComponent.boxProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.authSessionSourceProvider, 0);
            CardsHeldScannerProvider create = new CardsHeldScannerProvider(activityInjector.sessionProvider, boxPiScreenProvider, activityInjector.stringResourcesProvider, activityInjector.feedbackSoundsProvider, 1);
            provider = create;

          }
          break;
        }
      case 18:
        {
          {
            component = activityInjector;
            BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.boxRepositoryProvider, appComponent.boxProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.authSessionSourceProvider, 0);
            // The wrapped provider comes first here, as the second argument. Case 21 uses the same
            // UseCaseProvider class with 10 and a TemplateUseCaseProvider.
            UseCaseProvider create = new UseCaseProvider(9, boxPiScreenProvider);
            provider = create;

          }
          break;
        }
      case 19:
        {
          {
            component = activityInjector;
            BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.boxRepositoryProvider, appComponent.boxProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.authSessionSourceProvider, 0);
            // Differs from case 20 only in the trailing int, 0 here and 1 there.
            DestroyScannerProvider create = new DestroyScannerProvider(activityInjector.sessionProvider, boxPiScreenProvider, activityInjector.stringResourcesProvider, activityInjector.feedbackSoundsProvider, 0);
            provider = create;

          }
          break;
        }
      case 20:
        {
          {
            component = activityInjector;
            BoxPiScreenProvider boxPiScreenProvider = new BoxPiScreenProvider(appComponent.boxRepositoryProvider, appComponent.boxProviderFactory, activityInjector.templateUseCase, activityInjector.sessionProvider, appComponent.authSessionSourceProvider, 0);
            DestroyScannerProvider create = new DestroyScannerProvider(activityInjector.sessionProvider, boxPiScreenProvider, activityInjector.stringResourcesProvider, activityInjector.feedbackSoundsProvider, 1);
            provider = create;

          }
          break;
        }
      case 21:
        {
          {
            component = activityInjector;
            // Built only to be wrapped. inject case 21 casts to UseCaseProvider, not
            // TemplateUseCaseProvider.
            TemplateUseCaseProvider templateUseCaseProvider = new TemplateUseCaseProvider(appComponent.paymentInstrumentsRepository, appComponent.resultCallbackProvider, 5);
            UseCaseProvider create = new UseCaseProvider(10, templateUseCaseProvider);
            provider = create;

          }
          break;
        }
      case 24:
        {
          {
            component = activityInjector;
            ConfirmationViewModelFactory create = new ConfirmationViewModelFactory(appComponent.authSessionSourceProvider, 3);
            provider = create;

          }
          break;
        }
      case 25:
        {
          {
            component = activityInjector;
            CountryUseCaseProvider create = new CountryUseCaseProvider(appComponent.ssHouseholdUseCaseProvider, activityInjector.stringResourcesProvider, 26);
            provider = create;

          }
          break;
        }
      case 26:
        {
          {
            component = activityInjector;
            MultiProviderFactory create = new MultiProviderFactory(appComponent.ssSearchUseCaseProvider, appComponent.ssSearchHtUseCase, appComponent.ssHouseholdUseCaseProvider, activityInjector.searchTemplateUseCase, activityInjector.stringResourcesProvider, 4);
            provider = create;

          }
          break;
        }
      case 28:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            ReturnItemsInteractor returnItemsInteractor = activityInjector.syReturnItemsInteractor;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Mirrors case 9 except for the sy interactor and 25. inject case 28 casts to
            // SwitchingProvider.
            SwitchingProvider create = new SwitchingProvider(dataRepository, returnItemsInteractor, stringResourcesProvider, 25);
            provider = create;

          }
          break;
        }
      case 29:
        {
          {
            component = activityInjector;
            DataRepository dataRepository = appComponent.dataRepository;
            ReturnItemsInteractor returnItemsInteractor = activityInjector.syReturnItemsInteractor;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Takes the same inputs as case 28 but builds a DataRepository. The default branch of
            // inject expects exactly this type.
            DataRepository create = new DataRepository(dataRepository, returnItemsInteractor, stringResourcesProvider, 15);
            provider = create;

          }
          break;
        }

      // This branch serves id 1, the only inject case that casts to DistributionPresenter.
      default:
        {
          {
            component = activityInjector;
            Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
            Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
            // Pulls most of its inputs from activityInjector and only authSessionSourceProvider
            // from appComponent. Argument order must match DistributionPresenter's constructor.
            DistributionPresenter create = new DistributionPresenter(activityInjector.cmUseCaseFactory, activityInjector.cgUseCaseProvider, activityInjector.beneficiaryInteractorFactory, activityInjector.distributionDependency, activityInjector.mzUseCase, activityInjector.beneficiaryInteractor, activityInjector.configProvider, appComponent.authSessionSourceProvider, activityInjector.documentReaderProvider, activityInjector.sessionProvider, activityInjector.templateUseCase, activityInjector.distributionInteractor, activityInjector.htUseCase, feedbackSoundsProvider, stringResourcesProvider, 0);
            provider = create;

          }
          break;
        }
    }
  }
}
