/*
 * Provider2 whose get returns a new SSPridaTiaViewModel on every call; the nested holder keeps one
 * shared factory.
 */
package app.di.service;

import inject.Provider2;

public final class ServiceFactory implements Provider2 {

    public ServiceFactory() {
    }

    public static final class ServiceFactoryHolder {
        public static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    @Override
    public final Object get() {
        return new SSPridaTiaViewModel();
    }
}
