package app.ui.components;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

import functional.TwoArgFunction;

/**
 * Carries only the enabled flag for GetCardByBarcodeUseCase.BooleanContent; defaults is accepted
 * but not stored.
 */
public final class BooleanContentLambda implements TwoArgFunction {
    public final boolean enabled;

    public BooleanContentLambda(int defaults, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        k_2 composer = (k_2) o1;
        int changed = f1_2.d(1);
        GetCardByBarcodeUseCase.BooleanContent(enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
