/*
 * Bundles two unrelated deferred actions behind one Action, and c chooses between them; each
 * constructor fixes c to 0 or 1. Mode 0 pushes a new initial and target float into an
 * infinite-transition state, and rebuilds its animation when either value differs from the stored
 * one. Mode 1 runs the composition's d0 against a borrowed change list and slot table, then puts
 * back every field it touched. The four Object fields hold different types in each mode and are
 * cast back in invoke.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.o2_2;
import changes.ChangeList;
import changes.ChangeListWriter;
import functional.Action;

public final class h0_2 implements Action {
    public final int c;
    public final Object k;
    public final Object m;
    public final Object n;
    public final Object o;

    /**
     * Mode 1 puts the composition in k, the change list in m, the slot table in n and the reader
     * in o; the reader's a, g and b become the arguments of d0.
     */
    public h0_2(androidx.compose.runtime.l_2 composition, ChangeList changeList, f2_2 slotTable, androidx.compose.runtime.z0_2 reader) {
        c = 1;
        this.k = composition;
        this.m = changeList;
        this.n = slotTable;
        this.o = reader;
    }

    /**
     * Mode 0 stores the state in n and the target in m, which is the reverse of the parameter
     * order; invoke reads them back from the same fields.
     */
    public h0_2(Float initialValue, InfiniteTransition.a_2 state, Float targetValue, e0_2 spec) {
        c = 0;
        this.k = initialValue;
        this.n = state;
        this.m = targetValue;
        this.o = spec;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                Float newInitial = (Float) this.k;
                InfiniteTransition.a_2 state = (InfiniteTransition.a_2) this.n;
                Float target = (Float) this.m;
                e0_2 spec = (e0_2) this.o;

                // Only update if the config has changed
                if (!newInitial.equals(state.c) || !target.equals(state.k)) {
                    state.c = newInitial;
                    state.k = target;
                    // The animation is rebuilt from the new endpoints, for example from 0f to 1f
                    // with the given spec. The owning transition's flag is then set to TRUE, and p
                    // and q are reset in the same step.
                    state.o = new b1_2<>(spec, s1_2.a, newInitial, target, null);
                    ((o2_2) state.this$0.b).setValue(Boolean.TRUE);
                    state.p = false;
                    state.q = true;
                }
                return kotlin.Unit.INSTANCE;
            default: {
                androidx.compose.runtime.l_2 composition = (androidx.compose.runtime.l_2) this.k;
                ChangeList reference = (ChangeList) this.m;
                f2_2 slots = (f2_2) this.n;
                androidx.compose.runtime.z0_2 reader = (androidx.compose.runtime.z0_2) this.o;

                // Runs d0 with the given change list and slot table swapped in, then restores the previous state
                ChangeListWriter compositionData = composition.M;
                ChangeList oldReference = compositionData.changeList;
                // The nested try/finally blocks restore values in reverse order of setting. Even
                // if d0 throws, startPending comes back first, then G, o and v, and last the
                // change list.
                try {
                    compositionData.changeList = reference;
                    f2_2 oldSlots = composition.G;
                    int[] slotsArr = composition.o;
                    androidx.collection.t_2<androidx.compose.runtime.o1_2> map = composition.v;
                    // o and v are cleared rather than swapped, so d0 sees neither of them while
                    // the borrowed slot table is installed.
                    composition.o = null;
                    composition.v = null;
                    try {
                        composition.G = slots;
                        boolean originalValue = compositionData.startPending;
                        compositionData.startPending = false;
                        try {
                            composition.d0(reader.a, reader.g, reader.b);
                        } finally {
                            compositionData.startPending = originalValue;
                        }
                    } finally {
                        composition.G = oldSlots;
                        composition.o = slotsArr;
                        composition.v = map;
                    }
                } finally {
                    compositionData.changeList = oldReference;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
