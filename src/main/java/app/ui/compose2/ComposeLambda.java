/*
 * Implements a two-argument function that a composer invokes with the Composer and a changed-flags
 * Integer, then runs one of four composable calls chosen by kind. The three stored objects carry
 * that call's arguments, and their types depend on kind. Three constructors fix kind: one sets 2,
 * one sets 3, one takes it as a parameter. Each branch returns Unit.INSTANCE.
 */
package app.ui.compose2;

import android.content.Context;

import androidx.compose.material3.h;
import androidx.compose.material3.k3_2;
import androidx.compose.material3.l3_2;
import androidx.compose.material3.q_2;
import androidx.compose.material3.r_2;
import androidx.compose.ui.graphics.u_2;

import content.ScreenContentBlock;


import insets.TopBarInsets;

import kotlin.Unit;

import lambdas.ComposableLambdas;

import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinDistributionLabelStyle;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.MZLorraTraDocumentScannerScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner.DocumentScannerViewState;
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner.AcceptCardsScannerContent;

import theme.ColorsLocal;
import theme.WFPColors;

import tokens.TopBarColorTokens;

import app.ui.topbar.NavIcon;

import widgets.ObserverCallback;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Values 0, 1 and 2 pick their own case. Any other value, including the 3 set by the title
     * constructor, falls to the default top-bar branch.
     */
    public final int kind;
    /**
     * first, second and third hold different types per kind, and invoke casts them to that kind's
     * types. A mismatched pairing throws ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind to 2, so invoke passes modifier, text and secondText to ObserverCallback.Content.
     */
    public ComposeLambda(g_2 modifier, String text, String secondText, int unused) {
        kind = 2;
        first = modifier;
        second = text;
        third = secondText;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        Unit result;
        switch (kind) {
            case 0: {
                String text = (String) second;
                CGPinDistributionLabelStyle style = (CGPinDistributionLabelStyle) third;
                g_2 modifier = (g_2) first;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Flags come from a fixed constant rather than arg2, so the caller's changed bits
                // do not reach this call. The same holds for kinds 1 and 2.
                PinDistributionLabel.JOConfirmAndConfirmBlock(text, style, modifier, composer, Lowered.updateChangedFlags(385));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                MZLorraTraDocumentScannerScreen screen = (MZLorraTraDocumentScannerScreen) second;
                DocumentScannerViewState state = (DocumentScannerViewState) third;
                Context context = (Context) first;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                screen.ScannerContent(state, context, composer, Lowered.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                g_2 modifier = (g_2) first;
                String text = (String) second;
                String secondText = (String) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ObserverCallback.Content(modifier, text, secondText, composer, Lowered.updateChangedFlags(7));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                String title = (String) second;
                Function2 titleContent = (Function2) third;
                NavIcon navIcon = (NavIcon) first;
                Composer composer = (Composer) arg1;
                // Unboxing throws NullPointerException if arg2 is null.
                int changed = (Integer) arg2;
                // Both arguments come from the low two bits of changed. For example, changed = 2
                // gives (0, false) and changed = 3 gives (1, true). When A returns false, only
                // composer.skipToGroupEnd() runs.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TopBarInsets insets = new TopBarInsets();
                    float unused = l3_2.a;
                    long white = ((WFPColors) composer.consume(ColorsLocal.LocalColors)).white;
                    long unspecified = u_2.h_3;
                    // The defaults object is cached in colorScheme.X. It is built once from the
                    // six top-bar tokens and reused on later recompositions with the same scheme.
                    q_2 colorScheme = (q_2) composer.consume(Unit.INSTANCE);
                    k3_2 defaults = colorScheme.X;
                    if (defaults == null) {
                        defaults = colorScheme.X = new k3_2(r_2.b(colorScheme, TopBarColorTokens.CONTAINER),
                                r_2.b(colorScheme, TopBarColorTokens.SCROLLED_CONTAINER),
                                r_2.b(colorScheme, TopBarColorTokens.NAVIGATION_ICON),
                                r_2.b(colorScheme, TopBarColorTokens.TITLE),
                                r_2.b(colorScheme, TopBarColorTokens.ACTION_ICON),
                                r_2.b(colorScheme, TopBarColorTokens.SUBTITLE));
                    }
                    // a value of 16L falls back to the matching default color
                    long color1 = white == 16L ? defaults.a : white;
                    long color2 = unspecified != 16L ? unspecified : defaults.b;
                    long color3 = unspecified != 16L ? unspecified : defaults.c;
                    long color4 = unspecified != 16L ? unspecified : defaults.d;
                    long color5 = unspecified != 16L ? unspecified : defaults.e;
                    long color6 = unspecified == 16L ? defaults.f : unspecified;
                    // The six colors keep the order of the defaults fields a to f. Only color1 can
                    // differ from its default, taking white unless white equals 16L.
                    k3_2 colors = new k3_2(color1, color2, color3, color4, color5, color6);
                    // The title and nav-icon lambdas are remembered under fixed keys, so
                    // recompositions reuse them, and then passed with the insets and colors to
                    // h.b.
                    h.b(ComposableLambdas.remember(-443553785, new AcceptCardsScannerContent(title, 8, titleContent), composer), null,
                            ComposableLambdas.remember(1770829833, new ScreenContentBlock(1, navIcon), composer), null, 0.0F, insets, colors, composer, 390);
                } else {
                    composer.skipToGroupEnd();
                }

                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    /**
     * Takes kind as given and stores the objects in the order second, third, first. Callers must
     * supply the types that kind's case casts to.
     */
    public ComposeLambda(Object second, Object third, Object first, int unused, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Sets kind 3, which reaches the default branch with navIcon as first, title as second and
     * titleContent as third.
     */
    public ComposeLambda(String title, Function2 titleContent, NavIcon navIcon) {
        kind = 3;
        second = title;
        third = titleContent;
        first = navIcon;
    }
}
