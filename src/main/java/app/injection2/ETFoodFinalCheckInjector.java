/*
 * Fills the fields of either the collector choice dialog or the final check scanner screen:
 * caseIndex 0 means the dialog and any other value means the scanner. Both targets get the
 * activity's androidInjector and a ViewModelFactory over the view model provider. That provider is
 * wrapped anew in DoubleCheck at each injection, so the lambda runs at most once per injected
 * target. The dialog also gets helper objects built on the spot, and the scanner gets the current
 * session config.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import helper.DisbursementHelper;
import interactor.GetNameWithBeneficiaryStatusInteractor;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialog;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckFlowViewModel;
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckScannerScreen;

/**
 * Injects the ET food final check dialog or scanner screen. The field is named presenter but holds
 * the final check's view model provider. It is built once, and every screen's ViewModelFactory wraps it.
 */
public final class ETFoodFinalCheckInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    public final Provider<ETFoodFinalCheckFlowViewModel> presenter;

    @Override
    public final void inject(Object target) {
        switch (caseIndex) {
            case 0:
                // A target that is not this dialog type throws ClassCastException here.
                ETFoodFinalCheckChooseCollectorDialog dialog = (ETFoodFinalCheckChooseCollectorDialog) target;
                dialog.androidInjector = component.androidInjector();
                dialog.vmFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
                dialog.fragmentHelper = new DisbursementHelper();
                // Each injection makes a new interactor around the string resources current at
                // that moment.
                dialog.getNameWithBeneficiaryStatusInteractor = new GetNameWithBeneficiaryStatusInteractor(component.stringResourcesProvider.get());
                break;
            default:
                ETFoodFinalCheckScannerScreen scannerScreen = (ETFoodFinalCheckScannerScreen) target;
                scannerScreen.androidInjector = component.androidInjector();
                scannerScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(presenter));
                scannerScreen.sessionConfig = component.sessionProvider.get();
                break;
        }
    }

    public ETFoodFinalCheckInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        // Both branches build the same lambda, so caseIndex changes only what inject does.
        switch (caseIndex) {
            default:
                component = activityInjector;
                // Each call of this lambda creates a fresh view model and reads the disbursement
                // interactor from its provider at that moment, not when the injector is built.
                presenter = () -> new ETFoodFinalCheckFlowViewModel(appComponent.disbursementInteractor.get());
                break;
            case 1:
                component = activityInjector;
                presenter = () -> new ETFoodFinalCheckFlowViewModel(appComponent.disbursementInteractor.get());
        }
    }
}
