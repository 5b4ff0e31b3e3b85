/*
 * Acts as a two-argument function that takes a Composer and an Integer flags value, with caseId
 * choosing which screen it serves and first/second carrying that screen's objects. Cases 0 to 5
 * and 7 call TitleBar with a nav icon whose action is remembered per screen instance, plus a
 * remembered lambda over the state. Cases 6, 8, 9 and the default call the screen's own Content.
 * Each branch casts first and second to its own pair of types, so the objects stored at
 * construction must match caseId.
 */
package app.ui.content;


import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.main.BaseFragment;
import pl.velvenix.wfppit.mvvm.Loadable;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentverification.CGPinDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverification.CGPinCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.lorratra.CMLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.welbevia.HTWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.confirmation.HTConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification.HTDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverificationsuccess.CardVerificationSuccessLambda;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.ScreenContentLambda;

import app.di.engine.CGPinDocumentVerificationAction;
import app.di.engine.CGPinDocumentVerificationViewState;
import app.haiti.welbevia.HTWelbeViaActions;
import app.haiti.welbevia.HTWelbeViaViewState;
import verification.HTDocumentVerificationViewState;
import app.haiti.nav.HTConfirmationViewState;
import app.madagascar.nav.WelbeViaAddIdAction;
import app.madagascar.nav.MGWelbeViaViewState;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import zn.WitnessScreenState;
import selritra.CGPinCardVerificationScreenAction;
import selritra.CGPinCardVerificationViewState;
import cmaddeditid.CMLorraTraAction;
import lorratra.CMLorraTraState;
import composelambda.ComposableLambdas;
import contentlambdas.ScreenContentBlock;
import pe.lorratra.PELorraTraViewState;
import tesimcardsverification.TESimcardsCardVerificationAction;
import verification.TEGalroViaVerificationState;
import titlecontent.TitleContentLambda;
import composeutils.Lowered;
import documentverification.DocumentVerificationState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

// Composable body for one of several screens, chosen by caseId; each case draws a title bar or the screen's content.
public final class ScreenContent implements Function2 {
    /**
     * invoke picks a branch by this value: 0 to 9 each have their own branch, and any other value
     * uses the CFDravoDorScreen branch.
     */
    public final int caseId;
    /**
     * Holds the screen in every case except 4, where it holds a CMLorraTraState. invoke casts it
     * to whatever type its branch expects.
     */
    public final Object first;
    /**
     * Holds the branch's state object, except in case 4, where it holds the CMLorraTraScreen. A
     * mismatched type makes the cast in invoke throw ClassCastException.
     */
    public final Object second;

