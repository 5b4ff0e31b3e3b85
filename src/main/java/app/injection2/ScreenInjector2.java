/*
 * Wires Android screens to their dependencies. Each instance is bound to one integer index, and
 * that index picks both the view model a constructor prepares and the screen type inject() fills
 * in. A constructor stores the activity component and a zero-argument Provider2 lambda that builds
 * the view model from application- and activity-level providers when it is invoked. inject() then
 * casts the passed screen and gives it the component's Android injector, in some cases the current
 * session, and a ViewModelFactory over that lambda. The same number names different view models in
 * the two index-taking constructors, so the index and the constructor must be chosen together.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.mesh.MeshApi;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.confirmation.TDSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.TEGalroViaVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.confirmation.TEGalroViaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen;
import app.clicks.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringResources;
import javax.inject.Provider;
import inject.Provider2;
import di.Providers;

import app.network.api.DistributionApi;
import app.te.service.TeVerificationApi;
import confirmation.TENotPersonalizedCardsConfirmationViewModel;
import confirmation.TESimCardVerificationConfirmationViewModel;
import pl.velvenix.data.countries.template.TemplateRepository;
import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase;
import pl.velvenix.domain.countries.template.usecase.CanReceiveCardUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.GetBeneficiariesUseCase;
import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl;
import pl.velvenix.domain.countries.template.usecase.GetHouseholdDistributionAvailability;
import pl.velvenix.domain.countries.template.usecase.TEVerificationUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.ui.common.screens.chooselocation.simplesearch.SimpleSearchViewModel;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixTeldaTixViewModel;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionViewModel;
import app.simcards.TDSimcardsConfirmationViewModel;
import verification.CardVerificationViewModel;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TESolteTiaCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection.TESimcardsHouseholdBeneficiarySelectionViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.BankCardVerificationViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.startingscreen.TEBankCardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.CardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.TEScopecardVerificationStartingScreenViewModel;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.DocumentPhotoMatchViewModel;

/**
 * Injects screens with the activity's android injector, the session and a view model factory.
 * The switch index selects which screen type is injected and which interactor is built.
 */
public final class ScreenInjector2 implements AndroidInjector {

  /**
   * Set once by a constructor and read by inject(). Values 0 to 28 match inject's case labels; any
   * other value, such as 29, reaches its default branch, which treats the screen as
   * TEVerificationCardScannerScreen.
   */
  public final int switchIndex;

  /**
   * Kept for inject(), which asks it for an Android injector on every call and, in some cases, for
   * the session. Every constructor branch assigns it because the field is final.
   */
  public final ActivityInjector component;

  /**
   * Built exactly once per injector, by the constructor branch that matches switchIndex. inject()
   * hands it to the screen's view model factory. If the constructor built another screen's view model,
   * the screen's cast throws a ClassCastException when it reads its view model, not when the injector is created.
   */
  public final Provider2 interactor;

  /**
   * Prepares the simple location search view model. Its locations use case reaches the
   * distribution API through a service created from the application's Retrofit instance.
   */
  public ScreenInjector2(
      AppComponent appComponentParam,
      ActivityInjector componentParam,
      SimpleSearchScreen passScreenParam) {
    // Hard-wired, so inject() takes its simple search branch for every injector built by this
    // constructor.
    this.switchIndex = 0;
    component = componentParam;
    // The provider is captured rather than its value, so the auth session source is fetched each
    // time the lambda runs, not once here.
    Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
    Provider<SessionConfig> sessionParam = componentParam.sessionProvider;

    // Inject case 0 hands the interactor to the screen, which casts its view model to exactly this
    // type. Changing the class built here means
    // changing that cast as well.
    interactor = () -> new SimpleSearchViewModel(new GetLocationsUseCase(
        appComponentParam.retrofitProvider.get().create(DistributionApi.class), authSessionSourceParam.get()));
  }

