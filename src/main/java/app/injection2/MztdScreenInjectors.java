/*
 * Registers, for one activity injector, providers of injector factories keyed by TD and MZ screen
 * classes, and builds the view models some injectors need. Some providers return a numbered
 * factory (MzLoginScreenInjectorFactory, ScreenInjectorFactory5,
 * DistributionScreenInjectorFactory2 and others) whose number selects the screen's case. The rest
 * return inline injectors that cast the target and set its fields through the private inject
 * methods. The repository and view-model builders read the app component's and activity injector's
 * providers afresh on each call and keep nothing between calls.
 */
package app.injection2;

import android.app.Activity;
import app.api.mz.MzDistributionApi;
import app.provider2.ItemMapper;
import app.chad.screens.ChadScreenViewModel;
import app.providers.td.TdDistributionApi;
import app.simcards.TDSimcardsConfirmationViewModel;
import app.td.simcards.TDSimcardsBeneficiaryMapperImpl;
import dagger.android.AndroidInjector;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import phonenumberupdateconfirmation.ConfirmationViewModel;
import pl.velvenix.data.countries.mz.MzRepository;
import pl.velvenix.data.countries.td.TdRepository;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.domain.countries.mz.usecase.GetCardByBarcodeUseCase;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.pit2.phonenumberupdate.interactors.UpdatePhoneNumberInteractor;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.BaseMZScopecardsDistributeFragment;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MzScopecardsDistributePresenter;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.OVRVerifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.SelectVerifyIdTypeScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner.MZPhoneNumberUpdateCardScannerScreenViewModel;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.confirmation.MZPhoneNumberUpdateConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.MZPhoneNumberUpdateEditScreen;
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.editnumber.MZPhoneNumberUpdateEditViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardscanner.MZCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess.MZCardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.confirmation.MZConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection.MZDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdbeneficiaryselection.MZHouseholdBeneficiarySelectionViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.householdscanner.MZHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.duplicateidselection.MZDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors.MZDistributeCardInteractorImpl;
import mzconfirmation.MZConfirmationViewModel;
import app.model.MZBeneficiaryDocument;
import app.model.MZWitness;
import pl.velvenix.data.countries.mz.MzDistributedItemSync;
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType;
import pl.velvenix.domain.countries.mz.usecase.MZSaveBeneficiaryDocumentUseCase;
import pl.velvenix.domain.countries.mz.usecase.MZSaveCardDistributionLocallyUseCase;
import pl.velvenix.domain.countries.mz.usecase.MZSendCardDistributionUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner.MZDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.verificationmethod.MZVerificationMethodScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionEditBasketScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixDistributionScreen;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.GarsaTixTeldaTixViewModel;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionStartScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverification.TDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDSimcardsCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.TDSimcardsCardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.confirmation.TDSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner.TDSimcardsDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.duplicateidselection.TDSimcardsDuplicateIdSelectionViewModel;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.interactors.DistributeInteractor;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.verificationmethod.TDSimcardsVerificationMethodScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import ir.MZDravoDorViewModel;
import app.screens.factory.LorraTraViewModel;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen;
import verification.CardVerificationViewModel;
import pl.velvenix.wfppit.utils.ActivityStringResources;

/**
 * The screens of Chad's and Mozambique's flows, injected for the activity's injector:
 * Chad's scope cards by their injectors (TDScopecardsScreenInjector,
 * TdScopecardsInjectorFactory), Mozambique's collector without an ID and the phone number update's card
 * scanner (the flow's start) by DocumentVerificationInjector, the others here.
 */
final class MztdScreenInjectors {
    /**
     * The parent of every factory built in register; the inline injectors also read its
     * androidInjector() and its providers.
     */
    private final ActivityInjector activityInjector;
    /**
     * Copied from activityInjector once, at construction, so every factory and repository built
     * here uses this one component.
     */
    private final AppComponent appComponent;

    MztdScreenInjectors(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
        this.appComponent = activityInjector.appComponent;
    }

