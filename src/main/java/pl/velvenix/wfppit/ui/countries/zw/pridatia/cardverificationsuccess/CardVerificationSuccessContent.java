/*
 * Composable lambda that renders DocumentScannerNavigation.Content with the witness from the view
 * state it was built with, skipping when the composer reports no change.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardverificationsuccess;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import wrappers.DocumentScannerNavigation;
import kotlin.jvm.functions.Function2;

public final class CardVerificationSuccessContent implements Function2 {
    public final WitnessViewState state;

    public CardVerificationSuccessContent(WitnessViewState state) {
        this.state = state;
    }

    @Override // functional.Function2
    public final Object invoke(Object arg1, Object obj) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) obj;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // The state object is fixed at construction. Its witness field is read on every call
            // that isn't skipped and passed along with a null first argument.
            DocumentScannerNavigation.Content(null, this.state.witness, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
