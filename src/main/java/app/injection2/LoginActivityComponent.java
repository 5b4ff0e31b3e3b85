package app.injection2;

import auth.manager.AuthStateManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.ui.confirmation.DependencyFactory;

import java.util.Collections;
import java.util.Map;

import pl.velvenix.domain.countries.co.usecase.ProviderFactory;
import pl.velvenix.wfppit.data.DataRepository;
import pl.velvenix.wfppit.data.network.LoginApiHelper;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.login.LoginProvider;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.session.AuthSessionSource;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import pl.velvenix.wfppit.utils.SyncHelper;
import providers.Provider;
import providers.Providers;
import util.MapFactory;

/**
 * Injects a LoginActivity and keeps a reference to the AppComponent it draws its providers from.
 */
public final class LoginActivityComponent implements AndroidInjector {
   public final LoginActivityComponent selfRef = this;

   public final AppComponent appComponent;

   public final LoginScreenInjectorProvider loginScreenInjector = new LoginScreenInjectorProvider(this, 18);

   public final DistributionInteractorFactory loginActivityInjector;

   /**
    * Only providers are passed on here and no get() is called. Building the chain therefore
    * creates none of the underlying objects yet.
    */
   public LoginActivityComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      Provider<DataRepository> providerFactory12 = appComponent.dataRepositoryProvider;
      Provider<AuthSessionSource> providerFactory18 = appComponent.authSessionSourceProvider;
      ProviderFactory distributionInteractorProvider3 = new ProviderFactory(providerFactory12, providerFactory18, 15);
      Provider<LoginApiHelper> providerFactory35 = appComponent.loginApiHelperProvider;
      Provider<SessionStorage> providerFactory22 = appComponent.sessionStorageProvider;
      LoginProvider loginPresenterProvider = new LoginProvider(providerFactory12, distributionInteractorProvider3, providerFactory35, providerFactory22);
      Provider<LogoutHelper> providerFactory23 = appComponent.logoutHelperProvider;
      Provider<SyncHelper> providerFactory36 = appComponent.syncHelperProvider;
      Provider<AuthStateManager> providerFactory37 = appComponent.authStateManagerProvider;
      DependencyFactory scopesComponentProvider = appComponent.dependencyFactory;
      loginActivityInjector  = new DistributionInteractorFactory(providerFactory22, providerFactory35, providerFactory23, providerFactory36, providerFactory37, scopesComponentProvider, loginPresenterProvider, 1);
   }

   public final DispatchingAndroidInjector<Object> createActivityInjector() {
      // Expected size 3 matches the three entries below. A class added without an entry here will
      // find no factory in the returned dispatcher.
      Map injectorFactories = MapFactory.withExpectedSize(3);
      injectorFactories.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      injectorFactories.put(LoginActivity.class, appComponent.loginActivityInjectorProvider);
      injectorFactories.put(LoginScreen.class, loginScreenInjector);
      // The map is wrapped unmodifiable so the dispatcher cannot change its own bindings.
      Map factories = injectorFactories.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(injectorFactories);
      Map stringKeyFactories = Collections.EMPTY_MAP;
      return new DispatchingAndroidInjector<>(factories);
   }

   @Override
   public final void inject(Object target) {
      LoginActivity instance = (LoginActivity) target;
      // A new map and dispatcher are built on every inject call, so each activity instance gets
      // its own.
      instance.androidInjector = createActivityInjector();
      // These fields receive the values get() returns at injection time, not the providers
      // themselves.
      instance.authSessionSource = appComponent.authSessionSourceProvider.get();
      // Every injection wraps the same loginActivityInjector, so all view-model factories share
      // one provider chain.
      instance.viewModelFactory = new ViewModelFactory<>(Providers.wrap(loginActivityInjector));
      instance.loginService = appComponent.loginServiceProvider.get();
      instance.dependencyFactory = appComponent.dependencyFactory;
      instance.logoutHelper = appComponent.logoutHelperProvider.get();
      instance.appState = appComponent.appStateProvider.get();
   }
}
