/*
 * Supplies the SyncProgress value as a boxed Float, reading progress.value again on each
 * invocation rather than storing it at construction.
 */
package pl.velvenix.wfppit.ui.common.screens.home;

import kotlin.jvm.functions.Function0;

import pl.velvenix.wfppit.main.synchronization.SyncProgress;

public final class SyncProgressSupplier implements Function0<Object> {

    public final int variant;
    public final SyncProgress progress;

    public SyncProgressSupplier(SyncProgress progress, int variant) {
        this.variant = variant;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        float value;
        // Both variants read the same progress value.
        switch (variant) {
            case 0:
                value = progress.value;
                break;
            default:
                value = progress.value;
                break;
        }
        // Autoboxing turns the float into a Float to satisfy the Object return type.
        return value;
    }
}
