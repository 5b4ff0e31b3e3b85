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

/**
 * The screens of Mali's scope card distribution (issue 22), injected by their first-commit injectors
 * (MLScopecardsDistributionInjector, ScopeCardsMembersInjector), each screen with its case.
 */
final class MlScreenInjectors {
    private final ActivityInjector activityInjector;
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
    private static final List<Class<?>> SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS = Arrays.asList(MLScopecardsDravoDorScreen.class,
            MLScopecardsCardVerificationScreen.class, MLScopecardsConfirmationScreen.class, MLScopecardsDistributionStartScreen.class,
            MLScopecardsModifyIdScreen.class, MLScopecardsWitnessesListScreen.class);

    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        for (int i = 0; i < ML_SCOPECARDS_DISTRIBUTION_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(ML_SCOPECARDS_DISTRIBUTION_INJECTOR_SCREENS.get(i),
                    () -> instance -> new MLScopecardsDistributionInjector(appComponent, activityInjector, caseIndex));
        }
        for (int i = 0; i < SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS.size(); i++) {
            int caseIndex = i;
            injectorFactories.put(SCOPE_CARDS_MEMBERS_INJECTOR_SCREENS.get(i),
                    () -> instance -> new ScopeCardsMembersInjector(appComponent, activityInjector, caseIndex));
        }
    }
}
