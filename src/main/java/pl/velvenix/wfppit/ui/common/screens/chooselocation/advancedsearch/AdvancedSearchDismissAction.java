/*
 * Zero-argument callback that finds the bottom sheet hosting the advanced search screen two parent
 * fragments up, closes it, and returns Unit.
 */
package pl.velvenix.wfppit.ui.common.screens.chooselocation.advancedsearch;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AdvancedSearchDismissAction implements Function0 {

    public final AdvancedSearchScreen screen;

    public AdvancedSearchDismissAction(AdvancedSearchScreen screen) {
        this.screen = screen;
    }

    /**
     * screen.requireParentFragment().requireParentFragment() must return a BottomSheetDialogFragment, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        ((com.google.android.material.bottomsheet.BottomSheetDialogFragment) screen.requireParentFragment().requireParentFragment()).dismiss();
        // Unit is returned because a Function0 invoke must yield an Object even when there is no
        // result.
        return Unit.INSTANCE;
    }
}
