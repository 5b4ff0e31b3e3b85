/*
 * Provider whose get returns a new ProvidedInstance on every call, while Holder keeps one shared
 * SingletonProvider.
 */
package app.injection3;

import providers.Provider2;

public final class SingletonProvider implements Provider2 {

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