    // Chad's scope card distribution (td_scopecards_distribution_flow_navigation): its screens share one
    // view model, kept in the nested graph's entry; injected by their injectors, in the
    // order of their cases.
    private static final List<Class<?>> TD_SCOPECARDS_SCREEN_INJECTOR_SCREENS = Arrays.asList(
            TDScopecardsBeneficiaryDocumentMissingScreen.class, TDScopecardsChooseBeneficiaryScreen.class,
            TDScopecardsDistributionScannerScreen.class, TDScopecardsDocumentVerificationScreen.class, TDScopecardsSearchByScreen.class);
    /**
     * Six screens for ScreenInjectorFactory5, ids 19 to 24 in list order:
     * TDScopecardsDravoDorScreen gets 19 and TDScopecardsWitnessesListScreen gets 24.
     */
    private static final List<Class<?>> TD_SCOPECARDS_INJECTOR_FACTORY_SCREENS = Arrays.asList(TDScopecardsDravoDorScreen.class,
            TDScopecardsCardVerificationScreen.class, TDScopecardsConfirmationScreen.class, TDScopecardsDistributionStartScreen.class,
            TDScopecardsModifyIdScreen.class, TDScopecardsWitnessesListScreen.class);

    // Chad's food distribution (td_food_distribution_flow_navigation): the basket, edit basket and start
    // screens through their injector, GarsaTixDistributionInjector, in the order of its cases;
    // the scanner through ScreenInjectorFactory5 (ScreenInjector2's case 1); the confirmation (no injector in the build names it) here.
    private static final List<Class<?>> GARSA_TIX_DISTRIBUTION_INJECTOR_SCREENS = Arrays.asList(GarsaTixDistributionBasketScreen.class,
            GarsaTixDistributionEditBasketScreen.class, GarsaTixDistributionScreen.class);
    /**
     * Every entry is injected by injectGarsaTixDistributionScreen after a cast, so a class added
     * here must extend GarsaTixDistributionBaseScreen or injection throws ClassCastException.
     */
    private static final List<Class<?>> TD_FOOD_SCREENS = Arrays.asList(GarsaTixDistributionConfirmationScreen.class);

    /**
     * Injects any GarsaTix screen by hand: the Android injector and a view-model factory, plus the
     * session source for the confirmation screen only.
     */
    private void injectGarsaTixDistributionScreen(GarsaTixDistributionBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        // The lambda postpones the database and mesh API lookups until it runs, so injection
        // itself fetches neither provider.
        screen.vmFactory = new ViewModelFactory<>(() -> new GarsaTixTeldaTixViewModel(
                appComponent.pitDatabaseProvider.get().disbursementTransactionDao(), appComponent.meshApiProvider.get()));
        // Only the confirmation subclass has an authSessionSource field, so the instanceof check
        // keeps other base screens away from a cast that would fail.
        if (screen instanceof GarsaTixDistributionConfirmationScreen) {
            ((GarsaTixDistributionConfirmationScreen) screen).authSessionSource = appComponent.authSessionSourceProvider.get();
        }
    }

    // Mozambique's scope card distribution (mz_scopecards_distribution_flow_navigation): its screens share one
    // view model, kept in the nested graph's entry; injected by their injectors, in the order of
    // their cases. Each injector has a case for a screen the build lacks, its cast pointed at the screen that
    // stands for it (MZScopecardsScreenInjector's confirmation at the card step, where the card is handed out;
    // MzScopecardsInjectorFactory's distribute screen at the flow's start, where closeScreen returns): those
    // screens are injected through the cases that name them (null: the case is not registered). The collector's
    // ID verification and its ID type, named by neither, are injected here with the same presenter.
    // MzScopecardsInjectorFactory's cases, like ScreenMembersInjector2's SIM card screens (its cases 12, 14, 15,
    // 17), come through MzLoginScreenInjectorFactory, which picks them by its own case (5-9, 0-4).
    private static final List<Class<?>> MZ_SCOPECARDS_SCREEN_INJECTOR_SCREENS = Arrays.asList(null,
            MZScopecardsDistributeScannerScreen.class, MZScopecardsModifyIdScreen.class, MZScopecardsSearchByScreen.class);
    /**
     * The null holds case 2 of MzScopecardsInjectorFactory, so MZScopecardsSearchByCollectorScreen
     * and MZScopecardsWitnessesListScreen keep cases 3 and 4. register turns these into
     * MzLoginScreenInjectorFactory ids 8 and 9.
     */
    private static final List<Class<?>> MZ_SCOPECARDS_INJECTOR_FACTORY_SCREENS = Arrays.asList(
            pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDravoDorScreen.class,
            MZScopecardsDistributeCardsBeneficiaryScreen.class, null, MZScopecardsSearchByCollectorScreen.class,
            MZScopecardsWitnessesListScreen.class);
    /**
     * register casts every target from this list to BaseMZScopecardsDistributeFragment, so both
     * screens must extend it.
     */
    private static final List<Class<?>> MZ_SCOPECARDS_SCREENS = Arrays.asList(OVRVerifyIdScreen.class, SelectVerifyIdTypeScreen.class);

