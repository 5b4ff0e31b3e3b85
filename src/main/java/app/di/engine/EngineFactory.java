/*
 * Provider2 whose get returns a new CGPinDocumentVerificationViewModel on every call; the nested
 * holder keeps one shared factory.
 */
package app.di.engine;

import inject.Provider2;

public final class EngineFactory implements Provider2 {
    public static final class EngineFactoryHolder {
        public static final EngineFactory INSTANCE = new EngineFactory();
    }
    public EngineFactory() {
    }

    @Override
    public final Object get() {
        return new CGPinDocumentVerificationViewModel();
    }
}
