package app.injection2;

import dagger.android.AndroidInjector;
import app.di2.ActivityHelper;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.transactions.MultiProviderFactory;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionByQRCodeScreen;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionPresenter;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution.ETFoodDistributionScannerScreen;

/**
 * Injects one of two ET food distribution screens, chosen by caseIndex. Each injector builds one
 * presenter, and every screen this instance injects shares it.
 */
public final class ETFoodDistributionScreenInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    public final ETFoodDistributionPresenter presenter;

    @Override
    public final void inject(Object target) {
        // caseIndex 0 expects the QR code screen. Every other value expects the scanner screen.
        // Passing the other screen type throws ClassCastException at the cast.
        switch (caseIndex) {
            case 0:
                ETFoodDistributionByQRCodeScreen qrCodeScreen = (ETFoodDistributionByQRCodeScreen) target;
                qrCodeScreen.androidInjector = component.androidInjector();
                // Each injection creates a new ViewModelFactory, but it always wraps the same
                // presenter field.
                qrCodeScreen.viewModelFactory = new ViewModelFactory(mb.a_2.a(presenter));
                break;
            default:
                ETFoodDistributionScannerScreen scannerScreen = (ETFoodDistributionScannerScreen) target;
                scannerScreen.androidInjector = component.androidInjector();
                scannerScreen.viewModelFactory = new ViewModelFactory(mb.a_2.a(presenter));
                // Only the scanner screen receives a session config. It is read at injection time,
                // so each injection gets the value current at that moment.
                scannerScreen.sessionConfig = component.sessionProvider.get();
                break;
        }
    }

    public ETFoodDistributionScreenInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        BeneficiaryInteractorFactory distributionBeneficiaryFactory;
        MultiProviderFactory multiProviderFactory;
        DataRepository dataRepository;
        SwitchingProvider switchingProvider;
        BeneficiaryInteractorFactory beneficiaryInteractorFactory;
        mb.d_2 authSessionSource;
        mb.d_2 stringResources;
        mb.d_2 feedbackSounds;
        ActivityHelper activityHelper;
        mb.d_2 appDependency;
        mb.d_2 sessionConfig;
        // Both branches are identical. Each one must assign component and presenter, because final
        // fields need a value on every path. The default branch covers every index except 1.
        switch (caseIndex) {
            default:
                distributionBeneficiaryFactory = appComponent.distributionBeneficiaryInteractorFactory;
                multiProviderFactory = appComponent.multiProviderFactory;
                dataRepository = appComponent.dataRepository;
                switchingProvider = appComponent.switchingProvider;
                beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                stringResources = activityInjector.stringResourcesProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                activityHelper = activityInjector.activityHelper;
                appDependency = appComponent.appDependencyProvider;
                sessionConfig = activityInjector.sessionProvider;
                component = activityInjector;
                // The trailing 0 is passed unchanged whatever caseIndex is.
                presenter = new ETFoodDistributionPresenter(distributionBeneficiaryFactory, multiProviderFactory, dataRepository, switchingProvider, beneficiaryInteractorFactory, authSessionSource, stringResources, feedbackSounds, activityHelper, appDependency, sessionConfig, 0);
                break;
            case 1:
                distributionBeneficiaryFactory = appComponent.distributionBeneficiaryInteractorFactory;
                multiProviderFactory = appComponent.multiProviderFactory;
                dataRepository = appComponent.dataRepository;
                switchingProvider = appComponent.switchingProvider;
                beneficiaryInteractorFactory = appComponent.beneficiaryInteractorFactory;
                authSessionSource = appComponent.authSessionSourceProvider;
                stringResources = activityInjector.stringResourcesProvider;
                feedbackSounds = activityInjector.feedbackSoundsProvider;
                activityHelper = activityInjector.activityHelper;
                appDependency = appComponent.appDependencyProvider;
                sessionConfig = activityInjector.sessionProvider;
                component = activityInjector;
                presenter = new ETFoodDistributionPresenter(distributionBeneficiaryFactory, multiProviderFactory, dataRepository, switchingProvider, beneficiaryInteractorFactory, authSessionSource, stringResources, feedbackSounds, activityHelper, appDependency, sessionConfig, 0);
        }
    }
}
