/*
 * Maps ML screen classes to providers of injector factories, in a map the caller passes to
 * register. Each screen's case number is its position in one of four fixed lists, plus an offset
 * chosen per list. The constructor keeps the activity injector and its app component, and every
 * factory built here receives both. Each provider builds a new factory whenever it is asked, so no
 * factory is shared between lookups. Reordering a list moves screens to other cases.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsBeneficiaryDocumentMissingScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsChooseBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDistributionStartScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution.MLScopecardsWitnessesListScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen;

/**
 * The screens of Mali's scope card distribution, injected by their injectors
 * (MLScopecardsDistributionInjector, ScopeCardsMembersInjector), each screen with its case; and those of its
 * SIM card distribution, by MLSimcardsInjector and MLSimcardsDistributionInjector.
 */
final class MlScreenInjectors {
    /**
     * Passed as the parent to every factory or injector that register builds.
     */
    private final ActivityInjector activityInjector;
    /**
     * Read from activityInjector once, at construction, and handed to each factory alongside it.
     */
    private final AppComponent appComponent;

    MlScreenInjectors(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
        this.appComponent = activityInjector.appComponent;
    }

    /*
     * The flow's screens share one view model, kept in ml_scopecards_distribution_flow_navigation's
     * entry; in the order of their injectors' cases.
     */
    private static final List<Class<?>> ML_SCOPECARDS_DISTRIBUTION_INJECTOR_SCREENS = Arrays.asList(
            MLScopecardsBeneficiaryDocumentMissingScreen.class, MLScopecardsChooseBeneficiaryScreen.class,
            MLScopecardsDistributionScannerScreen.class, MLScopecardsDocumentVerificationScreen.class, MLScopecardsSearchByScreen.class);
    /**
     * Six screens for ScreenInjectorFactory14, cases 22 to 27 in list order:
     * MLScopecardsDravoDorScreen gets 22 and MLScopecardsWitnessesListScreen gets 27.
     */
    private static final List<Class<?>> SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS = Arrays.asList(MLScopecardsDravoDorScreen.class,
            MLScopecardsCardVerificationScreen.class, MLScopecardsConfirmationScreen.class, MLScopecardsDistributionStartScreen.class,
            MLScopecardsModifyIdScreen.class, MLScopecardsWitnessesListScreen.class);

    /*
     * Mali's SIM card screens: MLSimcardsInjector's three and MLSimcardsDistributionInjector's five (its
     * confirmation and beneficiary screens, which nothing opens, written with the fields it sets), each
     * in the order of its injector's cases.
     */
    private static final List<Class<?>> ML_SIMCARDS_INJECTOR_SCREENS = Arrays.asList(MLSimcardsDistributionScannerScreen.class,
            MLSimcardsModifyIdScreen.class, MLSimcardsSearchByScreen.class);
    /**
     * Five screens whose list positions 0 to 4 register converts to ScreenInjectorFactory15 kinds,
     * using two offsets.
     */
    private static final List<Class<?>> ML_SIMCARDS_DISTRIBUTION_INJECTOR_SCREENS = Arrays.asList(MLSimcardsDravoDorScreen.class,
            MLSimcardsConfirmationScreen.class, MLSimcardsDistributionBeneficiaryScreen.class, MLSimcardsSearchByCollectorScreen.class,
            MLSimcardsWitnessesListScreen.class);

    /**
     * Adds one provider per screen class from the four lists. Map.put replaces any existing entry,
     * so no class may appear in two lists, or only the later registration survives.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        for (int i = 0; i < ML_SCOPECARDS_DISTRIBUTION_INJECTOR_SCREENS.size(); i++) {
            // caseIndex copies i because a lambda may capture only an effectively final local;
            // capturing the loop variable itself would not compile.
            int caseIndex = i;
            // ScreenInjectorFactory15 kinds 19 to 23: MLScopecardsBeneficiaryDocumentMissingScreen
            // gets 19 and MLScopecardsSearchByScreen gets 23. The SIM card distribution loop below
            // uses kinds 24 and up of the same factory, so growing this list would run into that
            // range.
            injectorFactories.put(ML_SCOPECARDS_DISTRIBUTION_INJECTOR_SCREENS.get(i),
                    () -> new ScreenInjectorFactory15(appComponent, activityInjector, 19 + caseIndex));
        }
        for (int i = 0; i < SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS.get(i),
                    () -> new ScreenInjectorFactory14(appComponent, activityInjector, 22 + caseIndex));
        }
        for (int i = 0; i < ML_SIMCARDS_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            // The factory ignores the instance it is given and returns a new MLSimcardsInjector at
            // case 0, 1 or 2, the list position with no offset.
            injectorFactories.put(ML_SIMCARDS_INJECTOR_SCREENS.get(i),
                    () -> instance -> new MLSimcardsInjector(appComponent, activityInjector, caseIndex));
        }
        // ScreenInjectorFactory15 hands out these cases by its kinds 24 to 26, 28 and its default (29).
        for (int i = 0; i < ML_SIMCARDS_DISTRIBUTION_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            // The two offsets skip kind 27. Index 2, MLSimcardsDistributionBeneficiaryScreen, gets
            // 24 + 2 = 26, while index 3, MLSimcardsSearchByCollectorScreen, gets 25 + 3 = 28.
            injectorFactories.put(ML_SIMCARDS_DISTRIBUTION_INJECTOR_SCREENS.get(i),
                    () -> new ScreenInjectorFactory15(appComponent, activityInjector, caseIndex < 3 ? 24 + caseIndex : 25 + caseIndex));
        }
    }
}