    /**
     * Sets the base fragment's shared fields. The presenter is built at injection time, unlike the
     * view-model lambdas elsewhere in this file, which build their view models only when they run.
     */
    private void injectMZScopecardsScreen(BaseMZScopecardsDistributeFragment screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.session = appComponent.authSessionSourceProvider.get();
        screen.configuration = activityInjector.sessionProvider.get();
        screen.documentHelper = activityInjector.documentHelperProvider.get();
        // Most of the presenter's inputs are passed as providers rather than values, so the
        // presenter reads those itself.
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(new MzScopecardsDistributePresenter(
                activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor,
                activityInjector.configProvider, activityInjector.documentHelperProvider, activityInjector.sessionProvider,
                activityInjector.feedbackSoundsProvider, activityInjector.stringResourcesProvider));
    }

    /**
     * Fills injectorFactories with one entry per screen class. Map.put replaces an existing entry,
     * so keys must stay distinct across all the lists and single puts. Lambda providers build a
     * new factory on every get().
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        for (int i = 0; i < MZ_SCOPECARDS_SCREEN_INJECTOR_SCREENS.size(); i++) {
            // caseIndex copies i because a lambda may capture only an effectively final local. It
            // stays equal to the list position even past the null, so
            // MZScopecardsDistributeScannerScreen keeps MZScopecardsScreenInjector case 1.
            int caseIndex = i;
            // Null slots are skipped, so their case numbers get no registration.
            if (MZ_SCOPECARDS_SCREEN_INJECTOR_SCREENS.get(i) != null) {
                // The factory ignores the instance and builds a new MZScopecardsScreenInjector on
                // each create call.
                injectorFactories.put(MZ_SCOPECARDS_SCREEN_INJECTOR_SCREENS.get(i),
                        () -> instance -> new MZScopecardsScreenInjector(appComponent, activityInjector, caseIndex));
            }
        }
        for (int i = 0; i < MZ_SCOPECARDS_INJECTOR_FACTORY_SCREENS.size(); i++) {
            int caseIndex = i;
            if (MZ_SCOPECARDS_INJECTOR_FACTORY_SCREENS.get(i) != null) {
                // Adding 5 moves into MzLoginScreenInjectorFactory's scope card ids. For example,
                // index 3, MZScopecardsSearchByCollectorScreen, becomes id 8, which that factory
                // turns into MzScopecardsInjectorFactory case 3. activityInjector is passed as the
                // parent, which ids 5 to 9 cast to ActivityInjector.
                injectorFactories.put(MZ_SCOPECARDS_INJECTOR_FACTORY_SCREENS.get(i),
                        () -> new MzLoginScreenInjectorFactory(appComponent, activityInjector, caseIndex + 5));
            }
        }
        for (Class<?> screen : MZ_SCOPECARDS_SCREENS) {
            // This and the other three-level lambdas build a factory that ignores the instance and
            // an injector that casts the target, so a target of any other class throws
            // ClassCastException on inject.
            injectorFactories.put(screen, () -> instance -> target -> injectMZScopecardsScreen((BaseMZScopecardsDistributeFragment) target));
        }
        for (int i = 0; i < GARSA_TIX_DISTRIBUTION_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            // DistributionScreenInjectorFactory2 ids 18 to 20 go to the basket, edit basket and
            // start screens in list order. The TD scope card loop starts that factory at 21, so a
            // fourth screen here would collide with it.
            injectorFactories.put(GARSA_TIX_DISTRIBUTION_INJECTOR_SCREENS.get(i),
                    () -> new DistributionScreenInjectorFactory2(appComponent, activityInjector, 18 + caseIndex));
        }
        for (Class<?> screen : TD_FOOD_SCREENS) {
            injectorFactories.put(screen, () -> instance -> target -> injectGarsaTixDistributionScreen((GarsaTixDistributionBaseScreen) target));
        }
        // ScreenInjectorFactory5 id 18 sits just below the range 19 to 24 that the TD scope card
        // loop uses.
        injectorFactories.put(GarsaTixDistributionScannerScreen.class, () -> new ScreenInjectorFactory5(appComponent, activityInjector, 18));
        for (int i = 0; i < TD_SCOPECARDS_SCREEN_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(TD_SCOPECARDS_SCREEN_INJECTOR_SCREENS.get(i),
                    () -> new DistributionScreenInjectorFactory2(appComponent, activityInjector, 21 + caseIndex));
        }
        for (int i = 0; i < TD_SCOPECARDS_INJECTOR_FACTORY_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(TD_SCOPECARDS_INJECTOR_FACTORY_SCREENS.get(i),
                    () -> new ScreenInjectorFactory5(appComponent, activityInjector, 19 + caseIndex));
        }
        // ScreenInjectorFactory id 23 here and id 22 for MZWelbeViaScreen are the two ids of that
        // factory used in this method.
        injectorFactories.put(MZPhoneNumberUpdateCardScannerScreen.class, () -> new ScreenInjectorFactory(appComponent, activityInjector, 23));
        // MzLoginScreenInjectorFactory id 4 maps to ScreenMembersInjector2 case 17.
        injectorFactories.put(MZPhoneNumberUpdateEditScreen.class, () -> new MzLoginScreenInjectorFactory(appComponent, activityInjector, 4));
        injectorFactories.put(MZPhoneNumberUpdateConfirmationScreen.class, () -> instance -> target ->
                injectMZPhoneNumberUpdateConfirmationScreen((MZPhoneNumberUpdateConfirmationScreen) target));
        injectorFactories.put(TDSimcardsVerificationMethodScreen.class, () -> instance -> target ->
                injectTDSimcardsVerificationMethodScreen((TDSimcardsVerificationMethodScreen) target));
        // Put as the provider object itself rather than a lambda, so this one
        // ScreenInjectorProviderFactory answers every lookup of the screen. Ids 27 and 28 are the
        // ones used here.
        injectorFactories.put(TDSimcardsDocumentScannerScreen.class, new ScreenInjectorProviderFactory(activityInjector, 27));
        injectorFactories.put(TDSimcardsDuplicateIdSelectionScreen.class, () -> new ScreenInjectorFactory5(appComponent, activityInjector, 26));
        // Each create returns a new ScreenInjector2 at case 2; this entry passes no app component.
        injectorFactories.put(TDSimcardsCardVerificationScreen.class, () -> instance -> new ScreenInjector2(activityInjector, 2));
        injectorFactories.put(TDSimcardsCardVerificationSuccessScreen.class, new ScreenInjectorProviderFactory(activityInjector, 28));
        injectorFactories.put(TDSimcardsConfirmationScreen.class, () -> new ScreenInjectorFactory5(appComponent, activityInjector, 25));
        // ScreenInjectorFactory2 ids used here: 23 for MZLorraTraScreen, 24 for
        // MZCardVerificationSuccessScreen, 25 for MZDocumentVerificationScreen and 26 for this
        // screen.
        injectorFactories.put(MZVerificationMethodScreen.class, () -> new ScreenInjectorFactory2(appComponent, activityInjector, 26));
        injectorFactories.put(MZDocumentVerificationScreen.class, () -> new ScreenInjectorFactory2(appComponent, activityInjector, 25));
        injectorFactories.put(MZDocumentScannerScreen.class, () -> instance -> target ->
                injectMZDocumentScannerScreen((MZDocumentScannerScreen) target));
        // Only the Android injector is set on this screen.
        injectorFactories.put(MZCardVerificationScreen.class, () -> instance -> target ->
                ((MZCardVerificationScreen) target).androidInjector = activityInjector.androidInjector());
        injectorFactories.put(MZDuplicateIdSelectionScreen.class, () -> instance -> target ->
                injectMZDuplicateIdSelectionScreen((MZDuplicateIdSelectionScreen) target));
        injectorFactories.put(MZHouseholdScannerScreen.class, () -> instance -> target -> {
            MZHouseholdScannerScreen screen = (MZHouseholdScannerScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // The view-model lambda calls screen.requireActivity() when it runs, so the fragment
            // must be attached by then or requireActivity throws IllegalStateException. Each run
            // also builds a new repository through mzRepository().
            screen.viewModelFactory = new ViewModelFactory<>(() -> new MZHouseholdScannerViewModel(mzRepository(),
                    appComponent.authSessionSourceProvider.get(), new ActivityStringResources(screen.requireActivity())));
        });
        // MzLoginScreenInjectorFactory ids 2, 0 and 1 here and below give ScreenMembersInjector2
        // cases 15, 12 and 14.
        injectorFactories.put(MZHouseholdBeneficiarySelectionScreen.class, () -> new MzLoginScreenInjectorFactory(appComponent, activityInjector, 2));
        injectorFactories.put(MZCardScannerScreen.class, () -> new MzLoginScreenInjectorFactory(appComponent, activityInjector, 0));
        injectorFactories.put(MZCardVerificationSuccessScreen.class, () -> new ScreenInjectorFactory2(appComponent, activityInjector, 24));
        injectorFactories.put(MZConfirmationScreen.class, () -> new MzLoginScreenInjectorFactory(appComponent, activityInjector, 1));
        // Mozambique's SIM card collector without an ID, ID form and witness form
        injectorFactories.put(MZLorraTraScreen.class, () -> new ScreenInjectorFactory2(appComponent, activityInjector, 23));
        injectorFactories.put(MZWelbeViaScreen.class, () -> new ScreenInjectorFactory(appComponent, activityInjector, 22));
        injectorFactories.put(MZDravoDorScreen.class, () -> instance -> target -> {
            MZDravoDorScreen screen = (MZDravoDorScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // Each run of the lambda builds a new DocumentHelper from the session value read at
            // that moment; requireActivity again needs the fragment attached.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new MZDravoDorViewModel(
                    new DocumentHelper(activityInjector.sessionProvider.get()), new ActivityStringResources(screen.requireActivity())));
        });
    }

    /*
     * Mozambique's phone number update: the SIM card found on the device by its barcode, its new
     * number kept until the sync sends it.
     */

