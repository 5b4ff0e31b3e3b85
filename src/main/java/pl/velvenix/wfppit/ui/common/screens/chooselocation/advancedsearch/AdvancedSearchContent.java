package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

import functional.p_2;

/**
 * Captures the arguments for screen.AdvancedSearchContent; every call to p passes the same stored
 * values.
 */
public final class AdvancedSearchContent implements p_2 {

    public final AdvancedSearchScreen screen;
    public final CustodianshipDao state;
    public final int index;
    public final int page;
    public final int mode;

    public AdvancedSearchContent(AdvancedSearchScreen screen, CustodianshipDao state, int index, int page, int mode, int unused) {
        this.screen = screen;
        this.state = state;
        this.index = index;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final Object p(Object first, Object second) {
        // The first argument must be a k_2, or this cast throws ClassCastException.
        k_2 composer = (k_2) first;
        int changed = f1_2.d(1);
        this.screen.AdvancedSearchContent(state, index, page, this.mode, composer, changed);
        return Unit.INSTANCE;
    }
}
