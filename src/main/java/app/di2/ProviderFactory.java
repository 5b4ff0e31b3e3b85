/*
 * Creates a new WakeLockHelper when kind is 0, and a new ReceiptStore for every other kind value,
 * including negatives, on each get call.
 */
package app.di2;

import pl.velvenix.wfppit.utils.WakeLockHelper;

import providers.Provider2;

import receipts.ReceiptStore;

/**
 * Dependency injection factory.
 */
public final class ProviderFactory implements Provider2 {
    public final int kind;

    public ProviderFactory(int kind, Object singletonPart) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new WakeLockHelper();
            default:
                return new ReceiptStore();
        }
    }
}
