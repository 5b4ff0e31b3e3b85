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
import android.app.Activity;
import app.clicks.DocumentHelperImpl;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCaseImpl;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsBaseScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDistributionViewModel;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByCollectorScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsSearchByScreen;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.MLSimcardsWitnessesListScreen;
import pl.velvenix.wfppit.utils.SoundEffectsPlayer;
import registry.ModifyIdScreenRegistry;

/**
 * The screens of Mali's scope card distribution (issue 22), injected by their first-commit injectors
 * (MLScopecardsDistributionInjector, ScopeCardsMembersInjector), each screen with its case; and those of its
 * SIM card distribution (ml12), injected here.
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

    /*
     * Mali's SIM card screens (ml12): their first-commit injector (MLSimcardsDistributionInjector) builds a
     * SimcardsDistributionPresenter declared nowhere, from providers of ActivityInjector that stand nowhere.
     */
    private static final List<Class<?>> ML_SIMCARDS_SCREENS = Arrays.asList(MLSimcardsSearchByScreen.class,
            MLSimcardsSearchByCollectorScreen.class, MLSimcardsModifyIdScreen.class, MLSimcardsWitnessesListScreen.class,
            MLSimcardsDistributionScannerScreen.class, MLSimcardsDravoDorScreen.class);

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
        for (Class<?> screen : ML_SIMCARDS_SCREENS) {
            injectorFactories.put(screen, () -> instance -> target -> injectMLSimcardsScreen((MLSimcardsBaseScreen) target));
        }
    }

    /*
     * The SIM card screens share one view model, kept in ml_sim_cards_distribution_flow_navigation's entry.
     */
    private MLSimcardsDistributionViewModel mlSimcardsDistributionViewModel(Activity activity) {
        PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
        AuthSessionSource session = appComponent.authSessionSourceProvider.get();
        return new MLSimcardsDistributionViewModel(
                new Distribute(pit2.distributionDao(), new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()), session),
                new GetBeneficiaries(new BeneficiariesRepository(appComponent.pitDatabaseProvider.get().beneficiaryDao(), pit2.distributionDao())),
                new GetPIByBarcode(pit2.boxTabDao(), null), new DocumentHelperImpl(activity), new SoundEffectsPlayer(activity));
    }

    private void injectMLSimcardsScreen(MLSimcardsBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(() -> mlSimcardsDistributionViewModel(screen.requireActivity()));
        screen.session = appComponent.authSessionSourceProvider.get();
        screen.configuration = activityInjector.sessionProvider.get();
        screen.documentHelper = new DocumentHelperImpl(screen.requireContext());
        if (screen instanceof MLSimcardsModifyIdScreen) {
            ((MLSimcardsModifyIdScreen) screen).modifyIdScreenRegistry = new ModifyIdScreenRegistry();
        }
    }
}
