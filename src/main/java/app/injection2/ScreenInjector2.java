package app.injection2;

import cardverification.PriceInteractor;
import app.clicks.DependencyProvider;
import app.factory.SwitchingFactory;
import dagger.android.AndroidInjector;
import app.ui.confirmation.DependencyFactory;
import app.di2.ActivityModule;
import app.di2.SimpleSearchArgsFactory;
import pl.velvenix.data.countries.ne.ScreenViewModelFactory;
import pl.velvenix.domain.common.distribution.usecases.DistributionUseCaseProvider;
import pl.velvenix.domain.countries.cg.usecase.CardLimitRule;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory;
import pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2;
import pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory;
import pl.velvenix.domain.countries.mz.usecase.MzUseCaseProvider;
import pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsInteractorFactory;
import pl.velvenix.wfppit.main.mesh.MeshNetwork;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen;
import pl.velvenix.wfppit.ui.common.screens.home.DistributionViewModelFactory;
import pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors.BankCardsInteractorFactory;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.ScopecardsInteractorFactory;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.PersonalIdFactory;
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.confirmation.TDSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdbeneficiaryselection.TEHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.lorratra.TEGalroViaLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.interactors.GalroViaDistributeInteractorProvider;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.confirmation.TESimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.documentphotomatch.TEBankCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardverification.TEScopecardVerificationCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.documentphotomatch.TEScopecardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchFactory;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.noidentity.TESimCardVerificationNoIdentityScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;
import providers.Provider;
import providers.Provider2;
import providers.ProviderFactoryModule;
import providers.Providers;
import provisioning.ProviderFactory;
import scope.ScopeUtils;
import app.dispatch3.ServiceFactory;
import app.provider2.ProviderSwitch;
import gt.confirmation.ConfirmationViewModelFactory;
import simcardverification.SimCardVerificationConfirmationFactory;

/**
 * Injects screens with the activity's android injector, the session and a view model factory.
 * The switch index selects which screen type is injected and which interactor is built.
 */
public final class ScreenInjector2 implements AndroidInjector {

  /**
   * Picks both the screen type inject() expects and the interactor the constructor builds. It is
   * fixed at construction and never changes. Values 0 to 28 each have their own inject case, and
   * any other value, 29 included, reaches the default case.
   */
  public final int switchIndex;

  /**
   * Every inject case takes the screen's androidInjector from this component. Cases that set a
   * configuration or session also read it from this component's sessionProvider.
   */
  public final ActivityInjector component;

  /**
   * Built exactly once per injector, by the constructor branch that matches switchIndex. inject()
   * casts it to one concrete type per index. If the constructor built a different type, that cast
   * throws a ClassCastException when the screen is injected, not when the injector is created.
   */
  public final Provider2 interactor;

  /**
   * Builds the injector for the simple search screen. The index is always 0, whatever the caller
   * intends, so this constructor only pairs with inject case 0.
   */
  public ScreenInjector2(
      AppComponent appComponentParam,
      ActivityInjector componentParam,
      ScopeUtils createdByParam,
      SimpleSearchScreen passScreenParam) {
    this.switchIndex = 0;
    component = componentParam;
    // The factory is created from the given screen instance. The interactor built below is
    // therefore tied to that one screen, and this injector should not be reused for another
    // SimpleSearchScreen.
    ProviderFactoryModule screenProviderFactory = ProviderFactoryModule.create(passScreenParam);
    SimpleSearchArgsFactory interactorParam =
        new SimpleSearchArgsFactory(createdByParam, screenProviderFactory, 1);

    ServiceFactory apiParam = appComponentParam.serviceFactory;
    DependencyFactory locationParam = appComponentParam.dependencyFactory;
    ProviderFactory storageParam = appComponentParam.providerFactory;
    Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
    Provider<SessionConfig> sessionParam = componentParam.sessionProvider;

    // Inject case 0 casts the interactor to exactly this type. Changing the class built here means
    // changing that cast as well.
    interactor = new BankCardsInteractorFactory(interactorParam, apiParam, locationParam, storageParam, authSessionSourceParam, sessionParam);
  }

