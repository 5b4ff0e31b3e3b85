/*
 * Implements a two-argument callback that is invoked with a composer object of type k_2 and an
 * Integer of flags. It runs one of thirty bodies, chosen by the index c that is fixed at
 * construction, and the captured objects k and m supply that body's inputs. Most bodies hand a
 * view state to a screen's Content method. Others check the flags, keep an action object cached in
 * the composer across calls, or build a title bar. Each construction must pair c with k and m of
 * exactly the types that case casts to, because a mismatch only surfaces as a ClassCastException
 * when invoke runs.
 */
package androidx.compose.foundation;

import android.graphics.drawable.Icon;

import androidx.compose.material3.h3_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import bfaddeditid.BFLorraTraViewState;
import bfaddwitness.BFDravoDorViewState;
import cardverification.CardVerificationViewState;
import cfconfirmation.CFConfirmationState;
import cfdocumentverification.DocumentVerificationState;
import app.zalderen.ZaldeRenViewState;
import cgcollectoridmissing.WelbeViaState;
import veldatra.VeldaTraViewState;
import cgdocumentverification.CGDocumentVerificationViewState;
import app.brinenix.BrineNixViewState;
import composition.ComposableLambdas;
import app.dispatch3.ActionDispatcher;
import functional.Action;
import functional.TwoArgFunction;
import functional.ValueCallback;
import lp.GTLorraTraScreenAction;
import lp.GTLorraTraViewState;
import ralmeno.RalmeNoViewState;
import joconfirmation.JOConfirmationViewState;
import lq.LBLorraTraViewState;
import ir.MZDravoDorViewState;
import mzcardverification.MZCardVerificationViewState;
import pecollectoridmissing.PEWelbeViaViewState;
import app.pe.confirmation.PEConfirmationViewState;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.dravodor.BFDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.confirmation.CFConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentverification.CFDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.welbevia.CGWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.confirmation.VeldaTraScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.documentverification.CGDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentverification.BrineNixScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen;
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.lorratra.LBLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.dravodor.MZDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverification.MZCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.confirmation.PEConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.confirmation.RWBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor.TEDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.lorratra.TEZINLILorraTraScreen;
import rwconfirmation.RwCardFormState;
import scope.ContentScope;
import teaddeditid.IdFormState;
import teaddeditid.TELorraTraScreenAction;
import teaddwitness.WitnessFormState;
import tecollectoridmissing.WelbeViaViewState;
import textstyle.TextStyleHolder;
import tezinliaddeditid.TEZINLILorraTraScreenAction;
import tezinliaddeditid.TemplateIdFormState;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;

/** Composable lambda whose body is picked by the case index {@code c}. */
public final class r_2 implements TwoArgFunction {
    /**
     * Case index, read only by the switch in invoke. Values 0 to 28 pick the matching case, and
     * every other value, negatives included, falls to the default body that draws a RalmeNoScreen.
     */
    public final int c;
    /**
     * First captured object, whose type depends on c. It is the screen in the Content cases, the
     * state object supplying the title in cases 12, 16 and 26, and some other type in cases 0 to 5
     * and 17.
     */
    public final Object k;
    /**
     * Second captured object, the counterpart of k. It is the state handed to Content in the
     * screen cases, and the screen used as the cache key in cases 12, 16 and 26.
     */
    public final Object m;

    /**
     * Takes the case index as its second int argument. In the other constructor the index sits
     * between the two objects, but in both constructors obj goes to k and obj2 goes to m.
     */
    public r_2(int i, int i2, Object obj, Object obj2) {
        this.c = i2;
        this.k = obj;
        this.m = obj2;
    }

    /**
     * Builds the lambda with the index placed between the captured objects. obj becomes k and obj2
     * becomes m, so callers must pass them in the order the chosen case casts them.
     */
    public r_2(Object obj, int i, Object obj2) {
        this.c = i;
        this.k = obj;
        this.m = obj2;
    }

