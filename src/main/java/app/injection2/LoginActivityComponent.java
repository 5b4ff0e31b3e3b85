/*
 * Builds the objects a LoginActivity needs and assigns them into its fields. The constructor reads
 * providers from the shared AppComponent and composes one that creates a fresh LoginViewModel on
 * every get(), along with a fresh LoginInteractor. inject casts the target to LoginActivity and
 * fills its fields. It gives the activity a dispatching injector from createActivityInjector, a
 * view-model factory over that composed provider, and values pulled from the AppComponent.
 * androidInjector is a second way to reach the same kind of dispatching injector.
 */
package app.injection2;

import auth.manager.AuthStateManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import net.openid.appauth.AuthorizationService;
import pl.velvenix.wfppit.data.network.LoginApiHelper;
import pl.velvenix.wfppit.di.modules.http.LogoutHelper;
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor;
import pl.velvenix.wfppit.main.MainActivity;
import pl.velvenix.wfppit.session.SessionStorage;
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;
import pl.velvenix.wfppit.ui.common.screens.login.LoginViewModel;
import pl.velvenix.wfppit.utils.SyncHelper;

public final class LoginActivityComponent implements AndroidInjector {
   public final LoginActivityComponent selfRef = this;

   public final AppComponent appComponent;

   /**
    * Passes this component and the number 18 to the provider that supplies LoginScreen's entry in
    * createActivityInjector.
    */
   public final LoginScreenInjectorProvider loginScreenInjector = new LoginScreenInjectorProvider(this, 18);

   public final Provider<LoginViewModel> loginActivityInjector;

   public LoginActivityComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      Provider<LoginApiHelper> providerFactory35 = appComponent.loginApiHelperProvider;
      Provider<SessionStorage> providerFactory22 = appComponent.sessionStorageProvider;
      // The providers are read once here, but their get() runs each time a LoginInteractor is
      // built. What each call returns depends on the AppComponent's providers.
      Provider<LoginInteractor> loginPresenterProvider = () -> new LoginInteractor(providerFactory35.get(), providerFactory22.get());
      Provider<LogoutHelper> providerFactory23 = appComponent.logoutHelperProvider;
      Provider<SyncHelper> providerFactory36 = appComponent.syncHelperProvider;
      Provider<AuthStateManager> providerFactory37 = appComponent.authStateManagerProvider;
      Provider<AuthorizationService> scopesComponentProvider = appComponent.dependencyFactory;
      loginActivityInjector = () -> new LoginViewModel(providerFactory22.get(), providerFactory35.get(), providerFactory23.get(), providerFactory36.get(), providerFactory37.get(), scopesComponentProvider.get(), loginPresenterProvider.get());
   }

   public final DispatchingAndroidInjector<Object> createActivityInjector() {
      // Builds a new map and a new injector on every call, with nothing cached, so inject and
      // androidInjector each get their own instance. The expected size of 3 matches the three puts
      // below.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
      injectorFactories.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
      injectorFactories.put(LoginActivity.class, appComponent.loginActivityInjectorProvider);
      injectorFactories.put(LoginScreen.class, loginScreenInjector);
      // The three puts above mean the map is never empty here, so the unmodifiable branch is
      // always taken.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories);
      Map<String, Provider<AndroidInjector.Factory<?>>> stringKeyFactories = Collections.emptyMap();
      return DispatchingAndroidInjector_Factory.newInstance(factories, stringKeyFactories);
   }

   /**
    * ScreenMembersInjector2's name for {@link #createActivityInjector}.
    */
   public final DispatchingAndroidInjector<Object> androidInjector() {
      return createActivityInjector();
   }

   @Override
   public final void inject(Object target) {
      // Throws ClassCastException for any target that is not a LoginActivity.
      LoginActivity instance = (LoginActivity) target;
      instance.androidInjector = createActivityInjector();
      instance.userSessionReader = appComponent.authSessionSourceProvider.get();
      instance.vmFactory = new ViewModelFactory<>(Providers.asDaggerProvider(loginActivityInjector));
      instance.localeHelper = appComponent.localeHelperProvider.get();
      // DoubleCheck.lazy defers the AuthorizationService lookup until the activity first calls
      // get() on it. Later calls return that same instance.
      instance.authService = DoubleCheck.lazy(appComponent.dependencyFactory);
      instance.logoutHelper = appComponent.logoutHelperProvider.get();
   }
}
