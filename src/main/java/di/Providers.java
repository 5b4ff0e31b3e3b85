package di;

import javax.inject.Provider;

/**
 * What the injectors wrap a view model's provider in before they hand it to a
 * screen's factory: dagger's own adapter to its Provider.
 */
public final class Providers {
    private Providers() {
    }

    public static <T> Provider<T> of(Provider<T> provider) {
        return dagger.internal.Providers.asDaggerProvider(provider);
    }

    /**
     * ScopeCardsMembersInjector's wrapper: one instance, made on the first get().
     */
    public static <T> Provider<T> lazy(Provider<T> provider) {
        return dagger.internal.DoubleCheck.provider(provider);
    }

    /**
     * GarsaTixDistributionInjector's name for {@link #of}.
     */
    public static <T> Provider<T> provide(Provider<T> provider) {
        return of(provider);
    }

    /**
     * PinsDistributionInjector's name for {@link #of}.
     */
    public static <T> Provider<T> wrap(Provider<T> provider) {
        return of(provider);
    }
}
