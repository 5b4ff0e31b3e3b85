/*
 * Runs one of several deferred actions, chosen by the kind fixed at construction, and casts the
 * stored payload to the type that kind expects. Kind 0 processes a ClientContext, and kinds 1 to 3
 * call a() on their matching payload types. Any other kind treats the payload as a Runnable.
 */
package api.internal.calls;

import io.sentry.android.replay.capture.BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2;
import io.sentry.android.replay.capture.BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2;
import io.sentry.android.replay.capture.BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2;

import interop.ProcessorHelper;

import java.util.ArrayDeque;

public final class MultiTaskRunnable implements Runnable{
    private final Object payload;
    private final int kind;

    public MultiTaskRunnable(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A payload of the wrong type for its kind fails with a ClassCastException only when run,
        // not at construction.
        switch(this.kind) {
            case 0: {
                ((ClientContext)this.payload).process();
                break;
            }
            case 1: {
                ((BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2)this.payload).a();
                break;
            }
            case 2: {
                ((BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2)this.payload).a();
                break;
            }
            case 3: {
                ((BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$3$2)this.payload).a();
                break;
            }
            default: {
                Runnable runnable = (Runnable)this.payload;
                // Installs a fresh, empty ArrayDeque in ProcessorHelper.threadQueue before running
                // the payload, replacing whatever deque was there.
                ProcessorHelper.threadQueue.set(new ArrayDeque());
                runnable.run();
            }
        }
    }
}