    private GetCardByBarcodeUseCase mzGetCardByBarcode() {
        // Builds a new MzRepository on every call, the same way mzRepository() does, from a
        // Retrofit-created MzDistributionApi and the box table DAO.
        return new GetCardByBarcodeUseCase(new MzRepository(appComponent.retrofitProvider.get().create(MzDistributionApi.class),
                appComponent.pit2DatabaseProvider.get().boxTabDao()));
    }

    MZPhoneNumberUpdateCardScannerScreenViewModel mzPhoneNumberUpdateCardScannerViewModel() {
        // Each call builds a new view model from fresh provider reads and a new use case; the
        // mapper needs no dependencies.
        return new MZPhoneNumberUpdateCardScannerScreenViewModel(activityInjector.stringResourcesProvider.get(), mzGetCardByBarcode(),
                new ItemMapper(), activityInjector.sessionProvider.get());
    }

    MZPhoneNumberUpdateEditViewModel mzPhoneNumberUpdateEditViewModel() {
        // The session is fetched once, so the view model and the UpdatePhoneNumberInteractor
        // receive the same object from a single get().
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new MZPhoneNumberUpdateEditViewModel(session,
                new UpdatePhoneNumberInteractor(appComponent.pit2DatabaseProvider.get().documentDao(), mzGetCardByBarcode(), session),
                activityInjector.sessionProvider.get());
    }