  /**
   * @param injectPassBy the screen to inject*/
  @Override
  public final void inject(Object injectPassBy) {
    // Each case casts the argument to one screen type and returns, so nothing falls through. A
    // screen of another type throws ClassCastException at the cast. A null argument gets past the
    // cast but throws NullPointerException at the first field write.
    switch (switchIndex) {
      case 0: {
        SimpleSearchScreen passBy = (SimpleSearchScreen) injectPassBy;

        // Requested from the component on every inject call, so each screen gets whatever the
        // component returns at that moment.
        passBy.androidInjector = component.androidInjector();

        // Read at injection time, so the screen holds the session current when it is injected
        // rather than when this injector was built.
        passBy.configuration = component.sessionProvider.get();
        // The factory only wraps the lambda. The view model's constructor and its providers' get()
        // calls run only when the lambda is invoked.
        passBy.vmFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }

      case 1: {
        // The matching interactor comes from the two-argument-plus-index constructor's default
        // branch. That branch is the only one that builds Chad's food distribution view model.
        GarsaTixDistributionScannerScreen passBy = (GarsaTixDistributionScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.vmFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        // Only cases 0, 1 and 9 fill a field named configuration. Cases 14, 16 and 25 use session,
        // and the default branch uses sessionManager.
        passBy.configuration = component.sessionProvider.get();
        return;
      }
          case 2: {
            // The interactor for this index is built by the activity-only constructor's default
            // branch, which is the only place Chad's card check view model is created.
            TDSimcardsCardVerificationScreen passBy = (TDSimcardsCardVerificationScreen) injectPassBy;

            passBy.androidInjector = component.androidInjector();

            // No session is passed here. This screen receives only its injector and the factory.
            passBy.viewModelFactory =
                new ViewModelFactory<>(Providers.of(interactor));
            return;
          }
      case 3: {
        // Paired with the app-level constructor's case 3. Built through the activity-only
        // constructor, index 3 would land in that constructor's default branch instead.
        TDSimcardsConfirmationScreen passBy = (TDSimcardsConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Pairs with the app-level constructor's case 3, which builds the view model from the
        // auth session source alone.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Served by a no-argument constructor reference in the app-level constructor's case 4, so
      // the factory builds this view model with nothing injected into it.
      case 4: {
        TDSimcardsDuplicateIdSelectionScreen passBy =
            (TDSimcardsDuplicateIdSelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Case 4 of the app-level constructor builds the view model this screen expects.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 5: {
        TELorraTraScreen passBy = (TELorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Only the activity-only constructor has a case 5. Building this index through the
        // app-level constructor would fall into its default branch and produce a
        // view model of Chad's food distribution instead.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }


      case 6: {
        TEBankCardVerificationCardLastFourScreen passBy =
            (TEBankCardVerificationCardLastFourScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // Index 6 is built by the activity-only constructor. Index 19 builds the same view model
        // for the screen that stands for the scope card's card check.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Paired with the app-level constructor's case 7, which builds DocumentPhotoMatchViewModel.
      // Inject case 20 serves the same screen class with the same view model type.
      case 7: {
        // The build has no bank card photo match: the verifications' photo match is the SIM card one.
        TESimCardVerificationDocumentPhotoMatchScreen passBy =
            (TESimCardVerificationDocumentPhotoMatchScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // The app-level constructor's case 8 builds this screen's view model over a distribution
      // site name provider. That provider reads the auth session source when the lambda runs.
      case 8: {
        TEBankCardVerificationStartingScreen passBy =
            (TEBankCardVerificationStartingScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 9: {
        TECardScannerScreen passBy = (TECardScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        // As in case 1, the session is read at the moment of injection.
        passBy.configuration = component.sessionProvider.get();
        return;
      }
      // Only the activity-only constructor has a case 10. It defers to the component's
      // teCardVerificationSuccessViewModel method each time the lambda is invoked.
      case 10: {
        TECardVerificationSuccessScreen passBy = (TECardVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // The app-level constructor's case 11 builds app.synonor.SynoNorViewModel from the auth
      // session source alone.
      case 11: {
        SynoNorScreen passBy = (SynoNorScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 12: {
        // The scope card flow's choice among a household's members is this screen.
        TEDuplicateIdSelectionScreen passBy =
            (TEDuplicateIdSelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // The app-level constructor's case 12 calls teGetCardForDistribution() on the component
        // each time it builds this view model.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }

      case 13: {
        // TEGalroViaLorraTraScreen is a second copy left out: the ID form that runs is the SIM card one.
        TESimcardsLorraTraScreen passBy =
            (TESimcardsLorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // The activity-only constructor's case 13 builds simcards.TESimcardsAddEditIdViewModel, as
        // its case 24 does. Inject case 24 hands that view model to the same screen class.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // The app-level constructor's case 14 combines a beneficiaries use case with a mapper fed by
      // the component's utilities and strings. The screen also gets the session in a field named
      // session.
      case 14: {
        TEGalroViaDocumentScannerScreen passBy =
            (TEGalroViaDocumentScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.session = component.sessionProvider.get();
        passBy.vmFactory =
            new ViewModelFactory<>(Providers
                                     .of(interactor));
        return;
      }
      // The app-level constructor's case 15 supplies a no-argument constructor reference, so this
      // view model takes no injected dependencies.
      case 15: {
        TESimcardsDuplicateIdSelectionScreen passBy =
            (TESimcardsDuplicateIdSelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Cases 16 and 25 inject the same screen class. The app-level constructor builds the same
      // card scanner graph for both: a TeVerificationApi service and the box table DAO behind a
      // TemplateRepository.
      case 16: {
        TEGalroViaScannerScreen passBy =
            (TEGalroViaScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers
                                     .of(interactor));
        passBy.session = component.sessionProvider.get();
        return;
      }
      // The app-level constructor's case 17 passes strings and the mesh processor, both fetched
      // from their providers when the lambda runs.
      case 17: {
        TEGalroViaVerificationMethodScreen passBy =
            (TEGalroViaVerificationMethodScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Inject cases 18 and 26 are the same. Either index must come from the activity-only
      // constructor, because the app-level one has no case for them and would build the food
      // distribution view model in its default branch.
      case 18: {
        TEGalroViaVerificationSuccessScreen passBy =
            (TEGalroViaVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 19: {
        // The verifications' card last-four check is the bank card one.
        TEBankCardVerificationCardLastFourScreen passBy =
            (TEBankCardVerificationCardLastFourScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 20: {
        // The scope card verification shows the SIM card one's photo match.
        TESimCardVerificationDocumentPhotoMatchScreen passBy =
            (TESimCardVerificationDocumentPhotoMatchScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 21: {
        TEScopecardVerificationStartingScreen passBy =
            (TEScopecardVerificationStartingScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // No session is set here. The view model gets the site name through its own
        // DistributionSiteNameProvider instead.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // The app-level constructor's case 22 builds TESimCardVerificationConfirmationViewModel from
      // the auth session source alone.
      case 22: {
        TESimCardVerificationConfirmationScreen passBy =
            (TESimCardVerificationConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 23: {
        // The verifications' no-identity screen is the bank card one.
        TEBankCardVerificationNoIdentityScreen passBy =
            (TEBankCardVerificationNoIdentityScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // The app-level constructor's case 23 passes the same three dependencies as the photo
        // match view model: the site name provider, the send-verification-result interactor and
        // the strings.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 24: {
        TESimcardsLorraTraScreen passBy =
            (TESimcardsLorraTraScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Identical to case 16. Either index works for this screen, provided the app-level
      // constructor built the injector.
      case 25: {
        TEGalroViaScannerScreen passBy =
            (TEGalroViaScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.viewModelFactory =
            new ViewModelFactory<>(
                Providers.of(interactor));
        passBy.session = component.sessionProvider.get();
        return;
      }
      case 26: {
        TEGalroViaVerificationSuccessScreen passBy =
            (TEGalroViaVerificationSuccessScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();


        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      case 27: {
        // TESimcardsConfirmationScreen is a second copy left out: the confirmation that runs is this one.
        TEGalroViaConfirmationScreen passBy = (TEGalroViaConfirmationScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // The app-level constructor's case 27 builds the not-personalized cards confirmation view
        // model from the auth session source.
        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // The app-level constructor's case 28 builds the largest graph here. It combines household
      // availability over a CanReceiveCardUseCaseImpl with the auth session, strings and network
      // monitor.
      case 28: {
        TESimcardsHouseholdBeneficiarySelectionScreen passBy =
            (TESimcardsHouseholdBeneficiarySelectionScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        passBy.viewModelFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
      // Reached by any index outside 0 to 28, for example 29. The app-level constructor's case 29
      // builds the CardScannerViewModel this screen's factory serves.
      default: {
        TEVerificationCardScannerScreen passBy =
            (TEVerificationCardScannerScreen) injectPassBy;

        passBy.androidInjector = component.androidInjector();

        // This screen takes the session under the name sessionManager rather than configuration or
        // session.
        passBy.sessionManager = component.sessionProvider.get();
        passBy.vmFactory =
            new ViewModelFactory<>(Providers.of(interactor));
        return;
      }
    }
  }

  /**
   * Takes providers from both the application and activity components. Each case captures what its
   * view model needs, assigns both final fields and returns.
   */
  public ScreenInjector2(
      AppComponent appComponentParam,
      ActivityInjector componentParam,
      int switchInt) {
    // Stored before the switch reads it, so inject() later dispatches on the same number that
    // chose the view model here.
    this.switchIndex = switchInt;
    // Where default is written does not matter in a Java switch. Index 3 still jumps to case 3
    // below, while index 2 matches no label and runs the default branch.
    switch(switchIndex) {
      // Reached by index 1 and by any index this constructor has no case for. Only inject case 1
      // hands on Chad's food distribution view model built here.
      default: {
        // Repeated in every branch because the final field must be definitely assigned on each
        // path that returns from the constructor.
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<FeedbackSounds> soundsParam = componentParam.feedbackSoundsProvider;

        Provider<SessionConfig> sessionParam = componentParam.sessionProvider;

        // Captured as a provider, so the mesh API is fetched only when the view model is built.
        Provider<MeshApi> meshParam = appComponentParam.meshApiProvider;

        // The distribution's transactions and the mesh network they are shared over.
        interactor =
            () -> new GarsaTixTeldaTixViewModel(
                appComponentParam.pitDatabaseProvider.get().disbursementTransactionDao(), meshParam.get());

        return;
      }

      case 3: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        // The lambda closes over the provider, so each view model built through the factory reads
        // the auth session source afresh.
        interactor =
            () -> new TDSimcardsConfirmationViewModel(authSessionSourceParam.get());
        return;
      }


      case 4: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        // A constructor reference fits Provider2's zero-argument method, so each invocation builds
        // a new view model with no arguments.
        interactor =
            TDSimcardsDuplicateIdSelectionViewModel::new;
        return;
      }

      case 7: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Each invocation calls teSendVerificationResultInteractor() on the component and creates
        // a new site name provider.
        interactor =
            () -> new DocumentPhotoMatchViewModel(new DistributionSiteNameProvider(appComponentParam.authSessionSourceProvider.get()),
                componentParam.teSendVerificationResultInteractor(), utilsStrings.get());
        return;
      }



      case 8: {
        this.component = componentParam;

        // A new site name provider is created for each view model, over the session source current
        // at that moment.
        interactor =
            () -> new TEBankCardVerificationStartingScreenViewModel(new DistributionSiteNameProvider(appComponentParam.authSessionSourceProvider.get()));
        return;
      }


      case 9: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;


        // A zero-argument constructor reference, like those in cases 4 and 15. The strings
        // provider fetched above is not passed to it.
        interactor =
            TECardScannerViewModel::new;
        return;
      }


      case 11: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;


        // The view model class is named by its fully qualified name and takes only the auth
        // session source.
        interactor =
            () -> new app.synonor.SynoNorViewModel(authSessionSourceParam.get());
        return;
      }

      case 12: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;


        interactor =
            () -> new TEDuplicateIdSelectionViewModel(componentParam.teGetCardForDistribution());
        return;
      }



      // Index 29 has no case of its own in inject(). The card scanner's view model built here
      // is consumed by inject's default branch.
      case 29: {
        this.component = componentParam;

        // A new TEVerificationUseCaseImpl is built per view model, over whatever
        // teVerificationRepository() returns on that call.
        interactor =
            () -> new CardScannerViewModel(new TEVerificationUseCaseImpl(componentParam.teVerificationRepository()));
        return;
      }

      case 14: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        // The mapper is named by its fully qualified name. It takes the component's utilities and
        // the strings, both fetched when the lambda runs.
        interactor =
            () -> new TEGalroViaDocumentScannerViewModel(new GetBeneficiariesUseCase(componentParam.teBeneficiariesRepository()),
                new simcards.mapping.PeldaDorMapperImpl(componentParam.utilsProvider.get(), utilsStrings.get()));
        return;
      }
      case 15: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        interactor =
            TESimcardsDuplicateIdSelectionViewModel::new;
        return;
      }
      case 16: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Each invocation calls Retrofit's create for a new TeVerificationApi proxy and reads the
        // box table DAO from the second database. Both are wrapped in a TemplateRepository under
        // the barcode lookup use case.
        interactor =
            () -> new TESolteTiaCardScannerViewModel(utilsStrings.get(), new GetCardByBarcodeUseCaseImpl(new TemplateRepository(
                appComponentParam.retrofitProvider.get().create(TeVerificationApi.class), appComponentParam.pit2DatabaseProvider.get().boxTabDao())));
        return;
      }
      case 17: {
        this.component = componentParam;


        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        Provider<MeshProcessor> meshNetwork = appComponentParam.meshProcessorProvider;

        // Both dependencies are fetched from their providers when the lambda runs, not when this
        // branch executes.
        interactor =
            () -> new TEGalroViaVerificationMethodViewModel(utilsStrings.get(), meshNetwork.get());
        return;
      }
      case 25: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;


        // Identical to case 16, so both indices give TEGalroViaScannerScreen the same view model
        // type.
        interactor =
            () -> new TESolteTiaCardScannerViewModel(utilsStrings.get(), new GetCardByBarcodeUseCaseImpl(new TemplateRepository(
                appComponentParam.retrofitProvider.get().create(TeVerificationApi.class), appComponentParam.pit2DatabaseProvider.get().boxTabDao())));
        return;
      }

      case 20: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Inject case 20's screen casts to DocumentPhotoMatchViewModel, so index 20 must be constructed here.
        interactor =
            () -> new DocumentPhotoMatchViewModel(new DistributionSiteNameProvider(appComponentParam.authSessionSourceProvider.get()),
                componentParam.teSendVerificationResultInteractor(), utilsStrings.get());
        return;
      }
      case 21: {
        this.component = componentParam;


        // Built as index 8's, over the same distribution site name, for the scope card
        // verification's start rather than the bank card one's.
        interactor =
            () -> new TEScopecardVerificationStartingScreenViewModel(new DistributionSiteNameProvider(appComponentParam.authSessionSourceProvider.get()));
        return;
      }
      case 22: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Only the auth session source reaches this view model. The strings provider fetched above
        // is not passed to it.
        interactor =
            () -> new TESimCardVerificationConfirmationViewModel(authSessionSourceParam.get());
        return;
      }
      case 23: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Built with the same three arguments as DocumentPhotoMatchViewModel in cases 7 and 20.
        interactor =
            () -> new TEBankCardVerificationNoIdentityViewModel(new DistributionSiteNameProvider(appComponentParam.authSessionSourceProvider.get()),
                componentParam.teSendVerificationResultInteractor(), utilsStrings.get());
        return;
      }
      case 27: {
        this.component = componentParam;
        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;


        // Pairs with inject case 27, which hands this view model to TEGalroViaConfirmationScreen.
        interactor =
            () -> new TENotPersonalizedCardsConfirmationViewModel(authSessionSourceParam.get());
        return;
      }
      case 28: {
        this.component = componentParam;

        Provider<AuthSessionSource> authSessionSourceParam = appComponentParam.authSessionSourceProvider;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<NetworkMonitor> networkParam = appComponentParam.networkMonitorProvider;

        // Inject case 28's screen casts its view model to this type, so this branch must keep building
        // that type.
        interactor =
            () -> new TESimcardsHouseholdBeneficiarySelectionViewModel(new GetHouseholdDistributionAvailability(new CanReceiveCardUseCaseImpl()),
                authSessionSourceParam.get(), utilsStrings.get(), networkParam.get());
        return;
      }
    }
  }

  /**
   * Uses only the activity component, so its view models come from activity-level providers and
   * methods. Indices it has no case for, such as 3, get the card verification view model from its
   * default branch.
   */
  public ScreenInjector2(
      ActivityInjector componentParam,
      int switchInt) {
    this.switchIndex = switchInt;
    switch(switchIndex) {
      case 6: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Identical to case 19. The send-verification-result interactor is requested from the
        // component each time the lambda runs.
        interactor =
            () -> new BankCardVerificationViewModel(componentParam.teSendVerificationResultInteractor(), utilsStrings.get());
        return;
      }

      case 24: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;


        // Same construction as case 13. Inject case 24 gives it to TESimcardsLorraTraScreen.
        interactor =
            () -> new simcards.TESimcardsAddEditIdViewModel(componentParam.utilsProvider.get(), utilsStrings.get());
        return;
      }

      case 5: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;


        // Builds idform.DocumentStringsPresenter from the utilities and strings. This is what
        // inject case 5 hands to TELorraTraScreen's factory.
        interactor =
            () -> new idform.DocumentStringsPresenter(componentParam.utilsProvider.get(), utilsStrings.get());
        return;
      }

      case 10: {
        this.component = componentParam;


        // A bound method reference: each invocation calls teCardVerificationSuccessViewModel on
        // this componentParam, so the component decides what is returned.
        interactor =
            componentParam::teCardVerificationSuccessViewModel;
        return;
      }

      case 13: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;

        interactor =
            () -> new simcards.TESimcardsAddEditIdViewModel(componentParam.utilsProvider.get(), utilsStrings.get());
        return;
      }

      case 18: {
        this.component = componentParam;


        // Index 18 builds the card's success view model over the activity's not-personalized
        // cards interactor; index 26 builds the same.
        interactor =
            componentParam::teGalroViaVerificationSuccessViewModel;
        return;
      }
      case 19: {
        this.component = componentParam;

        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;

        // Index 19 builds the card last-four check's view model from activity-level dependencies
        // only, as index 6 does.
        interactor =
            () -> new BankCardVerificationViewModel(componentParam.teSendVerificationResultInteractor(), utilsStrings.get());
        return;
      }
      case 26: {
        this.component = componentParam;



        // Same bound method reference as case 18, so both indices get their view model from the
        // same component method.
        interactor =
            componentParam::teGalroViaVerificationSuccessViewModel;
        return;
      }
      // Reached by index 2 and by any index without a case above. Only inject case 2 hands on the
      // card check's view model built here.
      default: {
        this.component = componentParam;
        Provider<StringResources> utilsStrings = componentParam.stringResourcesProvider;
        Provider<DocumentHelper> utilsParam = componentParam.documentHelperProvider;

        // For example, new ScreenInjector2(activity, 2) matches no label here, so this branch
        // builds CardVerificationViewModel, which inject case 2 then gives to
        // TDSimcardsCardVerificationScreen.
        interactor =
            () -> new CardVerificationViewModel(componentParam.utilsProvider.get(), utilsStrings.get());
        return;
      }
    }
  }

}
