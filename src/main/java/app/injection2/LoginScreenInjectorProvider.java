package app.injection2;

import dagger.android.AndroidInjector;
import dagger.internal.Providers;
import javax.inject.Provider;
import pl.velvenix.wfppit.ui.common.screens.login.LoginScreen;

/**
 * Gives the factory of the LoginScreen injector. The injector draws from the login component that
 * owns this provider and from its AppComponent.
 */
public final class LoginScreenInjectorProvider implements Provider<AndroidInjector.Factory<?>> {
    public final LoginActivityComponent loginComponent;
    public final int id;

    public LoginScreenInjectorProvider(LoginActivityComponent loginComponent, int id) {
        this.loginComponent = loginComponent;
        this.id = id;
    }

    /**
     * Each call gives a new factory; the injector it creates reads the providers on every inject.
     */
    @Override
    public final AndroidInjector.Factory<?> get() {
        return instance -> o -> {
            LoginScreen screen = ((LoginScreen) o);
            LoginActivityComponent loginComponent = this.loginComponent;
            screen.androidInjector = loginComponent.createActivityInjector();
            AppComponent appComponent = loginComponent.appComponent;
            screen.localeHelper = appComponent.localeHelperProvider.get();
            // The view model source here is the login component's own provider, so the screen and
            // the activity share one LoginViewModel.
            screen.vmFactory = new ViewModelFactory<>(Providers.asDaggerProvider(loginComponent.loginActivityInjector));
            screen.userSessionReader = appComponent.authSessionSourceProvider.get();
            screen.appEnvironmentHelper = appComponent.appEnvironmentHelperProvider.get();
        };
    }
}
