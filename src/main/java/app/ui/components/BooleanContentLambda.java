/*
 * Wraps a call to GetCardByBarcodeUseCase.BooleanContent as a Function2, so the captured enabled
 * flag can be passed to it later along with the Composer from the first invoke argument.
 */
package app.ui.components;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class BooleanContentLambda implements Function2 {
    public final boolean enabled;

    public BooleanContentLambda(int defaults, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The input to updateChangedFlags is the constant 1, not enabled.
        int changed = Lowered.updateChangedFlags(1);
        GetCardByBarcodeUseCase.BooleanContent(enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
