/*
 * Fills in the injected fields of the six screens of a scope cards distribution flow. The int
 * given to the constructor decides which screen type inject() casts to and fills. The constructor
 * builds one TDScopecardsPresenter from the activity component's use cases, interactor and
 * providers, plus the app component's auth session source. Each inject() call then gives the
 * screen a ViewModelFactory over that presenter, together with values resolved from the
 * component's providers at call time.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import di.Providers;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsDistributionStartScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsModifyIdScreen;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsPresenter;
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsWitnessesListScreen;

public final class TdScopecardsInjectorFactory implements AndroidInjector {
    public final ActivityInjector component;
    /**
     * The presenter is created once per factory object and shared by every inject() call on it.
     */
    public final TDScopecardsPresenter presenter;
    // Selects which screen type inject() fills in.
    public final int switching_id;

    /**
     * appComponent is read only for authSessionSource. Everything else comes from the activity
     * component.
     */
    public TdScopecardsInjectorFactory(AppComponent appComponent, ActivityInjector component, int switching_id) {
        this.switching_id = switching_id;
        // The six branches are identical, so any switching_id, including ones outside 0 to 5,
        // yields the same component and presenter.
        switch (switching_id) {
            case 1:
                this.component = component;
                // The presenter receives documentHelperProvider itself, while inject() separately
                // calls get() on that same provider for each screen's documentHelper field.
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 2:
                this.component = component;
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 3:
                this.component = component;
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 4:
                this.component = component;
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            case 5:
                this.component = component;
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
            default:
                this.component = component;
                this.presenter = new TDScopecardsPresenter(component.countryUseCaseProvider, component.cardUseCase, component.beneficiaryInteractor, component.documentHelperProvider, component.feedbackSoundsProvider, appComponent.authSessionSource);
                return;
        }
    }

    @Override public void inject(Object instance) {
        // The mapping is 0 to the Dravo-Dor screen, 1 to card verification, 2 to confirmation, 3
        // to distribution start, 4 to modify ID, and anything else to the witnesses list. For
        // example, a factory built with 3 casts to TDScopecardsDistributionStartScreen and fills
        // its four fields.
        switch (switching_id) {
            case 0: {
                // A mismatch between switching_id and the runtime type of instance surfaces here
                // as a ClassCastException, before any field is set.
                TDScopecardsDravoDorScreen castedInstance = (TDScopecardsDravoDorScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                // sessionProvider and documentHelperProvider are resolved on each inject() call,
                // not at construction, so the screen gets whatever the provider returns at
                // injection time.
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                // Every screen filled by this object gets a ViewModelFactory over the same
                // presenter held in the field.
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                return;
            }
            case 1: {
                TDScopecardsCardVerificationScreen castedInstance = (TDScopecardsCardVerificationScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                return;
            }
            case 2: {
                TDScopecardsConfirmationScreen castedInstance = (TDScopecardsConfirmationScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                return;
            }
            case 3: {
                TDScopecardsDistributionStartScreen castedInstance = (TDScopecardsDistributionStartScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                return;
            }
            case 4: {
                TDScopecardsModifyIdScreen castedInstance = (TDScopecardsModifyIdScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                // Only the modify-ID screen also gets modifyIdScreenRegistry, which is read from
                // configProvider.
                castedInstance.modifyIdScreenRegistry = component.configProvider.get();
                return;
            }
            default: {
                // This branch covers 5 and every value outside 0 to 4, so an unexpected id is
                // still treated as the witnesses list screen.
                TDScopecardsWitnessesListScreen castedInstance = (TDScopecardsWitnessesListScreen) instance;
                castedInstance.androidInjector = component.androidInjector();
                castedInstance.configuration = component.sessionProvider.get();
                castedInstance.documentHelper = component.documentHelperProvider.get();
                castedInstance.vmFactory = new ViewModelFactory<>(Providers.of(presenter));
                return;
            }
        }
    }
}
