package app.injection2;

import android.app.Activity;
import dagger.android.AndroidInjector;
import interactor.GetNameWithBeneficiaryStatusInteractor;
import java.util.Map;
import javax.inject.Provider;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCaseImpl;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionByQRCodeScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionEditScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.BaseScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionBaseScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationDistributionVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ETRationTeldaTixViewModel;
import pl.velvenix.wfppit.utils.ActivityStringResources;
import pl.velvenix.wfppit.utils.SoundEffectsPlayer;

/**
 * The screens of Ethiopia's ration card distribution and food final check, injected for the activity's
 * injector. The first commit's EtRationDistributionInjector and ETFoodFinalCheckInjector build the view
 * model through HomeViewModelFactory, an R8-merged factory that stays out, and set fields under other names
 * (viewModelFactory, sessionConfig); the distribution and confirmation screens have no first-commit
 * injector. The food distribution's screens go to the first commit's injectors that name them.
 */
final class EtScreenInjectors {
    private final ActivityInjector activityInjector;
    private final AppComponent appComponent;

    EtScreenInjectors(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
        this.appComponent = activityInjector.appComponent;
    }

    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        injectorFactories.put(ETRationDistributionVerifyMethodScreen.class, () -> instance -> target -> {
            ETRationDistributionVerifyMethodScreen screen = (ETRationDistributionVerifyMethodScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            screen.vmFactory = rationViewModelFactory(screen.requireActivity());
        });
        injectorFactories.put(ETRationDistributionScannerScreen.class, () -> instance -> target -> {
            ETRationDistributionScannerScreen screen = (ETRationDistributionScannerScreen) target;
            injectRationScreen(screen);
            screen.configuration = activityInjector.sessionProvider.get();
        });
        injectorFactories.put(ETRationDistributionScreen.class, () -> instance -> target ->
                injectRationScreen((ETRationDistributionScreen) target));
        injectorFactories.put(ETRationDistributionConfirmationScreen.class, () -> instance -> target -> {
            ETRationDistributionConfirmationScreen screen = (ETRationDistributionConfirmationScreen) target;
            injectRationScreen(screen);
            screen.session = appComponent.authSessionSourceProvider.get();
        });
        injectorFactories.put(ETRationDistributionChooseCollectorDialog.class, () -> instance -> target -> {
            ETRationDistributionChooseCollectorDialog dialog = (ETRationDistributionChooseCollectorDialog) target;
            dialog.androidInjector = activityInjector.androidInjector();
            dialog.vmFactory = rationViewModelFactory(dialog.requireActivity());
            dialog.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(
                    new ActivityStringResources(dialog.requireActivity()));
        });
        // The food distribution through the first commit's ETFoodDistributionScreenInjector (the QR code and scanner
        // screens) and ETFoodDistributionInjector (the basket, the choice of collector and the edit screen), with
        // their cases; the confirmation, which no injector of the first commit names, is injected here.
        injectorFactories.put(ETFoodDistributionByQRCodeScreen.class, () -> instance -> new ETFoodDistributionScreenInjector(appComponent, activityInjector, 0));
        injectorFactories.put(ETFoodDistributionScannerScreen.class, () -> instance -> new ETFoodDistributionScreenInjector(appComponent, activityInjector, 1));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionBasketScreen.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 0));
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionChooseCollectorDialog.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 1));
        injectorFactories.put(ETFoodDistributionEditScreen.class, () -> instance -> new ETFoodDistributionInjector(appComponent, activityInjector, 2));
        injectorFactories.put(ETFoodDistributionConfirmationScreen.class, () -> instance -> target -> {
            ETFoodDistributionConfirmationScreen screen = (ETFoodDistributionConfirmationScreen) target;
            injectFoodScreen(screen);
            screen.session = appComponent.authSessionSourceProvider.get();
        });
        // The food final check: the first commit's ETFoodFinalCheckInjector builds the view model through the
        // R8-merged HomeViewModelFactory (out).
        injectorFactories.put(ETFoodFinalCheckScreen.class, () -> instance -> target ->
                injectFinalCheckScreen((ETFoodFinalCheckScreen) target));
        injectorFactories.put(ETFoodFinalCheckScannerScreen.class, () -> instance -> target -> {
            ETFoodFinalCheckScannerScreen screen = (ETFoodFinalCheckScannerScreen) target;
            injectFinalCheckScreen(screen);
            screen.sessionConfig = activityInjector.sessionProvider.get();
        });
        injectorFactories.put(ETFoodFinalCheckConfirmationScreen.class, () -> instance -> target -> {
            ETFoodFinalCheckConfirmationScreen screen = (ETFoodFinalCheckConfirmationScreen) target;
            injectFinalCheckScreen(screen);
            screen.sessionHolder = appComponent.authSessionSourceProvider.get();
        });
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog.class, () -> instance -> target -> {
            pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog dialog =
                    (pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog) target;
            dialog.androidInjector = activityInjector.androidInjector();
            dialog.vmFactory = new ViewModelFactory<>(() ->
                    new ETFoodFinalCheckFlowViewModel(appComponent.pitDatabaseProvider.get().disbursementTransactionDao()));
            dialog.fragmentHelper = new helper.DisbursementHelper();
            dialog.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(
                    new ActivityStringResources(dialog.requireActivity()));
        });
    }

    private void injectFinalCheckScreen(BaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(() ->
                new ETFoodFinalCheckFlowViewModel(appComponent.pitDatabaseProvider.get().disbursementTransactionDao()));
    }

    private void injectFoodScreen(ETFoodDistributionBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.viewModelFactory = new ViewModelFactory<>(new ETFoodDistributionPresenter(appComponent.disbursementInteractor));
    }

    private void injectRationScreen(ETRationDistributionBaseScreen screen) {
        screen.androidInjector = activityInjector.androidInjector();
        screen.vmFactory = rationViewModelFactory(screen.requireActivity());
    }

    /**
     * The flow's one view model, kept in et_ration_distribution_flow_navigation's entry.
     */
    private ViewModelFactory<ETRationTeldaTixViewModel> rationViewModelFactory(Activity activity) {
        return new ViewModelFactory<>(() -> {
            PIT2Database pit2 = appComponent.pit2DatabaseProvider.get();
            AuthSessionSource session = appComponent.authSessionSourceProvider.get();
            return new ETRationTeldaTixViewModel(
                    new GetBeneficiariesByHouseholdId(new BeneficiariesRepository(appComponent.pitDatabaseProvider.get().beneficiaryDao(),
                            pit2.distributionDao())),
                    new GetForDistributionPIByBarcode(pit2.boxTabDao()), new GetPIByHouseholdId(pit2.boxTabDao()), session,
                    new ActivityStringResources(activity), new SoundEffectsPlayer(activity),
                    new Distribute(pit2.distributionDao(), new IncrementDeviceDailyCounterUseCaseImpl(pit2.deviceDailyCounterDao()), session));
        });
    }
}