    private void injectMZPhoneNumberUpdateConfirmationScreen(MZPhoneNumberUpdateConfirmationScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        // The view model needs only the session source, read when the lambda runs rather than at
        // injection.
        screen.viewModelFactory = new ViewModelFactory<>(() -> new ConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
    }

    /*
     * Chad's SIM card distribution: who collects found by their ID document among the site's
     * beneficiaries, then given the household's SIM cards.
     */

    private TdRepository tdRepository() {
        // A single database get serves both DAOs, so the distribution and beneficiary DAOs come
        // from the same PIT2Database object.
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new TdRepository(appComponent.retrofitProvider.get().create(TdDistributionApi.class), pit2.distributionDao(),
                pit2.beneficiaryDao());
    }

    private void injectTDSimcardsVerificationMethodScreen(TDSimcardsVerificationMethodScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        // ChadScreenViewModel takes no arguments, so its constructor reference serves as the
        // factory's supplier.
        screen.viewModelFactory = new ViewModelFactory<>(ChadScreenViewModel::new);
    }

    // ScreenInjector4's cases 2 and 1 (the document scanner, the card's success).
    TDSimcardsDocumentScannerViewModel tdSimcardsDocumentScannerViewModel() {
        // Each call builds a new TdRepository and a new beneficiary mapper, which receives the
        // activity injector's utils and string resources.
        return new TDSimcardsDocumentScannerViewModel(tdRepository(),
                new TDSimcardsBeneficiaryMapperImpl(activityInjector.utilsProvider.get(), activityInjector.stringResourcesProvider.get()));
    }

    TDSimcardsCardVerificationSuccessViewModel tdSimcardsCardVerificationSuccessViewModel() {
        // Distribute, its daily counter and the box table DAO all use this one database get, while
        // tdRepository() fetches the database again for itself.
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        return new TDSimcardsCardVerificationSuccessViewModel(new DistributeInteractor(
                new Distribute(pit2.distributionDao(), new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                        appComponent.authSessionSourceProvider.get()), pit2.boxTabDao(), tdRepository()));
    }

    /*
     * Mozambique's SIM card distribution: who collects found by their ID document among the site's
     * beneficiaries, as the server lists them.
     */

    private MzRepository mzRepository() {
        // Nothing is cached here, so each caller gets its own repository and its own API object
        // from the Retrofit instance.
        return new MzRepository(appComponent.retrofitProvider.get().create(MzDistributionApi.class),
                appComponent.pit2DatabaseProvider.get().boxTabDao());
    }

    private void injectMZDocumentScannerScreen(MZDocumentScannerScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.sessionManager = activityInjector.sessionProvider.get();
        // sessionManager is set at injection, while the repository and session source are fetched
        // only when the lambda runs; requireActivity then needs the fragment attached.
        screen.viewModelFactory = new ViewModelFactory<>(() -> new MZDocumentScannerViewModel(mzRepository(),
                appComponent.authSessionSourceProvider.get(), new ActivityStringResources(screen.requireActivity())));
    }

    private void injectMZDuplicateIdSelectionScreen(MZDuplicateIdSelectionScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(MZDuplicateIdSelectionViewModel::new);
    }

    /*
     * The view models of the SIM card screens that ScreenMembersInjector2 injects, as its cases take them.
     */

    MZHouseholdBeneficiarySelectionViewModel mzHouseholdBeneficiarySelectionViewModel() {
        // Takes no dependencies; each call returns a new instance.
        return new MZHouseholdBeneficiarySelectionViewModel();
    }

    LorraTraViewModel mzLorraTraViewModel() {
        // The DocumentHelper is built from the activity injector's current session value on each
        // call.
        return new LorraTraViewModel(new DocumentHelper(activityInjector.sessionProvider.get()), activityInjector.stringResourcesProvider.get());
    }

    MZCardScannerViewModel mzCardScannerViewModel() {
        // Each call builds a separate repository through mzRepository().
        return new MZCardScannerViewModel(mzRepository(), activityInjector.stringResourcesProvider.get());
    }

    MZCardVerificationSuccessViewModel mzCardVerificationSuccessViewModel() {
        // One database get feeds the local save, item sync, daily counter, send use case and
        // document save, so all of them use the same PIT2Database.
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        // One session get is shared by the interactor and SetForceSyncWorker.
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        // The document mapper converts the operation type by passing its value to
        // BeneficiaryDocumentOperationType.valueOf, so that value must equal a constant's name.
        // The witness mapper copies the ID number, ID type and both names unchanged.
        return new MZCardVerificationSuccessViewModel(new MZDistributeCardInteractorImpl(
                new MZSaveCardDistributionLocallyUseCase(pit2.distributionDao()),
                new MzDistributedItemSync(pit2.boxTabDao()),
                new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()),
                new MZSendCardDistributionUseCase(appComponent.retrofitProvider.get().create(MzDistributionApi.class), pit2.distributionDao()),
                new MZSaveBeneficiaryDocumentUseCase(pit2.beneficiaryDao()),
                session,
                new SetForceSyncWorker(appComponent.workManagerProvider.get(), new CheckIfAnyUnsynchronizedItems(pit2.distributionDao()), session),
                document -> new MZBeneficiaryDocument(document.getDocumentNumber(), document.getDocumentType(),
                        BeneficiaryDocumentOperationType.valueOf(document.getOperationType().getValue())),
                witness -> new MZWitness(witness.getIdNumber(), witness.getIdType(), witness.getFirstName(), witness.getLastName()),
                activityInjector.sessionProvider.get(),
                appComponent.coroutinesScopesProvider.get()));
    }

    MZConfirmationViewModel mzConfirmationViewModel() {
        // Needs only the session source, read afresh on each call.
        return new MZConfirmationViewModel(appComponent.authSessionSourceProvider.get());
    }
}
