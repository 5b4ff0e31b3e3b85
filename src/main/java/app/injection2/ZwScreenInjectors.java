/*
 * Fills the activity's map, keyed by screen class, with injector-factory providers for Zimbabwe's
 * scope card distribution screens. Most entries nest three lambdas: the provider returns a factory
 * that ignores its instance argument, and that factory returns an injector. The injector casts its
 * target and sets the screen's android injector and a ViewModelFactory. That factory wraps a
 * lambda that builds the view model, so the repositories, use cases and string resources are
 * created only when the lambda runs. The other entries hand off to ScreenInjectorFactory12 or
 * TemplateZwScreenInjectorFactory with a fixed index.
 */
package app.injection2;

import app.api.zw.ZwDistributionApi;
import app.clicks.DocumentHelperImpl;
import dagger.android.AndroidInjector;
import java.util.Map;
import javax.inject.Provider;
import pl.velvenix.data.countries.zw.ZwBeneficiariesRepository;
import pl.velvenix.data.countries.zw.ZwDistributionRepository;
import pl.velvenix.data.countries.zw.ZwRepository;
import pl.velvenix.database.PIT2Database;
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiariesUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryByIdNumberUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.GetBeneficiaryUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.SaveBeneficiaryDocumentUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.SaveCardDistributionLocallyUseCaseImpl;
import pl.velvenix.wfppit.ui.common.interactor.GetScopecardErrorMsgInteractorImpl;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner.ZWCardScannerViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverification.ZWCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess.ZWCardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.confirmation.ZWConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.distributionconfirmation.ZWPridaTiaConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.distributionconfirmation.ZWPridaTiaConfirmationViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentverification.ZWDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner.ZWDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.dravodor.ZWDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold.ZWSelectHouseholdScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.selecthousehold.ZWSelectHouseholdViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.searchbyname.ZWSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWPridaTiaVerifyMethodScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.welbevia.ZWWelbeViaScreen;
import pl.velvenix.wfppit.utils.DocumentHelper;
import pl.velvenix.wfppit.utils.ActivityStringResources;
import confirmation.ZWConfirmationViewModel;
import usecase.GetDistributionItemByUseCase;
import zwaddeditid.ZWLorraTraViewModel;

/**
 * The screens of Zimbabwe's scope card distribution, injected for the activity's injector; the
 * witness form, card verification and collector without an ID by their injector
 * (TemplateZwScreenInjectorFactory, each with its case).
 */
final class ZwScreenInjectors {
    /**
     * Each registered injector reads this field on every injection, both for its android injector
     * and for its session provider.
     */
    private final ActivityInjector activityInjector;
    private final AppComponent appComponent;

    /**
     * activityInjector must be non-null because its appComponent field is read at once. The
     * component is fixed at construction, and later changes to that field are not seen.
     */
    ZwScreenInjectors(ActivityInjector activityInjector) {
        this.activityInjector = activityInjector;
        this.appComponent = activityInjector.appComponent;
    }