    /**
     * Takes its arguments as first, caseId, second, unlike the field order. Nothing checks that
     * the two objects fit caseId, so a wrong pairing only surfaces when invoke casts them.
     */
    public ScreenContent(Object first, int caseId, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override // functional.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int caseId = this.caseId;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (caseId) {
            case 0:
                TESimcardsDocumentVerificationScreen screen = (TESimcardsDocumentVerificationScreen) firstValue;
                DocumentVerificationState viewState = (DocumentVerificationState) secondValue;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The body runs unless the low two bits of the flags equal 2 and the composer is
                // skipping. With flags 6 (binary 110), 6 & 3 = 2, so if getSkipping() is true the
                // else branch runs. With flags 1, 1 & 3 = 1, so the title bar is always rebuilt.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The title is looked up from a string resource on each run. Cases 0 and 1 use
                    // verify_collector, and cases 2, 3, 5 and 7 use selected_collector.
                    String screenTitle = StringResources_androidKt.stringResource(R.string.verify_collector, composer, 0);
                    boolean changed = composer.changedInstance(screen);
                    Object remembered = composer.rememberedValue();
                    // A new action is created and passed to C only when k(screen) is true or f()
                    // returns the Composer.Companion.getEmpty() sentinel. Otherwise the object from f() is reused, so
                    // the nav icon keeps the same action between calls.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SolteTiaDocumentVerificationAction(screen, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // The nav icon receives the remembered action, so its identity only changes
                    // with the screen instance. The content slot is a lambda over viewState built
                    // through rememberLambda, with a key constant that differs in each branch.
                    TitleBarKt.TitleBar(screenTitle, new NavIcon(1, (Action) remembered), ComposableLambdas.rememberLambda(-1853444510, new CardVerificationSuccessLambda(23, viewState), composer), composer, 384, 0);
                } else {
                    // Skips the rest of the current group, so the remembered action is neither
                    // read nor replaced on this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                CGPinDocumentVerificationScreen screen2 = (CGPinDocumentVerificationScreen) firstValue;
                CGPinDocumentVerificationViewState viewState2 = (CGPinDocumentVerificationViewState) secondValue;
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) flagsObject).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    String screenTitle2 = StringResources_androidKt.stringResource(R.string.verify_collector, composer2, 0);
                    boolean changed2 = composer2.changedInstance(screen2);
                    Object remembered2 = composer2.rememberedValue();
                    // The action is keyed only on screen2, so a new viewState2 alone keeps the old
                    // CGPinDocumentVerificationAction. The state reaches the UI through the
                    // ScreenContentLambda instead.
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new CGPinDocumentVerificationAction(screen2, 1);
                        composer2.updateRememberedValue(remembered2);
                    }
                    TitleBarKt.TitleBar(screenTitle2, new NavIcon(1, (Action) remembered2), ComposableLambdas.rememberLambda(488824207, new ScreenContentLambda(29, viewState2), composer2), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                CGPinCardVerificationScreen screen3 = (CGPinCardVerificationScreen) firstValue;
                CGPinCardVerificationViewState viewState3 = (CGPinCardVerificationViewState) secondValue;
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) flagsObject).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    String screenTitle3 = StringResources_androidKt.stringResource(R.string.selected_collector, composer3, 0);
                    boolean changed3 = composer3.changedInstance(screen3);
                    Object remembered3 = composer3.rememberedValue();
                    // Uses the same remember pattern as the earlier cases. A
                    // CGPinCardVerificationScreenAction is built only for a new screen3 instance
                    // or an empty slot.
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new CGPinCardVerificationScreenAction(screen3, 1);
                        composer3.updateRememberedValue(remembered3);
                    }
                    TitleBarKt.TitleBar(screenTitle3, new NavIcon(1, (Action) remembered3), ComposableLambdas.rememberLambda(786833993, new CardVerificationSuccessLambda(27, viewState3), composer3), composer3, 384, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                TEGalroViaVerificationScreen screen4 = (TEGalroViaVerificationScreen) firstValue;
                TEGalroViaVerificationState viewState4 = (TEGalroViaVerificationState) secondValue;
                Composer composer4 = (Composer) composerObject;
                int intValue4 = ((Integer) flagsObject).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    String screenTitle4 = StringResources_androidKt.stringResource(R.string.selected_collector, composer4, 0);
                    boolean changed4 = composer4.changedInstance(screen4);
                    Object remembered4 = composer4.rememberedValue();
                    // Builds a TESimcardsCardVerificationAction from the
                    // TEGalroViaVerificationScreen. That pairing is only what this branch
                    // constructs; the cast above still requires that screen type.
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new TESimcardsCardVerificationAction(screen4, 1);
                        composer4.updateRememberedValue(remembered4);
                    }
                    TitleBarKt.TitleBar(screenTitle4, new NavIcon(1, (Action) remembered4), ComposableLambdas.rememberLambda(1318515651, new ScreenContentBlock(10, viewState4), composer4), composer4, 384, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Case 4 reverses the field roles: first is the state and second is the screen.
                // Callers must build it this way or both casts fail.
                CMLorraTraState x = (CMLorraTraState) firstValue;
                CMLorraTraScreen screen5 = (CMLorraTraScreen) secondValue;
                Composer composer5 = (Composer) composerObject;
                int intValue5 = ((Integer) flagsObject).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    // The title comes from the state's title field rather than a string resource,
                    // so it follows whatever state this instance was built with. The same x is
                    // also what TitleContentLambda receives.
                    String title = x.title;
                    boolean changed5 = composer5.changedInstance(screen5);
                    Object remembered5 = composer5.rememberedValue();
                    // The action is keyed on screen5, taken from second, and not on x. A different
                    // title in x therefore leaves the nav action unchanged.
                    if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new CMLorraTraAction(screen5, 1);
                        composer5.updateRememberedValue(remembered5);
                    }
                    TitleBarKt.TitleBar(title, new NavIcon(1, (Action) remembered5), ComposableLambdas.rememberLambda(-1173820942, new TitleContentLambda(2, x), composer5), composer5, 384, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                HTWelbeViaScreen screen6 = (HTWelbeViaScreen) firstValue;
                HTWelbeViaViewState viewState5 = (HTWelbeViaViewState) secondValue;
                Composer composer6 = (Composer) composerObject;
                int intValue6 = ((Integer) flagsObject).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    String screenTitle6 = StringResources_androidKt.stringResource(R.string.selected_collector, composer6, 0);
                    boolean changed6 = composer6.changedInstance(screen6);
                    Object remembered6 = composer6.rememberedValue();
                    if (changed6 || remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new HTWelbeViaActions(screen6, 1);
                        composer6.updateRememberedValue(remembered6);
                    }
                    // Cases 4 and 5 both use TitleContentLambda and are told apart by its first
                    // argument, 2 or 3.
                    TitleBarKt.TitleBar(screenTitle6, new NavIcon(1, (Action) remembered6), ComposableLambdas.rememberLambda(-1140832940, new TitleContentLambda(3, viewState5), composer6), composer6, 384, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // This branch builds no title bar or remembered action. It makes a single call to
                // the screen's Content with viewState6 and the composer.
                HTConfirmationScreen screen7 = (HTConfirmationScreen) firstValue;
                HTConfirmationViewState viewState6 = (HTConfirmationViewState) secondValue;
                Composer composer7 = (Composer) composerObject;
                // Cases 6, 8, 9 and default skip the A check, ignore flagsObject, and always pass
                // Lowered.updateChangedFlags(1) to Content.
                screen7.Content(viewState6, composer7, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                MGWelbeViaScreen screen8 = (MGWelbeViaScreen) firstValue;
                MGWelbeViaViewState viewState7 = (MGWelbeViaViewState) secondValue;
                Composer composer8 = (Composer) composerObject;
                int intValue7 = ((Integer) flagsObject).intValue();
                // Uses the same skip test as case 0. When the group is skipped, the remembered
                // WelbeViaAddIdAction stays untouched.
                if ((intValue7 & 3) != 2 || !composer8.getSkipping()) {
                    String screenTitle8 = StringResources_androidKt.stringResource(R.string.selected_collector, composer8, 0);
                    boolean changed7 = composer8.changedInstance(screen8);
                    Object remembered7 = composer8.rememberedValue();
                    if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new WelbeViaAddIdAction(screen8, 1);
                        composer8.updateRememberedValue(remembered7);
                    }
                    TitleBarKt.TitleBar(screenTitle8, new NavIcon(1, (Action) remembered7), ComposableLambdas.rememberLambda(776900308, new ScreenContentBlock(17, viewState7), composer8), composer8, 384, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                PELorraTraScreen screen9 = (PELorraTraScreen) firstValue;
                PELorraTraViewState viewState8 = (PELorraTraViewState) secondValue;
                Composer composer9 = (Composer) composerObject;
                // Case 8 makes no call other than Content, so everything this branch draws comes
                // from PELorraTraScreen.
                screen9.Content(viewState8, composer9, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                HTDocumentVerificationScreen screen10 = (HTDocumentVerificationScreen) firstValue;
                HTDocumentVerificationViewState viewState9 = (HTDocumentVerificationViewState) secondValue;
                Composer composer10 = (Composer) composerObject;
                // Case 9 likewise hands HTDocumentVerificationViewState straight to the screen's
                // Content, with no remember step.
                screen10.Content(viewState9, composer10, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Negative caseIds land here too, and second must then be a WitnessScreenState for
                // the cast to succeed.
                CFDravoDorScreen screen11 = (CFDravoDorScreen) firstValue;
                WitnessScreenState viewState10 = (WitnessScreenState) secondValue;
                Composer composer11 = (Composer) composerObject;
                screen11.Content(viewState10, composer11, Lowered.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores fragment as first and loadable as second; the int i is not kept in any field. invoke
     * later casts the two objects according to caseId, so they must fit the branch that caseId
     * selects.
     */
    public ScreenContent(BaseFragment fragment, Loadable loadable, int i, int caseId) {
        this.caseId = caseId;
        this.first = fragment;
        this.second = loadable;
    }
}
