/*
 * Bundles unrelated two-argument callbacks in one Function2 class: the final field c picks which
 * branch invoke runs, so every call on one instance takes the same branch. Some branches are
 * composable bodies taking a Composer and an Integer of changed flags. Others convert lists or
 * values by passing each part to v2.w_2.a with a scope, and a few return a field of the second
 * argument. The two-argument constructor stores the index as given, and any index outside 0 to 19
 * runs the default branch.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.c2_2;
import androidx.compose.material3.h3_2;
import androidx.compose.runtime.l2_2;
import androidx.compose.runtime.m2_2;

import java.util.ArrayList;
import java.util.List;

import pl.velvenix.wfppit.productiontest.R;
import theme.ColorsLocal;
import theme.ShapesLocal;
import theme.WFPColors;
import theme.WFPTextStyle;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class k1_2
        implements Function2
{
    public final int c;

    // This constructor always selects case 9, whatever index is passed.
    public k1_2(int index) {
        super();
        this.c = 9;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.c) {
            case 0: {
                e2.m_2 scope = (e2.m_2) arg1;
                // The result depends only on arg2: its field a is cast to m2_2 and m() is called
                // on it.
                return ((m2_2) ((l1_2) arg2).a).m();
            }
            case 1: {
                c2_2 state = (c2_2) arg2;
                // Builds a two-entry collection from g() on state.a and from whether the State in
                // state.f currently holds Orientation.Vertical; arg1 plays no part.
                return kotlin.collections.n_2.f(new Object[]{((l2_2) state.a).g(), ((State) state.f).getValue() == Orientation.Vertical});
            }
            case 2: {
                return ((androidx.compose.ui.layout.l_2) arg1).d0(((Integer) arg2).intValue());
            }
            case 3: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping; for example changed 2 while skipping jumps to the group end, while
                // changed 0 or a non-skipping composer renders the title bar. Branches 4, 5 and 13
                // repeat this exactly.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.topbar.TitleBarKt.TitleBar(StringResources_androidKt.stringResource(R.string.home_title, composer, 0), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.topbar.TitleBarKt.TitleBar(StringResources_androidKt.stringResource(R.string.home_title, composer, 0), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.topbar.TitleBarKt.TitleBar(StringResources_androidKt.stringResource(R.string.home_title, composer, 0), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                kotlin.coroutines.d_2 context = (kotlin.coroutines.d_2) arg1;
                kotlin.coroutines.d_2.a_2 element = (kotlin.coroutines.d_2.a_2) arg2;
                // An s_2 element has M0() run on it and h then receives null in its place; any
                // other element reaches h unchanged.
                if ((element instanceof kotlinx.coroutines.s_2)) {
                    ((kotlinx.coroutines.s_2) element).M0();
                    return context.h(null);
                }
                return context.h(element);
            }
            case 7: {
                kotlin.coroutines.d_2.a_2 element = (kotlin.coroutines.d_2.a_2) arg2;
                Object result = arg1;
                // For an r1_2 element, an Integer n in arg1 becomes n + 1, a non-Integer counts as
                // 1, and 0 is replaced by the element itself; for example 2 gives 3 and null gives
                // 2. Other elements return arg1 unchanged.
                if ((element instanceof kotlinx.coroutines.r1_2)) {
                    Integer count = ((arg1 instanceof Integer) ? (Integer) arg1 : null);
                    int num = count != null ? count.intValue() : 1;
                    result = num == 0 ? element : Integer.valueOf(num + 1);
                }
                return result;
            }
            case 8: {
                Composer composer3 = (Composer) arg1;
                int changed3 = ((Integer) arg2).intValue();
                if (!((changed3 & 3) != 2 || !composer3.getSkipping())) {
                    composer3.skipToGroupEnd();
                } else {
                    // The bodyMedium style is read through the ShapesLocal local and the neutral70
                    // colour through ColorsLocal, both from the current composer, and both go on
                    // with an empty string.
                    v2.i0_2 style7 = ((WFPTextStyle) composer3.consume(ShapesLocal.shapesLocal)).bodyMedium;
                    h3_2.b("", null, ((WFPColors) composer3.consume(ColorsLocal.colorsLocal)).neutral70, 0L, null, 0L, null, 0L, 0, false, 0, 0, style7, composer3, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                // arg2 is never read, so no skip check happens here, and the placeholder receives
                // the value from Lowered.updateChangedFlags(1).
                pl.velvenix.wfppit.ui.common.customviews.CameraViewKt.CameraPlaceholder(Lowered.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // Same skip rule as branch 3, with the title taken from R.string.verification.
                    app.ui.topbar.TitleBarKt.TitleBar(StringResources_androidKt.stringResource(R.string.verification, composer, 0), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // When not skipping, nothing is emitted; the branch returns Unit either way.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.m0_2.b(u2.c_2.a(R.drawable.close_icon, 0, composer), null, null, androidx.compose.ui.graphics.u_2.h_3, composer, 3128, 4);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    app.ui.topbar.TitleBarKt.TitleBar(StringResources_androidKt.stringResource(R.string.home_title, composer, 0), null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                e2.m_2 scope = (e2.m_2) arg1;
                List list = (List) arg2;
                // Presized to the input length; elements are converted in order with the b_4
                // constant, so an empty list gives an empty ArrayList.
                ArrayList result = new ArrayList(list.size());
                int count = 0;
                int size = list.size();
                while (count < size) {
                    result.add(v2.w_2.a((v2.b_2.c_2) list.get(count), v2.w_2.b_4, scope));
                    count = count+1;
                }
                return result;
            }
            case 15: {
                long value = ((f3.p_2) arg2).a;
                // Integer 0 when f3.p_2.a matches the value to 8589934592L, else Integer 1 on a
                // match with 4294967296L, else Boolean.FALSE; the first constant is tested first.
                return f3.p_2.a(value, 8589934592L) ? Integer.valueOf(0) : f3.p_2.a(value, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
            }
            case 16: {
                e2.m_2 scope = (e2.m_2) arg1;
                List<a3.a_2> list = ((a3.b_2) arg2).c;
                ArrayList result = new ArrayList(list.size());
                int count = 0;
                int size = list.size();
                while (count < size) {
                    result.add(v2.w_2.a((a3.a_2) list.get(count), v2.w_2.z, scope));
                    count = count+1;
                }
                return result;
            }
            case 17: {
                e2.m_2 scope = (e2.m_2) arg1;
                e3.f_2 value = (e3.f_2) arg2;
                // Fields a, b and c go into the nested types a_2, c_2 and b_2 respectively and are
                // converted with B, C and D in that order.
                return kotlin.collections.n_2.a(new Object[]{v2.w_2.a(new e3.f_2.a_2(value.a), v2.w_2.B, scope), v2.w_2.a(new e3.f_2.c_2(value.b), v2.w_2.C, scope), v2.w_2.a(new e3.f_2.b_2(value.c), v2.w_2.D, scope)});
            }
            // Branches 18 and 19 ignore arg1 and return field a of arg2.
            case 18: {
                return ((v2.k0_2) arg2).a;
            }
            case 19: {
                return ((v2.f_2) arg2).a;
            }
            default: {
                e2.m_2 scope = (e2.m_2) arg1;
                e3.m_2 value = (e3.m_2) arg2;
                // Reached for index 20 and every other unmatched index: field a is converted
                // through e3.m_2.a_2 with y_2.e, and field b is appended as is.
                return kotlin.collections.n_2.a(new Object[]{v2.w_2.a(new e3.m_2.a_2(value.a), v2.y_2.e, scope), value.b});
            }
        }
    }

    /**
     * Stores the index unchanged; the byte is never read and only gives this constructor a
     * signature distinct from the one-argument form.
     */
    public k1_2(int index, byte unused) {
        super();
        this.c = index;
    }
}
