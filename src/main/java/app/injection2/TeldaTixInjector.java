/*
 * Fills the fields of one of twelve screens, eleven from the distribute flow plus a no-access
 * screen, picked by the int given at construction. Those eleven branches set the same group: the
 * activity's dispatching injector, a session reader from the app component, the session and
 * document helper from the activity component, and a factory wrapping the shared scanner
 * view-model provider. The confirmation and modify-id branches add one field each, while the
 * no-access branch sets a different view-model factory and a network status helper. Values are
 * read from providers during inject, so both components must be fully built before the first call.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import pl.velvenix.wfppit.ui.common.screens.noaccess.NoAccessScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.BeneficiaryIdentificationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.addcollector.AddCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.ModifyIdScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen;

public final class TeldaTixInjector implements dagger.android.AndroidInjector {
    /**
     * Branch selector: 0 to 10 name their own screen, and every other value, such as 11 or -1,
     * targets UniqueIdentifierScreen.
     */
    public final int caseIndex;
    /**
     * Supplies the app-wide values: session readers in most branches and, for the no-access
     * screen, the network status helper; the confirmation branch also reads its network client
     * provider.
     */
    public final AppComponent parentComponent;
    /**
     * Supplies the dispatching injector, session, document helper, scanner view-model provider,
     * config provider and main view-model provider read in the branches.
     */
    public final ActivityInjector component;

    /**
     * Stores both components unchanged; nothing is read from them until inject runs.
     */
    public TeldaTixInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        this.parentComponent = appComponent;
        this.component = activityInjector;
    }

    @Override
    public final void inject(Object obj) {
        // Each branch casts first, so an argument of the wrong type throws ClassCastException
        // before any field is set.
        switch (caseIndex) {
            case 0:
                AddCollectorScreen addCollectorScreen = (AddCollectorScreen) obj;
                ActivityInjector activityInjector = component;
                addCollectorScreen.androidInjector = activityInjector.dispatchingAndroidInjector();
                // The session reader comes from the app component while configuration and
                // documentHelper come from the activity component, so one screen mixes app-level
                // and activity-level values.
                addCollectorScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                addCollectorScreen.configuration = activityInjector.sessionProvider.get();
                addCollectorScreen.documentHelper = activityInjector.documentHelperProvider.get();
                // DoubleCheck memoizes per wrapper, and a new wrapper is built on every inject;
                // whether the distribute screens share one view model therefore depends on how the
                // component's provider itself is scoped, not on this line.
                addCollectorScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector.distributeSharedScannerVmProvider));
                return;
            case 1:
                BeneficiaryIdentificationScreen beneficiaryIdentificationScreen = (BeneficiaryIdentificationScreen) obj;
                ActivityInjector activityInjector2 = component;
                beneficiaryIdentificationScreen.androidInjector = activityInjector2.dispatchingAndroidInjector();
                beneficiaryIdentificationScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                beneficiaryIdentificationScreen.configuration = activityInjector2.sessionProvider.get();
                beneficiaryIdentificationScreen.documentHelper = activityInjector2.documentHelperProvider.get();
                beneficiaryIdentificationScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector2.distributeSharedScannerVmProvider));
                return;
            case 2:
                ConfirmationScreen confirmationScreen = (ConfirmationScreen) obj;
                ActivityInjector activityInjector3 = component;
                confirmationScreen.androidInjector = activityInjector3.dispatchingAndroidInjector();
                // Aliased here since this branch reads the app component three times: two session
                // readers and the network client.
                AppComponent appComponent = parentComponent;
                confirmationScreen.sessionReader = appComponent.sessionReaderProvider.get();
                confirmationScreen.configuration = activityInjector3.sessionProvider.get();
                confirmationScreen.documentHelper = activityInjector3.documentHelperProvider.get();
                confirmationScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector3.distributeSharedScannerVmProvider));
                // Filled from the same provider as sessionReader by a second get() call; whether
                // both fields hold one object depends on that provider's scoping.
                confirmationScreen.confirmationSessionReader = appComponent.sessionReaderProvider.get();
                appComponent.networkClientProvider.get();
                return;
            case 3:
                // Cases 1, 3, 4, 5, 8, 9, 10 and the default repeat case 0 apart from the screen
                // type, so a new dependency for the distribute screens must be added to each of
                // them.
                DistributeCardsBeneficiaryScreen distributeCardsBeneficiaryScreen = (DistributeCardsBeneficiaryScreen) obj;
                ActivityInjector activityInjector4 = component;
                distributeCardsBeneficiaryScreen.androidInjector = activityInjector4.dispatchingAndroidInjector();
                distributeCardsBeneficiaryScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                distributeCardsBeneficiaryScreen.configuration = activityInjector4.sessionProvider.get();
                distributeCardsBeneficiaryScreen.documentHelper = activityInjector4.documentHelperProvider.get();
                distributeCardsBeneficiaryScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector4.distributeSharedScannerVmProvider));
                return;
            case 4:
                DistributeScannerScreen distributeScannerScreen = (DistributeScannerScreen) obj;
                ActivityInjector activityInjector5 = component;
                distributeScannerScreen.androidInjector = activityInjector5.dispatchingAndroidInjector();
                distributeScannerScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                distributeScannerScreen.configuration = activityInjector5.sessionProvider.get();
                distributeScannerScreen.documentHelper = activityInjector5.documentHelperProvider.get();
                distributeScannerScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector5.distributeSharedScannerVmProvider));
                return;
            case 5:
                EnterDigitsScreen enterDigitsScreen = (EnterDigitsScreen) obj;
                ActivityInjector activityInjector6 = component;
                enterDigitsScreen.androidInjector = activityInjector6.dispatchingAndroidInjector();
                enterDigitsScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                enterDigitsScreen.configuration = activityInjector6.sessionProvider.get();
                enterDigitsScreen.documentHelper = activityInjector6.documentHelperProvider.get();
                enterDigitsScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector6.distributeSharedScannerVmProvider));
                return;
            case 6:
                ModifyIdScreen modifyIdScreen = (ModifyIdScreen) obj;
                ActivityInjector activityInjector7 = component;
                modifyIdScreen.androidInjector = activityInjector7.dispatchingAndroidInjector();
                modifyIdScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                modifyIdScreen.configuration = activityInjector7.sessionProvider.get();
                modifyIdScreen.documentHelper = activityInjector7.documentHelperProvider.get();
                modifyIdScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector7.distributeSharedScannerVmProvider));
                // Only this branch sets modifyIdScreenRegistry, taken from the activity
                // component's config provider.
                modifyIdScreen.modifyIdScreenRegistry = activityInjector7.configProvider.get();
                return;
            case 7:
                NoAccessScreen noAccessScreen = (NoAccessScreen) obj;
                ActivityInjector activityInjector8 = component;
                noAccessScreen.androidInjector = activityInjector8.dispatchingAndroidInjector();
                // Unlike every other branch, this one skips sessionReader, configuration,
                // documentHelper and the scanner factory, and wraps the main activity view-model
                // provider in ViewModelFactory instead of a DoubleCheck-backed ProviderHolder.
                noAccessScreen.vmFactory = new ViewModelFactory<>(activityInjector8.mainActivityViewModelProvider());
                // The network status helper is read from the app component, not the activity
                // component.
                noAccessScreen.networkStatusHelper = parentComponent.networkStatusHelperProvider.get();
                return;
            case 8:
                ReportAsLostBeneficiaryScreen reportAsLostBeneficiaryScreen = (ReportAsLostBeneficiaryScreen) obj;
                ActivityInjector activityInjector9 = component;
                reportAsLostBeneficiaryScreen.androidInjector = activityInjector9.dispatchingAndroidInjector();
                reportAsLostBeneficiaryScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                reportAsLostBeneficiaryScreen.configuration = activityInjector9.sessionProvider.get();
                reportAsLostBeneficiaryScreen.documentHelper = activityInjector9.documentHelperProvider.get();
                reportAsLostBeneficiaryScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector9.distributeSharedScannerVmProvider));
                return;
            case 9:
                SearchByScreen searchByScreen = (SearchByScreen) obj;
                ActivityInjector activityInjector10 = component;
                searchByScreen.androidInjector = activityInjector10.dispatchingAndroidInjector();
                searchByScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                searchByScreen.configuration = activityInjector10.sessionProvider.get();
                searchByScreen.documentHelper = activityInjector10.documentHelperProvider.get();
                searchByScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector10.distributeSharedScannerVmProvider));
                return;
            case 10:
                SelectCollectorScreen selectCollectorScreen = (SelectCollectorScreen) obj;
                ActivityInjector activityInjector11 = component;
                selectCollectorScreen.androidInjector = activityInjector11.dispatchingAndroidInjector();
                selectCollectorScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                selectCollectorScreen.configuration = activityInjector11.sessionProvider.get();
                selectCollectorScreen.documentHelper = activityInjector11.documentHelperProvider.get();
                selectCollectorScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector11.distributeSharedScannerVmProvider));
                return;
            // Catches 11 and every out-of-range index, so a bad index reaches this cast and fails
            // only if the argument is not a UniqueIdentifierScreen.
            default:
                UniqueIdentifierScreen uniqueIdentifierScreen = (UniqueIdentifierScreen) obj;
                ActivityInjector activityInjector12 = component;
                uniqueIdentifierScreen.androidInjector = activityInjector12.dispatchingAndroidInjector();
                uniqueIdentifierScreen.sessionReader = parentComponent.sessionReaderProvider.get();
                uniqueIdentifierScreen.configuration = activityInjector12.sessionProvider.get();
                uniqueIdentifierScreen.documentHelper = activityInjector12.documentHelperProvider.get();
                uniqueIdentifierScreen.distributeSharedScannerVmFactory = new ProviderHolder<>(DoubleCheck.provider(activityInjector12.distributeSharedScannerVmProvider));
                return;
        }
    }
}
