/*
 * Fills the dependency fields of one of four MZ scope-cards distribution screens, with the screen
 * type fixed by the variant passed at construction. The constructor reads providers from the given
 * ActivityInjector and builds a single MzScopecardsDistributePresenter, kept in the injector
 * field. Each inject call casts its argument to the screen chosen by variant and sets that
 * screen's android injector, auth session, configuration and document helper, plus a
 * ViewModelFactory built around that one presenter. The modify-id screen also receives a
 * ModifyIdScreenRegistry from the same provider the presenter was given.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.clicks.DocumentHelper;
import pl.velvenix.wfppit.data.network.OfficeHelper;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeCardsBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MzScopecardsDistributePresenter;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsDistributeScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MZScopecardsSearchByScreen;
import pl.velvenix.wfppit.utils.FeedbackSounds;
import pl.velvenix.wfppit.utils.StringResources;
import di.Provider3;
import di.Providers;
import registry.ModifyIdScreenRegistry;

public final class MZScopecardsScreenInjector implements AndroidInjector
{
    /**
     * Source of authSessionSource and officeHelperProvider, read in inject(); being final, it
     * stays the object handed to the constructor.
     */
    public final AppComponent component;

    /**
     * Built once in the constructor; every ViewModelFactory made by inject() is built around this
     * one object rather than a fresh presenter.
     */
    public final pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution.MzScopecardsDistributePresenter injector;

    /**
     * Activity-level injector whose provider fields supply both the presenter's constructor
     * arguments and the per-screen values set in inject(), and whose androidInjector() result
     * becomes each screen's androidInjector.
     */
    public final ActivityInjector parent;
    /**
     * Screen selector read by inject(): 0 is the beneficiary screen, 1 the scanner, 2 the
     * modify-id screen, and any other value the search-by screen.
     */
    public final int variant;

    /**
     * Each switch branch assigns component, parent and injector itself; because these fields are
     * final, Java requires exactly one assignment on every path, so a new branch must set all
     * three or the class will not compile.
     */
    public MZScopecardsScreenInjector(AppComponent appComponent, ActivityInjector activityInjector, int ownVariant) {
        variant = ownVariant;
        // Every variant builds the same presenter; the variant only selects the screen in inject().
        switch (ownVariant) {
            // Variants 1 to 3 copy the providers into typed locals first, while 0 and any value
            // above 3 reach default, which passes the same fields directly, so the presenter gets
            // identical arguments either way.
            case 1: {
                component = appComponent;
                parent = activityInjector;
                // configProvider is typed as a ModifyIdScreenRegistry provider; inject() draws the
                // modify-id screen's registry from this same field.
                Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider = activityInjector.configProvider;
                Provider3<DocumentHelper> documentHelperProvider = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider = activityInjector.sessionProvider;
                Provider3<FeedbackSounds> feedbackSoundsProvider = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider = activityInjector.stringResourcesProvider;
                // Argument order is the country use case provider, card use case and beneficiary
                // interactor, then the five providers; every branch, default included, uses this
                // order.
                this.injector = new MzScopecardsDistributePresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, modifyIdScreenRegistryProvider, documentHelperProvider, sessionConfigProvider, feedbackSoundsProvider, stringResourcesProvider);
            }
            break;
            case 2: {
                component = appComponent;
                parent = activityInjector;
                Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider2 = activityInjector.configProvider;
                Provider3<DocumentHelper> documentHelperProvider2 = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider2 = activityInjector.sessionProvider;
                Provider3<FeedbackSounds> feedbackSoundsProvider2 = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider2 = activityInjector.stringResourcesProvider;
                this.injector = new MzScopecardsDistributePresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, modifyIdScreenRegistryProvider2, documentHelperProvider2, sessionConfigProvider2, feedbackSoundsProvider2, stringResourcesProvider2);
            }
            break;
            case 3: {
                component = appComponent;
                parent = activityInjector;
                Provider3<ModifyIdScreenRegistry> modifyIdScreenRegistryProvider3 = activityInjector.configProvider;
                Provider3<DocumentHelper> documentHelperProvider3 = activityInjector.documentHelperProvider;
                Provider3<SessionConfig> sessionConfigProvider3 = activityInjector.sessionProvider;
                Provider3<FeedbackSounds> feedbackSoundsProvider3 = activityInjector.feedbackSoundsProvider;
                Provider3<StringResources> stringResourcesProvider3 = activityInjector.stringResourcesProvider;
                this.injector = new MzScopecardsDistributePresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, modifyIdScreenRegistryProvider3, documentHelperProvider3, sessionConfigProvider3, feedbackSoundsProvider3, stringResourcesProvider3);
            }
            break;
            default: {
                this.component = appComponent;
                this.parent = activityInjector;
                this.injector = new MzScopecardsDistributePresenter(activityInjector.countryUseCaseProvider, activityInjector.cardUseCase, activityInjector.beneficiaryInteractor, activityInjector.configProvider, activityInjector.documentHelperProvider, activityInjector.sessionProvider, activityInjector.feedbackSoundsProvider, activityInjector.stringResourcesProvider);
            }
            break;
        }
    }

    @Override
    public final void inject(Object obj) {
        // The cast in each case throws ClassCastException when obj is not the screen type the
        // variant selects, so a screen must reach the injector built with its own variant. For
        // example, an injector built with variant 2 given a scanner screen throws before any field
        // is set.
        switch (this.variant) {
            case 0: {
                MZScopecardsDistributeCardsBeneficiaryScreen mZScopecardsConfirmationScreen = (MZScopecardsDistributeCardsBeneficiaryScreen) obj;
                mZScopecardsConfirmationScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsConfirmationScreen.session = this.component.authSessionSource.get();
                // configuration comes from sessionProvider, the same SessionConfig provider handed
                // to the presenter, while session comes from the component's authSessionSource.
                mZScopecardsConfirmationScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsConfirmationScreen.documentHelper = this.parent.documentHelperProvider.get();
                // A new factory per inject call, but each is built around the presenter from the
                // constructor, so repeated inject calls on one instance give every screen the same
                // presenter object.
                mZScopecardsConfirmationScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.wrap(this.injector));
                mZScopecardsConfirmationScreen.session = this.component.authSessionSource.get();
                OfficeHelper officeHelper = this.component.officeHelperProvider.get();
                return;
            }
            case 1: {
                MZScopecardsDistributeScannerScreen mZScopecardsDistributeScannerScreen = (MZScopecardsDistributeScannerScreen) obj;
                mZScopecardsDistributeScannerScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsDistributeScannerScreen.session = this.component.authSessionSource.get();
                mZScopecardsDistributeScannerScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsDistributeScannerScreen.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsDistributeScannerScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.wrap(this.injector));
                return;
            }
            case 2: {
                MZScopecardsModifyIdScreen mZScopecardsModifyIdScreen = (MZScopecardsModifyIdScreen) obj;
                mZScopecardsModifyIdScreen.androidInjector = this.parent.androidInjector();
                mZScopecardsModifyIdScreen.session = this.component.authSessionSource.get();
                mZScopecardsModifyIdScreen.configuration = this.parent.sessionProvider.get();
                mZScopecardsModifyIdScreen.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsModifyIdScreen.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.wrap(this.injector));
                // Only the modify-id screen takes the registry; it is read from configProvider,
                // the provider the presenter also received.
                mZScopecardsModifyIdScreen.modifyIdScreenRegistry = this.parent.configProvider.get();
                return;
            }
            // Variant 3 and any value outside 0 to 2 land here, so an unexpected variant treats
            // obj as a search-by screen.
            default: {
                MZScopecardsSearchByScreen mZScopecardsSearchByScreen3 = (MZScopecardsSearchByScreen) obj;
                mZScopecardsSearchByScreen3.androidInjector = this.parent.androidInjector();
                mZScopecardsSearchByScreen3.session = this.component.authSessionSource.get();
                mZScopecardsSearchByScreen3.configuration = this.parent.sessionProvider.get();
                mZScopecardsSearchByScreen3.documentHelper = this.parent.documentHelperProvider.get();
                mZScopecardsSearchByScreen3.distributeSharedScannerVmFactory = new ViewModelFactory<>(Providers.wrap(this.injector));
                return;
            }
        }
    }
}
