/*
 * Hands out the static InactivityInteractorImpl.INSTANCE rather than building a new object, once
 * the holder has been checked.
 */
package app.di2;

import pl.velvenix.wfppit.utils.InactivityInteractorImpl;

import providers.Provider2;

/**
 * Dependency injection factory.
 */
public final class InactivityInteractorProvider implements Provider2 {
    public final ActivityModule interactorHolder;

    public InactivityInteractorProvider(ActivityModule interactorHolder) {
        this.interactorHolder = interactorHolder;
    }

    @Override
    public Object get() {
        // Calling getClass on the holder throws NullPointerException if it was constructed with
        // null, before the instance is returned.
        interactorHolder.getClass();
        return InactivityInteractorImpl.INSTANCE;
    }
}