  /**
   * @param injectPassBy the screen to inject*/
  @Override
  public final void inject(Object injectPassBy) {
    // The argument is cast to the screen type for the current index. Passing any other screen
    // object throws a ClassCastException before any field is written. Each case returns right
    // after its assignments, so no case falls through into the next.
    switch (switchIndex) {
      case 0: {
        SimpleSearchScreen passBy = (SimpleSearchScreen) injectPassBy;

        // Asked from the component on every call rather than cached, so each injected screen gets
        // whatever the component returns at that moment.
        passBy.androidInjector = component.androidInjector();

        // The session is read when the screen is injected, not when this injector was built. A
        // session replaced in between is the one the screen receives.
        passBy.configuration = component.sessionProvider.get();
        // The same interactor instance backs every view model factory handed out by this injector,
        // so repeated inject calls share it.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((BankCardsInteractorFactory)interactor)));
        return;
      }

      case 1: {
        // The matching interactor comes from the two-argument-plus-index constructor's default
        // branch. That branch is the only one that builds a ScopecardsInteractorFactory.
        GarsaTixDistributionScannerScreen passBy = (GarsaTixDistributionScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((ScopecardsInteractorFactory)interactor)));
        passBy.configuration = component.sessionProvider.get();
        return;
      }
          case 2: {
            // The interactor for this index is built by the activity-only constructor's default
            // branch, which is the only place a SwitchingFactory is created.
            TDSimcardsCardVerificationScreen passBy = (TDSimcardsCardVerificationScreen) injectPassBy;

            passBy.androidInjector = component.androidInjector();

            passBy.viewModelFactory =
                new ViewModelFactory<>(Providers.of(((SwitchingFactory)interactor)));
            return;
          }
      case 3: {
        TDSimcardsConfirmationScreen passBy = (TDSimcardsConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Pairs with the app-level constructor's case 3, which builds a ProviderFactory from the
        // auth session source alone.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((ProviderFactory)interactor)));
        return;
      }
      case 4: {
        TDSimcardsDuplicateIdSelectionScreen passBy =
            (TDSimcardsDuplicateIdSelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Case 4 of the app-level constructor builds the UseCaseFactory2 this cast expects.
        // Indices 16 and 17 also build that type, but from different dependencies.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((UseCaseFactory2)interactor)));
        return;
      }
      case 5: {
        TELorraTraScreen passBy = (TELorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Only the activity-only constructor has a case 5. Building this index through the
        // app-level constructor would fall into its default branch and produce a
        // ScopecardsInteractorFactory instead.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((DependencyProvider)interactor)));
        return;
      }


      case 6: {
        TEBankCardVerificationCardLastFourScreen passBy =
            (TEBankCardVerificationCardLastFourScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Index 6 is built by the activity-only constructor. Index 15 also casts to
        // CoUseCaseFactory, but is built by the app-level constructor.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory)(interactor)));
        return;
      }
      case 7: {
        TEBankCardVerificationDocumentPhotoMatchScreen passBy =
            (TEBankCardVerificationDocumentPhotoMatchScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.data.countries.so.SoSwitchingProvider)(interactor)));
        return;
      }
      case 8: {
        TEBankCardVerificationStartingScreen passBy =
            (TEBankCardVerificationStartingScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory)(interactor)));
        return;
      }
      case 9: {
        TECardScannerScreen passBy = (TECardScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        // Index 9 gets the interactor, and also the session as its configuration. The two
        // assignments are independent of each other.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((TemplateUseCaseProvider)interactor)));
        passBy.configuration = component.sessionProvider.get();
        return;
      }
      case 10: {
        TECardVerificationSuccessScreen passBy = (TECardVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider)(interactor)));
        return;
      }
      case 11: {
        SynoNorScreen passBy = (SynoNorScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((app.ui.confirmation.DependencyFactory)(interactor)));
        return;
      }
      case 12: {
        TEHouseholdBeneficiarySelectionScreen passBy =
            (TEHouseholdBeneficiarySelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider) (interactor)));
        return;
      }

      case 13: {
        TEGalroViaLorraTraScreen passBy =
            (TEGalroViaLorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((addeditcards
                                                  .PriceInteractor) (interactor)));
        return;
      }
      case 14: {
        TEGalroViaDocumentScannerScreen passBy =
            (TEGalroViaDocumentScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        // Besides the view model factory, this screen receives the session as configuration, read
        // at inject time.
        passBy.configuration = component.sessionProvider.get();
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers
                                     .of((pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory) (interactor)));
        return;
      }
      case 15: {
        TESimcardsDuplicateIdSelectionScreen passBy =
            (TESimcardsDuplicateIdSelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.domain.countries.co.usecase.CoUseCaseFactory)(interactor)));
        return;
      }
      case 16: {
        TEGalroViaScannerScreen passBy =
            (TEGalroViaScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers
                                     .of((pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2) (interactor)));
        // This screen stores the session in a field named session rather than configuration.
        passBy.session = component.sessionProvider.get();
        return;
      }
      case 17: {
        TEGalroViaVerificationMethodScreen passBy =
            (TEGalroViaVerificationMethodScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.domain.countries.cm.usecase.UseCaseFactory2)(interactor)));
        return;
      }
      case 18: {
        TEGalroViaVerificationSuccessScreen passBy =
            (TEGalroViaVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory)(interactor)));
        return;
      }
      case 19: {
        TEScopecardVerificationCardLastFourScreen passBy =
            (TEScopecardVerificationCardLastFourScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider)(interactor)));
        return;
      }
      case 20: {
        TEScopecardVerificationDocumentPhotoMatchScreen passBy =
            (TEScopecardVerificationDocumentPhotoMatchScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((ScreenViewModelFactory)(interactor))));
        return;
      }
      case 21: {
        TEScopecardVerificationStartingScreen passBy =
            (TEScopecardVerificationStartingScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.ui.countries.so.verification.simcards.startingscreen.ViewModelProviderFactory)(interactor)));
        return;
      }
      case 22: {
        TESimCardVerificationConfirmationScreen passBy =
            (TESimCardVerificationConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((SimCardVerificationConfirmationFactory) (interactor)));
        return;
      }
      case 23: {
        TESimCardVerificationNoIdentityScreen passBy =
            (TESimCardVerificationNoIdentityScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchFactory)(interactor)));
        return;
      }
      case 24: {
        TESimcardsLorraTraScreen passBy =
            (TESimcardsLorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((app.provider2.ProviderSwitch)(interactor)));
        return;
      }
      case 25: {
        TEGalroViaScannerScreen passBy =
            (TEGalroViaScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.viewModelFactory =
            new ViewModelFactory<>(
                Providers.of((pl.velvenix.domain.countries.template.usecase.TemplateUseCaseProvider)(interactor)));
        passBy.configuration = component.sessionProvider.get();
        return;
      }
      case 26: {
        TEGalroViaVerificationSuccessScreen passBy =
            (TEGalroViaVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of((pl.velvenix.wfppit.ui.countries.bf.verification.nodocument.InjectionProvider)(interactor)));
        return;
      }
      case 27: {
        TESimcardsConfirmationScreen passBy = (TESimcardsConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((ConfirmationViewModelFactory)(interactor))));
        return;
      }
      case 28: {
        TESimcardsHouseholdBeneficiarySelectionScreen passBy =
            (TESimcardsHouseholdBeneficiarySelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(((DataRepository)(interactor))));
        return;
      }
      // Handles index 29 and every index above 28. Its interactor is built by the app-level
      // constructor's case 29. Unlike the other screens, this one uses the field names
      // sessionManager and vmFactory.
      default: {
        TEVerificationCardScannerScreen passBy =
            (TEVerificationCardScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.sessionManager = component.sessionProvider.get();
        passBy.vmFactory =
            new ViewModelFactory<>(Providers.of(((BeneficiaryInteractorFactory)(interactor))));
        return;
      }
    }
  }

  /**
   * Builds the injector for indices whose interactors need application-level dependencies: 1, 3,
   * 4, 7, 8, 9, 11, 12, 14, 15, 16, 17, 20, 21, 22, 23, 25, 27, 28 and 29. Index 1 is served by
   * the default branch.
   */
  public ScreenInjector2(
      AppComponent appComponentParam,
      ActivityInjector componentParam,
      int switchInt) {
    this.switchIndex = switchInt;
    // Each branch assigns component and interactor once and then returns, so both final fields are
    // set exactly once on every path.
    switch(switchIndex) {
      // Reached by index 1 and by any index this constructor has no case for. Only inject case 1
      // casts to the ScopecardsInteractorFactory built here.
      default: {
        this.component = componentParam;

        BeneficiaryInteractorFactory beneficiaryTwo = appComponentParam.beneficiaryInteractorFactory;
        MultiProviderFactory screensTwo = appComponentParam.multiProviderFactory;
        DataRepository repositoryParam = appComponentParam.dataRepository;
        SwitchingProvider dependencyParam2 = appComponentParam.distributionSwitchingProvider;
        BeneficiaryInteractorFactory beneficiary2 = appComponentParam.distributionBeneficiaryInteractorFactory;

        MzUseCaseProvider mzUseCaseDistributionParam = componentParam.mzUseCaseProvider;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<FeedbackSounds> soundsParam = componentParam.feedbackSoundsProvider;

        ActivityModule moduleParam = componentParam.activityModule;
        Provider<SessionConfig> sessionParam = componentParam.sessionProvider;

        Provider<MeshNetwork> meshParam = appComponentParam.meshNetworkProvider;

        // This is the only interactor that mixes app-level providers (auth session, mesh network)
        // with activity-level ones (strings, sounds, activity module, session).
        interactor =
            new ScopecardsInteractorFactory(
                beneficiaryTwo, screensTwo, repositoryParam, dependencyParam2,
                beneficiary2, mzUseCaseDistributionParam, authSessionSourceParam, utilsStrings,
                soundsParam, moduleParam, sessionParam, meshParam, 1);

        return;
      }

      case 3: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        interactor =
            new ProviderFactory(authSessionSourceParam, 0);
        return;
      }


      case 4: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        interactor =
            new UseCaseFactory2(authSessionSourceParam, networkParam, 16);
        return;
      }

      case 7: {
        this.component = componentParam;
        DataRepository repositoryParam = appComponentParam.dataRepository;
        PsInteractorFactory psParam = componentParam.psInteractorFactory;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        interactor =
            new pl.velvenix.data.countries.so.SoSwitchingProvider(repositoryParam, psParam, utilsStrings, 27);
        return;
      }



      case 8: {
        this.component = componentParam;
        DataRepository repositoryParam = appComponentParam.dataRepository;

        interactor =
            new ViewModelProviderFactory(repositoryParam, 1);
        return;
      }


      case 9: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        DistributionUseCaseProvider commonUnitlsParam = appComponentParam.distributionUseCaseProvider;

        interactor =
            new TemplateUseCaseProvider(utilsStrings, commonUnitlsParam, 21);
        return;
      }


      case 11: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;


        interactor =
            new DependencyFactory(authSessionSourceParam, 3);
        return;
      }

      case 12: {
        this.component = componentParam;

        // Unlike index 9, the MzUseCaseProvider here is taken from the application component. The
        // default branch takes it from the activity component.
        MzUseCaseProvider mzUseCaseDistributionParam = appComponentParam.mzUseCaseProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;


        interactor =
            new TemplateUseCaseProvider(mzUseCaseDistributionParam, utilsStrings, 22);
        return;
      }



      // Index 29 has no case of its own in inject(). The BeneficiaryInteractorFactory built here
      // is consumed by inject's default branch.
      case 29: {
        this.component = componentParam;
        CardLimitRule cardLimitRuleParam = appComponentParam.cardLimitRule;

        interactor =
            new BeneficiaryInteractorFactory(cardLimitRuleParam, 27);
        return;
      }

      case 14: {
        this.component = componentParam;

        // Index 14 takes the document scanner use case factory. Indices 16 and 25 take the card
        // scanner one.
        UseCaseFactory useCaseFactoryParam = appComponentParam.documentScannerUseCaseFactory;
        TemplateUseCaseProvider templateUseCaseParam = componentParam.templateUseCaseProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        interactor =
            new MultiProviderFactory(
                useCaseFactoryParam, templateUseCaseParam, utilsStrings, networkParam,
                authSessionSourceParam, 5);
        return;
      }
      case 15: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        interactor =
            new CoUseCaseFactory(authSessionSourceParam, networkParam, 23);
        return;
      }
      case 16: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        UseCaseFactory useCaseFactoryB = appComponentParam.cardScannerUseCaseFactory;

        interactor =
            new UseCaseFactory2(utilsStrings, useCaseFactoryB, 17);
        return;
      }
      case 17: {
        this.component = componentParam;


        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        Provider<MeshNetwork> meshNetwork = appComponentParam.meshNetworkProvider;

        interactor =
            new UseCaseFactory2(utilsStrings, meshNetwork, 18);
        return;
      }
      case 25: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        UseCaseFactory useCaseFactoryB = appComponentParam.cardScannerUseCaseFactory;


        interactor =
            new TemplateUseCaseProvider(utilsStrings, useCaseFactoryB, 23);
        return;
      }

      case 20: {
        this.component = componentParam;
        DataRepository repositoryParam = appComponentParam.dataRepository;
        PsInteractorFactory psParam = componentParam.psInteractorFactory;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Inject case 20 casts to ScreenViewModelFactory, so index 20 must be constructed here.
        interactor =
            new ScreenViewModelFactory(repositoryParam, psParam, utilsStrings, 13);
        return;
      }
      case 21: {
        this.component = componentParam;
        DataRepository repositoryParam = appComponentParam.dataRepository;


        // Same interactor class as index 8, built from the same repository but with a different
        // trailing argument. Inject cases 8 and 21 both cast to ViewModelProviderFactory.
        interactor =
            new ViewModelProviderFactory(repositoryParam, 2);
        return;
      }
      case 22: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        interactor =
            new SimCardVerificationConfirmationFactory(authSessionSourceParam, utilsStrings, 4);
        return;
      }
      case 23: {
        this.component = componentParam;
        DataRepository repositoryParam = appComponentParam.dataRepository;

        PsInteractorFactory psParam = componentParam.psInteractorFactory;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        interactor =
            new DocumentPhotoMatchFactory(repositoryParam, psParam, utilsStrings, 1);
        return;
      }
      case 27: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;


        interactor =
            new ConfirmationViewModelFactory(authSessionSourceParam, 7);
        return;
      }
      case 28: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        // Inject case 28 casts the interactor to DataRepository, so this branch must keep building
        // that type.
        interactor =
            new DataRepository(authSessionSourceParam, utilsStrings, networkParam, 16);
        return;
      }
    }
  }

  /**
   * Builds the injector for indices whose interactors need only activity-level dependencies: 2, 5,
   * 6, 10, 13, 18, 19, 24 and 26. Index 2 is served by the default branch. No application
   * component is passed, so no branch here can reach app-level providers.
   */
  public ScreenInjector2(
      ActivityInjector componentParam,
      int switchInt) {
    this.switchIndex = switchInt;
    // As in the app-level constructor, every branch assigns both final fields and returns.
    switch(switchIndex) {
      case 6: {
        this.component = componentParam;
        PsInteractorFactory psParam = componentParam.psInteractorFactory;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        interactor =
            new CoUseCaseFactory(psParam, utilsStrings, 24);
        return;
      }

      case 24: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;


        interactor =
            new ProviderSwitch(utilsStrings, utilsParam, 2);
        return;
      }

      case 5: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;


        interactor =
            new DependencyProvider(utilsStrings, utilsParam, 1);
        return;
      }

      case 10: {
        this.component = componentParam;
        DistributionViewModelFactory presenterParam = componentParam.distributionViewModelFactory;


        interactor =
            new SwitchingProvider(presenterParam, 16);
        return;
      }

      case 13: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;

        interactor =
            new PriceInteractor(utilsStrings, utilsParam, 9);
        return;
      }

      case 18: {
        this.component = componentParam;

        GalroViaDistributeInteractorProvider cardsProvider =
            componentParam.galroViaInteractorProvider;

        // Index 18 also builds a BeneficiaryInteractorFactory, but from the activity's
        // not-personalized cards provider. Index 29 builds one from the application's card limit
        // rule instead.
        interactor =
            new BeneficiaryInteractorFactory(cardsProvider, 26);
        return;
      }
      case 19: {
        this.component = componentParam;

        PsInteractorFactory psParam = componentParam.psInteractorFactory;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Index 19 builds a TemplateUseCaseProvider from activity-level dependencies only. Indices
        // 9, 12 and 25 build the same type in the app-level constructor.
        interactor =
            new TemplateUseCaseProvider(psParam, utilsStrings, 24);
        return;
      }
      case 26: {
        this.component = componentParam;

        PersonalIdFactory idInteractorParam = componentParam.personalIdFactory;


        interactor =
            new InjectionProvider(idInteractorParam, 15);
        return;
      }
      // Reached by index 2 and by any index without a case above. Only inject case 2 casts to the
      // SwitchingFactory built here.
      default: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;

        interactor =
            new SwitchingFactory(utilsStrings, utilsParam, 7);
        return;
      }
    }
  }

}
