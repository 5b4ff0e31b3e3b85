/*
 * Fills the fields of one of two PridaTia screens, chosen by caseIndex. Index 0 means the
 * beneficiary screen and any other value means the main screen, even though the default branch is
 * written first. Both screens get the same five values: the activity's androidInjector, an auth
 * session source from the app component, a session config and a document helper from the activity
 * component, and a ViewModelFactory over the presenter provider.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.PridaTiaPresenter;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaBeneficiaryScreen;
import pl.velvenix.wfppit.ui.countries.ns.pridatia.NSPridaTiaScreen;

/**
 * Injects the NS cards distribution screens. Both screen types receive the same set of
 * dependencies and share one PridaTiaPresenter per injector.
 */
public final class NSPridaTiaInjector implements AndroidInjector {
    public final int caseIndex;
    public final ActivityInjector component;
    /**
     * Needed because inject reads authSessionSourceProvider from the app component rather than the
     * activity component.
     */
    public final AppComponent parentComponent;
    public final Provider<PridaTiaPresenter> cardsPresenter;

    @Override
    public final void inject(Object instance) {
        switch (caseIndex) {
            default:
                NSPridaTiaScreen distributionScreen = (NSPridaTiaScreen) instance;
                distributionScreen.androidInjector = component.androidInjector();
                // Each of these values is fetched from its provider during inject, not stored when
                // the injector is built.
                distributionScreen.authSessionSource = parentComponent.authSessionSourceProvider.get();
                distributionScreen.sessionConfig = component.sessionProvider.get();
                distributionScreen.documentHelper = component.documentHelperProvider.get();
                // A new DoubleCheck wraps cardsPresenter for each injected screen, so each
                // screen's factory calls the provider at most once.
                distributionScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(cardsPresenter));
                break;
            case 0:
                // Passing a target of the other screen type throws ClassCastException at this
                // cast.
                NSPridaTiaBeneficiaryScreen beneficiaryScreen = (NSPridaTiaBeneficiaryScreen) instance;
                beneficiaryScreen.androidInjector = component.androidInjector();
                beneficiaryScreen.authSessionSource = parentComponent.authSessionSourceProvider.get();
                beneficiaryScreen.sessionConfig = component.sessionProvider.get();
                beneficiaryScreen.documentHelper = component.documentHelperProvider.get();
                beneficiaryScreen.viewModelFactory = new ViewModelFactory<>(DoubleCheck.provider(cardsPresenter));
                break;
        }
    }

    public NSPridaTiaInjector(AppComponent appComponent, ActivityInjector activityInjector, int caseIndex) {
        this.caseIndex = caseIndex;
        // The branches are identical, and both must assign every final field. The presenter is
        // activityInjector's.
        switch (caseIndex) {
            default:
                parentComponent = appComponent;
                component = activityInjector;
                cardsPresenter = activityInjector.pridaTiaPresenterProvider;
                break;
            case 1:
                parentComponent = appComponent;
                component = activityInjector;
                cardsPresenter = activityInjector.pridaTiaPresenterProvider;
        }
    }
}
