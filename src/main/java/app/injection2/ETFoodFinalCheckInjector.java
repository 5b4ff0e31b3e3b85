package app.injection2;

import app.dispatch2.ResourceHolder;
import dagger.android.AndroidInjector;
import app.di2.ActivityHelper;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.ScreenViewModelProvider;
import pl.velvenix.wfppit.ui.common.screens.home.HomeViewModelFactory;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;

/**
 * Injects the ET food final check dialog or scanner screen. The field is named presenter but holds
 * a HomeViewModelFactory. It is built once, and every screen's ViewModelFactory wraps it.
 */
public final class ETFoodFinalCheckInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    public final HomeViewModelFactory presenter;

    @Override
    public final void inject(Object target) {
        // case 0 expects the choose-collector dialog, and any other index expects the scanner
        // screen. A mismatched target throws ClassCastException.
        switch (caseIndex) {
            case 0:
                ETFoodFinalCheckChooseCollectorDialog dialog = (ETFoodFinalCheckChooseCollectorDialog) target;
                dialog.androidInjector = component.androidInjector();
                dialog.vmFactory = new ViewModelFactory(mb.a_2.a(presenter));
                // The dialog's fragmentHelper field is filled from documentHelperProvider, read at
                // injection time.
                dialog.fragmentHelper = component.documentHelperProvider.get();
                // Each injection makes a new ResourceHolder around the string resources current at
                // that moment.
                dialog.nameWithBeneficiaryStatusInteractor = new ResourceHolder(component.stringResourcesProvider.get());
                break;
            default:
                ETFoodFinalCheckScannerScreen scannerScreen = (ETFoodFinalCheckScannerScreen) target;
                scannerScreen.androidInjector = component.androidInjector();
                scannerScreen.viewModelFactory = new ViewModelFactory(mb.a_2.a(presenter));
                // Only the scanner screen gets a session config.
                scannerScreen.sessionConfig = component.sessionProvider.get();
                break;
        }
    }

    public ETFoodFinalCheckInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        BeneficiaryInteractorFactory finalCheckBeneficiaryFactory;
        ScreenViewModelProvider screenViewModelProvider;
        DataRepository dataRepository;
        BeneficiaryInteractorFactory finalCheckFactory;
        BeneficiaryInteractorFactory beneficiaryInteractorFactory;
        mb.d_2 authSessionSource;
        mb.d_2 stringResources;
        mb.d_2 feedbackSounds;
        ActivityHelper activityHelper;
        mb.d_2 appDependency;
        mb.d_2 sessionConfig;
        // The branches are identical, and each assigns every final field. Only index 1 reaches
        // case 1.
        switch (caseIndex) {
            default:
                finalCheckBeneficiaryFactory = appComponent.finalCheckBeneficiaryInteractorFactory;
                screenViewModelProvider = appComponent.screenViewModelProvider;
                dataRepository = appComponent.dataRepository;
                finalCheckFactory = appComponent.finalCheckInteractorFactory;
                beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                stringResources = activityInjector.stringResourcesProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                activityHelper = activityInjector.activityHelper;
                appDependency = appComponent.appDependencyProvider;
                sessionConfig = activityInjector.sessionProvider;
                component = activityInjector;
                // The trailing argument is 1 in both branches.
                presenter = new HomeViewModelFactory(finalCheckBeneficiaryFactory, screenViewModelProvider, dataRepository, finalCheckFactory, beneficiaryInteractorFactory, authSessionSource, stringResources, feedbackSounds, activityHelper, appDependency, sessionConfig, 1);
                break;
            case 1:
                finalCheckBeneficiaryFactory = appComponent.finalCheckBeneficiaryInteractorFactory;
                screenViewModelProvider = appComponent.screenViewModelProvider;
                dataRepository = appComponent.dataRepository;
                finalCheckFactory = appComponent.finalCheckInteractorFactory;
                beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                stringResources = activityInjector.stringResourcesProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                activityHelper = activityInjector.activityHelper;
                appDependency = appComponent.appDependencyProvider;
                sessionConfig = activityInjector.sessionProvider;
                component = activityInjector;
                presenter = new HomeViewModelFactory(finalCheckBeneficiaryFactory, screenViewModelProvider, dataRepository, finalCheckFactory, beneficiaryInteractorFactory, authSessionSource, stringResources, feedbackSounds, activityHelper, appDependency, sessionConfig, 1);
        }
    }
}
