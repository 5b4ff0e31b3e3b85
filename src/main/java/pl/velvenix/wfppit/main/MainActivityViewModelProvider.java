/*
 * Builds a MainActivityViewModel from injected dependencies each time get() is called. The
 * constructor only stores fourteen d_2 fields and one InactivityInteractorProvider. get() reads a
 * value from every stored provider except bmProvider and creates a fresh InactivityInteractor. It
 * then passes those results, the bmProvider object itself and the static
 * InactivityInteractorImpl.getInactivityInteractorImpl to the view model constructor. Because
 * get() ends in a new expression, every call returns a separate view model.
 */
package pl.velvenix.wfppit.main;

import androidx.work.z_2;

import app.stub.ActionHandler;
import auth.manager.AuthStateManager;
import factory.AppFactory;
import app.factory.SwitchingFactory;
import handlers.ActionHandlerFactory;
import app.di2.InactivityInteractorProvider;
import app.di2.ProviderFactory;
import app.gt.service.GtServiceFactory;

import pl.velvenix.domain.countries.ht.usecase.HtUseCase;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor;
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems;
import pl.velvenix.wfppit.main.mesh.MeshHelper;
import pl.velvenix.wfppit.main.synchronization.CountrySync;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionConfig;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution.SimcardsDistributionPresenter;
import pl.velvenix.wfppit.utils.ConditionCheck;
import pl.velvenix.wfppit.utils.InactivityInteractor;
import pl.velvenix.wfppit.utils.InactivityInteractorImpl;
import pl.velvenix.wfppit.utils.SyncHelper;

/**
 * get() is the single override of b_2, and the constructor resolves nothing, so no dependency is
 * touched until get() runs.
 */
public final class MainActivityViewModelProvider implements mb.b_2
{
    /**
     * Several field names differ from the types they hold; for example, syncHelperProvider yields
     * a ConditionCheck and rlProvider an AppFactory. When wiring or reading these, go by the
     * generic type.
     */
    public final mb.d_2<SessionStorage> sessionProvider;
    public final mb.d_2<AuthStateManager> imProvider;
    public final mb.d_2<CountrySync> synchronizationProvider;
    public final mb.d_2<CheckIfAnyUnsynchronizedItems> syncInteractorProvider;
    public final mb.d_2<LoginInteractor> loginInteractorProvider;
    public final mb.d_2<LogoutHelper> logoutHelperProvider;
    public final mb.d_2<z_2> workManagerProvider;
    public final mb.d_2<AppFactory> rlProvider;
    public final mb.d_2<AuthSessionSource> sessionStateProvider;
    public final mb.d_2<ConditionCheck> syncHelperProvider;
    public final mb.d_2<SyncHelper> syncHelperTwoProvider;
    public final mb.d_2<MeshHelper> meshProvider;
    public final mb.d_2<ActionHandler> bmProvider;
    public final mb.d_2<SessionConfig> sessionBProvider;
    public final InactivityInteractorProvider unusedProvider;

    /**
     * Most parameters are raw d_2, and several concrete classes are stored straight into typed d_2
     * fields: GtServiceFactory, SimcardsDistributionPresenter, HtUseCase, SwitchingFactory and
     * ActionHandlerFactory. Each must produce the field's value type. If one does not, the
     * implicit cast in get() throws ClassCastException.
     */
    public MainActivityViewModelProvider( final mb.d_2 sessionProvider,
                                          final mb.d_2 imProvider,
                                          final GtServiceFactory synchronizationProvider,
                                          final SimcardsDistributionPresenter syncInteractorProvider,
                                          final HtUseCase loginInteractorProvider,
                                          final mb.d_2 logoutHelperProvider,
                                          final mb.d_2 workManagerProvider,
                                          final SwitchingFactory rlProvider,
                                          final mb.d_2 sessionStateProvider,
                                          final mb.d_2 syncHelperProvider,
                                          final ProviderFactory unusedProvider,
                                          final mb.d_2 syncHelperTwoProvider,
                                          final mb.d_2 meshProvider,
                                          final ActionHandlerFactory bmProvider,
                                          final mb.d_2 sessionBProvider,
                                          final InactivityInteractorProvider unusedProviderTwo  )
    {
        // The assignments copy references only and check nothing for null, so a null argument
        // fails later, inside get().
        this.sessionProvider = sessionProvider;
        this.imProvider = imProvider;
        this.synchronizationProvider = synchronizationProvider;
        this.syncInteractorProvider = syncInteractorProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.logoutHelperProvider = logoutHelperProvider;
        this.workManagerProvider = workManagerProvider;
        this.rlProvider = rlProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.syncHelperProvider = syncHelperProvider;
        this.syncHelperTwoProvider = syncHelperTwoProvider;
        this.meshProvider = meshProvider;
        this.bmProvider = bmProvider;
        this.sessionBProvider = sessionBProvider;
        this.unusedProvider = unusedProviderTwo;
    }

    @Override
    public final Object get()
    {
        // Values are fetched one after another in this order. If any provider throws, the
        // exception leaves get() and no view model is created.
        final SessionStorage sessionStorage = this.sessionProvider.get();
        final AuthStateManager authStateManager = this.imProvider.get();
        final CountrySync countrySync = this.synchronizationProvider.get();
        final CheckIfAnyUnsynchronizedItems checkIfAnyUnsynchronizedItems = this.syncInteractorProvider.get();
        final LoginInteractor loginInteractor = this.loginInteractorProvider.get();
        final LogoutHelper logoutHelper = this.logoutHelperProvider.get();
        final z_2 workManager = this.workManagerProvider.get();
        final AppFactory routerLauncher = this.rlProvider.get();
        final AuthSessionSource authSessionSource = this.sessionStateProvider.get();
        final ConditionCheck conditionCheck = this.syncHelperProvider.get();
        // Created directly rather than taken from a provider, so every view model gets its own
        // InactivityInteractor.
        final InactivityInteractor inactivityInteractor = new InactivityInteractor();
        final SyncHelper syncHelper = this.syncHelperTwoProvider.get();
        final MeshHelper meshHelper = this.meshProvider.get();
        final SessionConfig sessionConfig = this.sessionBProvider.get();
        final InactivityInteractorProvider inactivityInteractorProvider = this.unusedProvider;
        inactivityInteractorProvider.get();
        // Arguments must follow MainActivityViewModel's constructor order. bmProvider is passed as
        // the provider object, not a value taken from it. getInactivityInteractorImpl is a static
        // member of InactivityInteractorImpl, read at the moment of the call.
        return new MainActivityViewModel(sessionStorage, authStateManager, countrySync, checkIfAnyUnsynchronizedItems, loginInteractor, logoutHelper, workManager, routerLauncher, authSessionSource, conditionCheck, inactivityInteractor, syncHelper, meshHelper, this.bmProvider, sessionConfig, InactivityInteractorImpl.getInactivityInteractorImpl);
    }
}