    /**
     * obj is always cast to the composer type k_2 and obj2 to Integer. Every case unboxes obj2, so
     * a null or non-Integer value throws even where the flag value is never used, and every body
     * ends by returning kotlin.r_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Dispatch depends on c alone. k and m are cast to case-specific types here, so a wrongly
        // paired construction fails at this point rather than in the constructor.
        switch (this.c) {
            case 0:
                androidx.compose.ui.g_2 onPointerEvent = (androidx.compose.ui.g_2) this.k;
                ValueCallback onClick = (ValueCallback) this.m;
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // Forwards both captured objects with f1_2.d(1) as the trailing int. The flag
                // value is unboxed but not passed on.
                com.google.android.gms.internal.mlkit_common.p_2.a(onPointerEvent, onClick, composer, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 1:
                androidx.compose.foundation.lazy.layout.v_2 this$0 = (androidx.compose.foundation.lazy.layout.v_2) this.k;
                androidx.compose.foundation.lazy.layout.v_2.a_2 contentKey = (androidx.compose.foundation.lazy.layout.v_2.a_2) this.m;
                androidx.compose.runtime.k_2 composer2 = (androidx.compose.runtime.k_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flag test passes bit 0 of intValue and whether its low two bits differ from
                // 2. For intValue 2, A receives 0 and false; for 3 it receives 1 and true. The
                // body runs only when A returns true; otherwise s is called and nothing else
                // happens.
                if (composer2.A(intValue & 1, (intValue & 3) != 2)) {
                    // The item provider is fetched again from this$0.b on every call, so the
                    // bounds and key checks below use its current contents.
                    androidx.compose.foundation.lazy.layout.x_2 itemProvider = (androidx.compose.foundation.lazy.layout.x_2) this$0.b.a();
                    int index = contentKey.c;
                    Object key = contentKey.a;
                    // The cached index is used only while it is in range and the provider still
                    // holds the same key there. For example, with c equal to 5 and h() returning
                    // 4, the bounds check fails and the key is looked up again; if a(key) gives 2,
                    // c becomes 2 for the next call.
                    if (index >= itemProvider.h() || !itemProvider.b(index).equals(key)) {
                        index = itemProvider.a(key);
                        // A result of -1 means the key was not found. In that case c keeps its old
                        // value, and index stays -1, so no item is drawn below.
                        if (index != -1) {
                            contentKey.c = index;
                        }
                    }
                    if (index != -1) {
                        composer2.I(-1664741271);
                        // Draws the item at the resolved index, passing this$0.a, the content
                        // key's key and a trailing 0.
                        io.sentry.config.b_2.b(itemProvider, this$0.a, index, contentKey.a, composer2, 0);
                    } else {
                        composer2.I(-1668376610);
                    }
                    composer2.B();
                    // The ActionDispatcher(3, contentKey) is rebuilt only when k reports that
                    // contentKey changed, or when f returns the sentinel k_2.a_2.a. Otherwise the
                    // object from f is reused, and C stores any new instance for later calls.
                    boolean changed = composer2.k(contentKey);
                    Object remembered = composer2.f();
                    if (changed || remembered == androidx.compose.runtime.k_2.a_2.a) {
                        remembered = new ActionDispatcher(3, contentKey);
                        composer2.C(remembered);
                    }
                    // Runs after the item whether or not an index was found. It passes the key
                    // read at the start and the cached dispatcher to k0_2.b.
                    androidx.compose.runtime.k0_2.b(key, (ValueCallback) remembered, composer2);
                } else {
                    composer2.s();
                }
                return kotlin.r_2.a;
            case 2:
                // Same shape as case 17: k holds a ComposableLambdaImpl, m holds its scope
                // argument, and the lambda runs with a trailing 0 only when the flag test passes.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.k;
                androidx.compose.foundation.lazy.layout.w0_2 layoutScope = (androidx.compose.foundation.lazy.layout.w0_2) this.m;
                androidx.compose.runtime.k_2 lambdaComposer = (androidx.compose.runtime.k_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (lambdaComposer.A(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composableLambdaImpl.c(layoutScope, lambdaComposer, 0);
                } else {
                    lambdaComposer.s();
                }
                return kotlin.r_2.a;
            case 3:
                androidx.compose.foundation.text.contextmenu.internal.d0_2 this$02 = (androidx.compose.foundation.text.contextmenu.internal.d0_2) this.k;
                Icon button = (Icon) this.m;
                androidx.compose.runtime.k_2 composer3 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // Calls b on the captured d0_2 with the Icon from m and f1_2.d(49) as the trailing
                // int. The flag value is ignored.
                this$02.b(button, composer3, androidx.compose.runtime.f1_2.d(49));
                return kotlin.r_2.a;
            case 4:
                androidx.compose.foundation.text.contextmenu.provider.a_2 adapter = (androidx.compose.foundation.text.contextmenu.provider.a_2) this.k;
                Action called = (Action) this.m;
                androidx.compose.runtime.k_2 composer4 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // Calls b on the adapter with the Action from m and f1_2.d(7) as the trailing int.
                adapter.b(called, composer4, androidx.compose.runtime.f1_2.d(7));
                return kotlin.r_2.a;
            case 5:
                TextStyleHolder textStyleHolder = (TextStyleHolder) this.k;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.m;
                androidx.compose.runtime.k_2 composer5 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                // Passes the text style holder and the inner lambda to h3_2.a with f1_2.d(49).
                h3_2.a(textStyleHolder, composableLambdaImpl2, composer5, androidx.compose.runtime.f1_2.d(49));
                return kotlin.r_2.a;
            case 6:
                // This case sets the pattern shared by every screen case: the screen in k, its
                // view state in m, and Content called with the composer and f1_2.d(1), with no
                // flag test.
                CFCardVerificationScreen cFCardVerificationScreen = (CFCardVerificationScreen) this.k;
                CardVerificationViewState cardVerificationViewState = (CardVerificationViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                cFCardVerificationScreen.Content(cardVerificationViewState, screenComposer, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 7:
                PEWelbeViaScreen pEWelbeViaScreen = (PEWelbeViaScreen) this.k;
                PEWelbeViaViewState pEWelbeViaViewState = (PEWelbeViaViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer2 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                pEWelbeViaScreen.Content(pEWelbeViaViewState, screenComposer2, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 8:
                BrineNixScreen brineNixScreen = (BrineNixScreen) this.k;
                BrineNixViewState brineNixViewState = (BrineNixViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer3 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                brineNixScreen.Content(brineNixViewState, screenComposer3, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 9:
                PEConfirmationScreen pEConfirmationScreen = (PEConfirmationScreen) this.k;
                PEConfirmationViewState pEConfirmationViewState = (PEConfirmationViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer4 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                pEConfirmationScreen.Content(pEConfirmationViewState, screenComposer4, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 10:
                CFConfirmationScreen cFConfirmationScreen = (CFConfirmationScreen) this.k;
                CFConfirmationState cFConfirmationState = (CFConfirmationState) this.m;
                androidx.compose.runtime.k_2 screenComposer5 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                cFConfirmationScreen.Content(cFConfirmationState, screenComposer5, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 11:
                JOConfirmationScreen this$03 = (JOConfirmationScreen) this.k;
                JOConfirmationViewState state = (JOConfirmationViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer6 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                this$03.Content(state, screenComposer6, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 12:
                // The roles are reversed here: k holds the form state that supplies the title, and
                // m holds the screen whose action the navigation icon runs.
                IdFormState idFormState = (IdFormState) this.k;
                TELorraTraScreen tELorraTraScreen = (TELorraTraScreen) this.m;
                androidx.compose.runtime.k_2 titleComposer = (androidx.compose.runtime.k_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The body runs only when the same flag test used in cases 1, 2, 16, 17 and 26
                // passes.
                if (titleComposer.A(intValue3 & 1, (intValue3 & 3) != 2)) {
                    String title = idFormState.title;
                    // TELorraTraScreenAction(screen, 1) is cached against the screen. A new
                    // instance is built and stored with C only when k reports a different screen
                    // or f returns the sentinel, so later calls with the same screen reuse the
                    // stored action.
                    boolean changed2 = titleComposer.k(tELorraTraScreen);
                    Object remembered2 = titleComposer.f();
                    if (changed2 || remembered2 == androidx.compose.runtime.k_2.a_2.a) {
                        remembered2 = new TELorraTraScreenAction(tELorraTraScreen, 1);
                        titleComposer.C(remembered2);
                    }
                    // Unlike cases 16 and 26, which pass null with the ints 0 and 4, this title
                    // bar gets a third argument. That argument comes from rememberLambda wrapping
                    // EmptyBackButton(10, idFormState), and the trailing ints are 384 and 0.
                    TitleBarKt.TitleBar(title, new NavIcon(1, (Action) remembered2), ComposableLambdas.rememberLambda(-332175807, new androidx.compose.animation.core.EmptyBackButton(10, idFormState), titleComposer), titleComposer, 384, 0);
                } else {
                    titleComposer.s();
                }
                return kotlin.r_2.a;
            case 13:
                CFDocumentVerificationScreen cFDocumentVerificationScreen = (CFDocumentVerificationScreen) this.k;
                DocumentVerificationState documentVerificationState = (DocumentVerificationState) this.m;
                androidx.compose.runtime.k_2 screenComposer7 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                cFDocumentVerificationScreen.Content(documentVerificationState, screenComposer7, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 14:
                // The template screen takes a WitnessFormState from m, not a type named after the
                // screen, and the construction must use exactly that type.
                TEDravoDorScreen tEDravoDorScreen = (TEDravoDorScreen) this.k;
                WitnessFormState witnessFormState = (WitnessFormState) this.m;
                androidx.compose.runtime.k_2 screenComposer8 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                tEDravoDorScreen.Content(witnessFormState, screenComposer8, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 15:
                TEWelbeViaScreen tEWelbeViaScreen = (TEWelbeViaScreen) this.k;
                WelbeViaViewState welbeViaViewState = (WelbeViaViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer9 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                tEWelbeViaScreen.Content(welbeViaViewState, screenComposer9, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 16:
                // Mirrors case 12 with the TEZINLI types: state in k, screen in m, and a
                // TEZINLILorraTraScreenAction built with 1 and cached against the screen.
                TemplateIdFormState templateIdFormState = (TemplateIdFormState) this.k;
                TEZINLILorraTraScreen tEZINLILorraTraScreen = (TEZINLILorraTraScreen) this.m;
                androidx.compose.runtime.k_2 titleComposer2 = (androidx.compose.runtime.k_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (titleComposer2.A(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String title2 = templateIdFormState.title;
                    boolean changed3 = titleComposer2.k(tEZINLILorraTraScreen);
                    Object remembered3 = titleComposer2.f();
                    if (changed3 || remembered3 == androidx.compose.runtime.k_2.a_2.a) {
                        remembered3 = new TEZINLILorraTraScreenAction(tEZINLILorraTraScreen, 1);
                        titleComposer2.C(remembered3);
                    }
                    // title2 is read from the state each time the body runs, while the action
                    // comes from the cache. TitleBar gets null as its third argument and the ints
                    // 0 and 4.
                    TitleBarKt.TitleBar(title2, new NavIcon(1, (Action) remembered3), null, titleComposer2, 0, 4);
                } else {
                    titleComposer2.s();
                }
                return kotlin.r_2.a;
            case 17:
                // Identical to case 2, except that the argument handed to the lambda is the
                // ContentScope from m.
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.k;
                ContentScope contentScope = (ContentScope) this.m;
                androidx.compose.runtime.k_2 composer6 = (androidx.compose.runtime.k_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer6.A(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composableLambdaImpl3.c(contentScope, composer6, 0);
                } else {
                    composer6.s();
                }
                return kotlin.r_2.a;
            case 18:
                ZaldeRenScreen zaldeRenScreen = (ZaldeRenScreen) this.k;
                ZaldeRenViewState zaldeRenViewState = (ZaldeRenViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer10 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                zaldeRenScreen.Content(zaldeRenViewState, screenComposer10, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 19:
                MZDravoDorScreen mZDravoDorScreen = (MZDravoDorScreen) this.k;
                MZDravoDorViewState mZDravoDorViewState = (MZDravoDorViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer11 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                mZDravoDorScreen.Content(mZDravoDorViewState, screenComposer11, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 20:
                CGWelbeViaScreen cGWelbeViaScreen = (CGWelbeViaScreen) this.k;
                WelbeViaState welbeViaState = (WelbeViaState) this.m;
                androidx.compose.runtime.k_2 screenComposer12 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                cGWelbeViaScreen.Content(welbeViaState, screenComposer12, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 21:
                MZCardVerificationScreen mZCardVerificationScreen = (MZCardVerificationScreen) this.k;
                MZCardVerificationViewState mZCardVerificationViewState = (MZCardVerificationViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer13 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                mZCardVerificationScreen.Content(mZCardVerificationViewState, screenComposer13, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 22:
                BFLorraTraScreen bFLorraTraScreen = (BFLorraTraScreen) this.k;
                BFLorraTraViewState bFLorraTraViewState = (BFLorraTraViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer14 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                bFLorraTraScreen.Content(bFLorraTraViewState, screenComposer14, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 23:
                VeldaTraScreen veldaTraScreen = (VeldaTraScreen) this.k;
                VeldaTraViewState veldaTraViewState = (VeldaTraViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer15 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                veldaTraScreen.Content(veldaTraViewState, screenComposer15, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 24:
                BFDravoDorScreen bFDravoDorScreen = (BFDravoDorScreen) this.k;
                BFDravoDorViewState bFDravoDorViewState = (BFDravoDorViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer16 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                bFDravoDorScreen.Content(bFDravoDorViewState, screenComposer16, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 25:
                CGDocumentVerificationScreen cGDocumentVerificationScreen = (CGDocumentVerificationScreen) this.k;
                CGDocumentVerificationViewState cGDocumentVerificationViewState = (CGDocumentVerificationViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer17 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                cGDocumentVerificationScreen.Content(cGDocumentVerificationViewState, screenComposer17, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 26:
                // Same layout as case 16: state in k, screen in m, and a GTLorraTraScreenAction
                // built with 1 and remembered against the screen.
                GTLorraTraViewState gTLorraTraViewState = (GTLorraTraViewState) this.k;
                GTLorraTraScreen gTLorraTraScreen = (GTLorraTraScreen) this.m;
                androidx.compose.runtime.k_2 titleComposer3 = (androidx.compose.runtime.k_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (titleComposer3.A(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // The title is read from the view state on every run of the body. Only the
                    // action is cached, so a changed title does not cause the action to be
                    // rebuilt.
                    String title3 = gTLorraTraViewState.title;
                    boolean changed4 = titleComposer3.k(gTLorraTraScreen);
                    Object remembered4 = titleComposer3.f();
                    if (changed4 || remembered4 == androidx.compose.runtime.k_2.a_2.a) {
                        remembered4 = new GTLorraTraScreenAction(gTLorraTraScreen, 1);
                        titleComposer3.C(remembered4);
                    }
                    // Same TitleBar call as case 16: a null third argument and the trailing ints 0
                    // and 4.
                    TitleBarKt.TitleBar(title3, new NavIcon(1, (Action) remembered4), null, titleComposer3, 0, 4);
                } else {
                    titleComposer3.s();
                }
                return kotlin.r_2.a;
            case 27:
                LBLorraTraScreen lBLorraTraScreen = (LBLorraTraScreen) this.k;
                LBLorraTraViewState lBLorraTraViewState = (LBLorraTraViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer18 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                lBLorraTraScreen.Content(lBLorraTraViewState, screenComposer18, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            case 28:
                // Content gets the RwCardFormState from m with f1_2.d(1), as in the other screen
                // cases.
                RWBankCardVerificationConfirmationScreen rWBankCardVerificationConfirmationScreen = (RWBankCardVerificationConfirmationScreen) this.k;
                RwCardFormState rwCardFormState = (RwCardFormState) this.m;
                androidx.compose.runtime.k_2 screenComposer19 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                rWBankCardVerificationConfirmationScreen.Content(rwCardFormState, screenComposer19, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
            // Catches every c not listed above, so any unlisted index lands here. It casts k and m
            // to RalmeNoScreen and RalmeNoViewState and fails with ClassCastException if they are
            // other types.
            default:
                RalmeNoScreen ralmeNoScreen = (RalmeNoScreen) this.k;
                RalmeNoViewState ralmeNoViewState = (RalmeNoViewState) this.m;
                androidx.compose.runtime.k_2 screenComposer20 = (androidx.compose.runtime.k_2) obj;
                ((Integer) obj2).intValue();
                ralmeNoScreen.Content(ralmeNoViewState, screenComposer20, androidx.compose.runtime.f1_2.d(1));
                return kotlin.r_2.a;
        }
    }
}