    /**
     * Map.put replaces any earlier entry for the same class, so calling this again leaves these
     * injectors in place of any registered before.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
        // The provider builds a new factory and injector on each get. A target of another class
        // makes the cast throw ClassCastException.
        injectorFactories.put(ZWPridaTiaVerifyMethodScreen.class, () -> instance -> target -> {
            ZWPridaTiaVerifyMethodScreen screen = (ZWPridaTiaVerifyMethodScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(app.screens.ScreenViewModel::new);
        });
        // Each delegated entry builds a new ScreenInjectorFactory12 on every get. The entries
        // differ only in the index passed: 7 here and 6 for document verification.
        injectorFactories.put(pl.velvenix.wfppit.ui.countries.zw.pridatia.verificationmethod.ZWVerificationMethodScreen.class, () -> new ScreenInjectorFactory12(appComponent, activityInjector, 7));
        injectorFactories.put(ZWDocumentScannerScreen.class, () -> instance -> target -> {
            ZWDocumentScannerScreen screen = (ZWDocumentScannerScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // The two repositories come from separate calls, so each holds its own API proxy. Both
            // read the database provider only when the lambda runs.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWDocumentScannerViewModel(
                    new GetBeneficiaryByIdNumberUseCaseImpl(beneficiaries()), items()));
        });
        // Card verification, the witness form and the collector without an ID go to
        // TemplateZwScreenInjectorFactory with indexes 3, 2 and 4.
        injectorFactories.put(ZWCardVerificationScreen.class, () -> new TemplateZwScreenInjectorFactory(appComponent, activityInjector, 3));
        injectorFactories.put(ZWCardScannerScreen.class, () -> instance -> target -> {
            ZWCardScannerScreen screen = (ZWCardScannerScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // requireActivity is called inside the lambda, so the activity is looked up when the
            // view model is created, not during injection.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWCardScannerViewModel(
                    new ActivityStringResources(screen.requireActivity()),
                    new GetScopecardErrorMsgInteractorImpl(new GetDistributionItemByUseCase(pit2().boxTabDao()))));
        });
        injectorFactories.put(ZWCardVerificationSuccessScreen.class, () -> instance -> target -> {
            ZWCardVerificationSuccessScreen screen = (ZWCardVerificationSuccessScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // Only the save use case gets the distribution repository. The session is whatever the
            // auth provider returns when the view model is built.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWCardVerificationSuccessViewModel(
                    new SaveCardDistributionLocallyUseCaseImpl(new ZwDistributionRepository(api(), pit2().distributionDao()), items()),
                    appComponent.authSessionSourceProvider.get()));
        });
        injectorFactories.put(ZWSearchByNameScreen.class, () -> instance -> target -> {
            ZWSearchByNameScreen screen = (ZWSearchByNameScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // beneficiaries() runs twice here, so the list and single-item use cases hold two
            // distinct repositories.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWSearchByNameViewModel(
                    new GetBeneficiariesUseCaseImpl(beneficiaries()), new GetBeneficiaryUseCaseImpl(beneficiaries()), items()));
        });
        injectorFactories.put(ZWWelbeViaScreen.class, () -> new TemplateZwScreenInjectorFactory(appComponent, activityInjector, 4));
        injectorFactories.put(ZWDravoDorScreen.class, () -> new TemplateZwScreenInjectorFactory(appComponent, activityInjector, 2));
        injectorFactories.put(ZWDocumentVerificationScreen.class, () -> new ScreenInjectorFactory12(appComponent, activityInjector, 6));
        injectorFactories.put(ZWLorraTraScreen.class, () -> instance -> target -> {
            ZWLorraTraScreen screen = (ZWLorraTraScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // The DocumentHelper takes its session from the activity injector's provider, read
            // when the view model is built.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWLorraTraViewModel(new ActivityStringResources(screen.requireActivity()),
                    new DocumentHelper(activityInjector.sessionProvider.get()), new SaveBeneficiaryDocumentUseCaseImpl(beneficiaries())));
        });
        injectorFactories.put(ZWSelectHouseholdScreen.class, () -> instance -> target -> {
            ZWSelectHouseholdScreen screen = (ZWSelectHouseholdScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            // The context is whatever requireContext returns when the lambda runs.
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWSelectHouseholdViewModel(screen.requireContext(),
                    new GetBeneficiariesUseCaseImpl(beneficiaries()), items()));
        });
        injectorFactories.put(ZWConfirmationScreen.class, () -> instance -> target -> {
            ZWConfirmationScreen screen = (ZWConfirmationScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
        });
        injectorFactories.put(ZWPridaTiaConfirmationScreen.class, () -> instance -> target -> {
            ZWPridaTiaConfirmationScreen screen = (ZWPridaTiaConfirmationScreen) target;
            screen.androidInjector = activityInjector.androidInjector();
            screen.viewModelFactory = new ViewModelFactory<>(() -> new ZWPridaTiaConfirmationViewModel(appComponent.authSessionSourceProvider.get()));
            // Unlike the view model's dependencies, this helper is built during injection, so
            // requireContext runs at that moment.
            screen.documentHelper = new DocumentHelperImpl(screen.requireContext());
        });
    }

    /**
     * Returns whatever the database provider gives on each call. Each repository or DAO built
     * below calls it separately.
     */
    private PIT2Database pit2() {
        return appComponent.pit2DatabaseProvider.get();
    }

    /**
     * Gets a Retrofit instance from the provider on each call and creates a new ZwDistributionApi
     * proxy from it.
     */
    private ZwDistributionApi api() {
        return appComponent.retrofitProvider.get().create(ZwDistributionApi.class);
    }

    /**
     * Builds a new repository on each call, pairing a fresh API proxy with the box tab DAO.
     */
    private ZwRepository items() {
        return new ZwRepository(api(), pit2().boxTabDao());
    }

    /**
     * Builds a new repository on each call, pairing a fresh API proxy with the beneficiary DAO.
     */
    private ZwBeneficiariesRepository beneficiaries() {
        return new ZwBeneficiariesRepository(api(), pit2().beneficiaryDao());
    }
}
