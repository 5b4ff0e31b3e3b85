package app.injection2;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * Gives the factory of the LoginScreen injector: MzLoginScreenInjectorFactory, whose every id outside 0-9
 * (id, 18) gives ScreenMembersInjector2's login case, over the login component that owns this provider
 * and its AppComponent.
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
        return new MzLoginScreenInjectorFactory(loginComponent.appComponent, loginComponent, id);
    }
}
