/*
 * Holds a case number and two captured objects and, when invoked with two arguments, branches on
 * the case number to draw one screen, title bar, flash-button row or progress button, or to run a
 * measurement. Most cases cast target and argument to a screen and its view state, treat the first
 * invoke argument as the composer, and then either hand both to the screen's Content or render
 * method or build a bar whose callbacks are created once and stored through the composer. Case 0
 * alone reads its arguments as a measure scope and bounds and returns the measurement result;
 * every other case returns Unit.INSTANCE. All three fields are final and set only by the
 * constructors, so one instance always runs the same case with the same objects.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.text.i1_2;
import androidx.compose.foundation.text.q_2;
import androidx.compose.foundation.text.selection.m0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.l1_2;

import app.template.verification.TEVerificationViewState;
import cfcollectoridmissing.CFWelbeViaNavAction;
import app.cardverification.CFWelbeViaViewState;
import app.ui.confirmation.COConfirmationViewState;
import lp.SuccessContentBlock;
import factory.ComposableFactory;
import functional.Action;
import functional.TwoArgFunction;
import jopinconfirmation.JOPinConfirmationViewState;
import kotlin.Unit;
import layoutbounds.MeasureBounds;
import lbcardverification.LBCardVerificationNavAction;
import lbcardverification.LBCardVerificationViewState;
import lbcollectoridmissing.LBWelbeViaNavAction;
import app.syvevex.nav.LBWelbeViaViewState;
import mzaddeditid.MZLorraTraNavAction;
import mzcollectoridmissing.MzCollectorFormState;
import mzdocumentverification.DocumentVerificationState;
import mzdocumentverification.MZDocumentVerificationNavAction;
import notpersonalizedaddeditid.TESolteTiaLorraTraState;
import progress.ProgressScreen;
import progress.ProgressViewState;
import scopecardconfirmation.TEScopecardVerificationViewState;
import screenactions.ScreenActionLambda;
import simcardconfirmation.TESimCardVerificationViewState;
import app.renrodex.nav.SSLorraTraViewState;
import app.ui.distribution.CardVerificationState;
import app.synonor.SynoNorViewState;
import tedocumentverification.TEDocumentVerificationNavAction;
import tedocumentverification.TEDocumentVerificationState;
import app.ui.topbar.FlashButtonsKt;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import zinlicardverification.PRIROTROCardVerificationViewState;
import welbeVia.WelbeViaViewState;
import prirotro.DocumentVerificationViewState;
import zwaddeditid.ZWLorraTraNavAction;

import pl.velvenix.design.components.scanner.ScannerMethodType;
import pl.velvenix.wfppit.main.synchronization.ProgressButtonContent;
import pl.velvenix.wfppit.main.synchronization.SyncPhase;
import pl.velvenix.wfppit.main.synchronization.SyncProgress;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.common.screens.home.ChooseTypeScreen;
import pl.velvenix.wfppit.ui.common.screens.home.SyncCancelCallback;
import pl.velvenix.wfppit.ui.common.screens.home.SyncProgressCallback;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.ScreenActionCallback;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner.CDSimcardsCardScannerViewState;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDCardVerificationState;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationCallbacks;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerAction;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerBackAction;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerViewState;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerAction;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerBackAction;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardscanner.CGCardScannerViewState;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.duplicateidselection.CGDuplicateIdSelectionViewState;
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.lorratra.TEGalroViaLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.confirmation.TEScopecardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen;

/**
 * Implements TwoArgFunction so a single class can serve many call sites. Each case casts target,
 * argument and the invoke arguments without checking, so the pairing of caseIndex with the runtime
 * types of target and argument is a precondition: a mismatched pair throws ClassCastException on
 * the first invoke, not at construction.
 */
public final class d0_2 implements TwoArgFunction {
    /**
     * Second captured object. In most cases it is the view state handed to a screen, but in cases
     * 28, 27, 24, 23 and 11 it is the screen itself while target holds the state; in cases 2, 1
     * and 0 it is a lambda, an action and a measure policy respectively.
     */
    public final Object argument;
    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own case; any other value, such
     * as 29 or -1, falls to the default branch, which draws the duplicate-id selection screen.
     */
    public final int caseIndex;
    /**
     * First captured object: the screen in most cases, the view state or progress in cases 28, 27,
     * 24, 23 and 11, and a modifier, provider or item provider in cases 2, 1 and 0.
     */
    public final Object target;

    // The first parameter is not used.
    public d0_2(final int unused, final int caseIndex, final Object target, final Object argument) {
        // The leading int is dropped, so an instance built here behaves exactly like one from the
        // three-argument constructor given the same case, target and argument.
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The first argument is read as the composer in every case except 0, where it is the measure
     * scope. The second argument is cast to an Integer change mask only in the cases that build
     * their own bar (28, 27, 26, 24, 23, 21, 20, 18, 14, 11, 3); the cases that delegate to a
     * screen never read it.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Cases appear from 28 down to 0 after the default, but Java still picks a case by value,
        // so the default runs only when no numbered case matches.
        switch (this.caseIndex) {
            // Catch-all branch: draws the duplicate-id selection screen for any caseIndex outside
            // 0 to 28, so an out-of-range index fails only if target and argument are not of these
            // two types.
            default: {
                final CGDuplicateIdSelectionScreen cgDuplicateIdSelectionScreen = (CGDuplicateIdSelectionScreen)this.target;
                final CGDuplicateIdSelectionViewState cgDuplicateIdSelectionViewState = (CGDuplicateIdSelectionViewState)this.argument;
                final k_2 composer = (k_2)o;
                // The third argument is computed from a fixed 1 through f1_2.d rather than taken
                // from o2, so the incoming mask never reaches the screen; the same holds for every
                // delegating case below.
                cgDuplicateIdSelectionScreen.Content(cgDuplicateIdSelectionViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Builds the flash-button row for the card scanner; here target is the view state and
            // argument is the screen, the reverse of the delegating cases.
            case 28: {
                final CGCardScannerViewState cgCardScannerViewState = (CGCardScannerViewState)this.target;
                final CGCardScannerScreen cgCardScannerScreen = (CGCardScannerScreen)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                boolean isCamera = false;
                // composer.A receives bit 0 of changed and whether its low two bits differ from
                // binary 10. Worked values: changed = 2 gives 0 and false; changed = 3 gives 1 and
                // true; changed = 0 gives 0 and true. When A returns false nothing is built and
                // only composer.s() runs.
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // Both labels are looked up through SessionUtils with the composer on every
                    // pass that gets past the check, before any action is reused or rebuilt.
                    final String flashOff = SessionUtils.getLocalizedString(R.string.flash_off, composer);
                    final String flashOn = SessionUtils.getLocalizedString(R.string.flash_on, composer);
                    // isCamera starts false and turns true only for an exact CAMERA match, so any
                    // other scanner method type, or a null one, shows the non-camera variant.
                    if (cgCardScannerViewState.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCamera = true;
                    }
                    // The value from composer.f() is kept only when composer.k answers false for
                    // this screen and the value is not the k_2.a_2.a object; otherwise a new
                    // CGCardScannerAction bound to the current screen is built and passed to
                    // composer.C.
                    final boolean screenChanged = composer.k(cgCardScannerScreen);
                    Object firstAction = composer.f();
                    // The stored value is compared to k_2.a_2.a by identity (==), not with equals,
                    // and the same object is reused for all three checks in this case.
                    final Object empty = k_2.a_2.a;
                    if (screenChanged || firstAction == empty) {
                        firstAction = new CGCardScannerAction(cgCardScannerScreen, 0);
                        composer.C(firstAction);
                    }
                    final Action action = (Action)firstAction;
                    // The second action repeats the full check with its own calls to composer.k
                    // and composer.f instead of reusing screenChanged, and is rebuilt on the same
                    // conditions as the first.
                    final boolean screenChanged2 = composer.k(cgCardScannerScreen);
                    Object secondAction = composer.f();
                    if (screenChanged2 || secondAction == empty) {
                        // The 19 is passed to ScreenActionLambda as given, together with the
                        // screen; the other two actions in this case use their own action types.
                        secondAction = new ScreenActionLambda(19, cgCardScannerScreen);
                        composer.C(secondAction);
                    }
                    final Action action2 = (Action)secondAction;
                    // Third check-and-store step, this time for the back action; like the first
                    // two it is rebuilt around the current screen whenever composer.k reports
                    // true.
                    final boolean screenChanged3 = composer.k(cgCardScannerScreen);
                    Object thirdAction = composer.f();
                    if (screenChanged3 || thirdAction == empty) {
                        thirdAction = new CGCardScannerBackAction(cgCardScannerScreen);
                        composer.C(thirdAction);
                    }
                    // The three actions go into FlashButtons as its fourth, fifth and sixth
                    // arguments in the order built, with the back action sixth; case 27 passes its
                    // back action fifth, so the positions are not interchangeable between the two
                    // cases.
                    FlashButtonsKt.FlashButtons(flashOff, flashOn, isCamera, action, action2, (Action)thirdAction, composer, 0, 0);
                } else {
                    // Taken when composer.A returns false, for example with changed = 2; no
                    // strings are fetched and no actions are created or stored.
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Builds the flash-button row for the cancel-distribution scanner; target is the view
            // state and argument the screen, as in case 28.
            case 27: {
                final CGCancelDistributionScannerViewState cgCancelDistributionScannerViewState = (CGCancelDistributionScannerViewState)this.target;
                final CGCancelDistributionScannerScreen cgCancelDistributionScannerScreen = (CGCancelDistributionScannerScreen)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                boolean isCamera = false;
                // Same mask test as case 28: changed = 2 skips the row and runs composer.s(),
                // while 0, 1 or 3 build it.
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String flashOff = SessionUtils.getLocalizedString(R.string.flash_off, composer);
                    final String flashOn = SessionUtils.getLocalizedString(R.string.flash_on, composer);
                    // isCamera is true only when the scanner method type is exactly CAMERA.
                    if (cgCancelDistributionScannerViewState.scannerMethodType == ScannerMethodType.CAMERA) {
                        isCamera = true;
                    }
                    final boolean screenChanged = composer.k(cgCancelDistributionScannerScreen);
                    Object firstAction = composer.f();
                    final Object empty = k_2.a_2.a;
                    // When composer.k reports true for this screen or the stored value is the
                    // k_2.a_2.a object, a ScreenActionCallback with 4 and the current screen
                    // replaces it through composer.C.
                    if (screenChanged || firstAction == empty) {
                        firstAction = new ScreenActionCallback(cgCancelDistributionScannerScreen, 4);
                        composer.C(firstAction);
                    }
                    final Action action = (Action)firstAction;
                    final boolean screenChanged2 = composer.k(cgCancelDistributionScannerScreen);
                    Object secondAction = composer.f();
                    if (screenChanged2 || secondAction == empty) {
                        // In this case the back action is the second one built, so it becomes the
                        // fifth FlashButtons argument rather than the sixth as in case 28.
                        secondAction = new CGCancelDistributionScannerBackAction(cgCancelDistributionScannerScreen);
                        composer.C(secondAction);
                    }
                    final Action action2 = (Action)secondAction;
                    final boolean screenChanged3 = composer.k(cgCancelDistributionScannerScreen);
                    Object thirdAction = composer.f();
                    if (screenChanged3 || thirdAction == empty) {
                        // The third action is a CGCancelDistributionScannerAction built with 1; it
                        // is rebuilt under the same two conditions as the other two.
                        thirdAction = new CGCancelDistributionScannerAction(cgCancelDistributionScannerScreen, 1);
                        composer.C(thirdAction);
                    }
                    // Arguments follow the same layout as case 28: two labels, the camera flag,
                    // three actions, the composer and two trailing zeros.
                    FlashButtonsKt.FlashButtons(flashOff, flashOn, isCamera, action, action2, (Action)thirdAction, composer, 0, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Title-bar case: target is the screen and argument the verification state, which ends
            // up inside the bar's content block rather than in the title.
            case 26: {
                final CDSimcardsCardVerificationScreen cdSimcardsCardVerificationScreen = (CDSimcardsCardVerificationScreen)this.target;
                final CDCardVerificationState cdCardVerificationState = (CDCardVerificationState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                // Same mask test as the other bar cases; changed = 2 means only composer.s() runs.
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The title is always the localized selected_collector text, whatever the
                    // state holds.
                    final String title = SessionUtils.getLocalizedString(R.string.selected_collector, composer);
                    final boolean screenChanged = composer.k(cdSimcardsCardVerificationScreen);
                    Object navAction = composer.f();
                    // The nav callback is reused unless composer.k reports true for the screen or
                    // the stored value is the k_2.a_2.a object, in which case a
                    // CDSimcardsCardVerificationCallbacks with 1 is built and stored with
                    // composer.C.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new CDSimcardsCardVerificationCallbacks(cdSimcardsCardVerificationScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // NavIcon wraps the stored callback with 1; the content block is made by
                    // ComposableFactory.create from a key and a SuccessContentBlock holding the
                    // state. Every title-bar case passes 0x180 and 0 after the composer, while
                    // each uses its own key and block number.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(-174997428, new SuccessContentBlock(17, cdCardVerificationState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case: draws the card scanner screen with its view state and nothing else.
            case 25: {
                final CDSimcardsCardScannerScreen cdSimcardsCardScannerScreen = (CDSimcardsCardScannerScreen)this.target;
                final CDSimcardsCardScannerViewState cdSimcardsCardScannerViewState = (CDSimcardsCardScannerViewState)this.argument;
                final k_2 composer = (k_2)o;
                cdSimcardsCardScannerScreen.Content(cdSimcardsCardScannerViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Draws the synchronisation progress button; target is the current SyncProgress and
            // argument the ChooseTypeScreen.
            case 24: {
                final SyncProgress syncProgress = (SyncProgress)this.target;
                final ChooseTypeScreen chooseTypeScreen = (ChooseTypeScreen)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                // Same mask test as the bar cases; with changed = 2 no strings or callbacks are
                // produced.
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.synchronizing_data, composer);
                    // The phase line comes from the resource id the current phase supplies through
                    // getTitleRes, so each phase shows its own localized title.
                    final String phaseText = SessionUtils.getLocalizedString(syncProgress.phase.getTitleRes(), composer);
                    // isDownloading is true only while the phase is DOWNLOADING; every other phase
                    // passes false to the button.
                    final boolean isDownloading = syncProgress.phase == SyncPhase.DOWNLOADING;
                    final String cancelText = SessionUtils.getLocalizedString(R.string.cancel_text, composer);
                    // Unlike the other cases this check uses composer.H on the progress object
                    // rather than composer.k on a screen, so the progress callback is tied to the
                    // SyncProgress it was built from.
                    final boolean progressChanged = composer.H(syncProgress);
                    Object progressAction = composer.f();
                    final Object empty = k_2.a_2.a;
                    // Rebuilt when composer.H reports true or the stored value is the k_2.a_2.a
                    // object; the new SyncProgressCallback takes the progress and 0.
                    if (progressChanged || progressAction == empty) {
                        progressAction = new SyncProgressCallback(syncProgress, 0);
                        composer.C(progressAction);
                    }
                    final Action action = (Action)progressAction;
                    // The cancel callback is checked separately against the screen, so a new
                    // progress object alone does not rebuild it when composer.k reports false.
                    final boolean screenChanged = composer.k(chooseTypeScreen);
                    Object cancelAction = composer.f();
                    if (screenChanged || cancelAction == empty) {
                        cancelAction = new SyncCancelCallback(chooseTypeScreen, 0);
                        composer.C(cancelAction);
                    }
                    // The first argument is always null; the progress callback goes fourth, the
                    // downloading flag fifth, and the cancel text and cancel callback sixth and
                    // seventh.
                    ProgressButtonContent.ProgressButton(null, title, phaseText, action, isDownloading, cancelText, (Action)cancelAction, composer, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Title-bar case whose state type comes from zwaddeditid; target is the state and
            // argument the screen.
            case 23: {
                final zwaddeditid.LorraTraState lorraTraState = (zwaddeditid.LorraTraState)this.target;
                final ZWLorraTraScreen zwLorraTraScreen = (ZWLorraTraScreen)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The title is read straight from the state instead of a localized resource,
                    // so whatever the state holds, including null, is passed to TitleBar.
                    final String title = lorraTraState.title;
                    final boolean screenChanged = composer.k(zwLorraTraScreen);
                    Object navAction = composer.f();
                    // ZWLorraTraNavAction with 1 is built and stored only when composer.k reports
                    // true for the screen or the stored value is the k_2.a_2.a object.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new ZWLorraTraNavAction(zwLorraTraScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The same state object feeds both the title and the SuccessContentBlock with
                    // 10 in the bar's content.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(-910767448, new SuccessContentBlock(10, lorraTraState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case: draws the screen with its view state.
            case 22: {
                final SSLorraTraScreen ssLorraTraScreen = (SSLorraTraScreen)this.target;
                final SSLorraTraViewState ssLorraTraViewState = (SSLorraTraViewState)this.argument;
                final k_2 composer = (k_2)o;
                ssLorraTraScreen.Content(ssLorraTraViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Title-bar case with the localized selected_collector title, laid out like cases 26
            // and 20.
            case 21: {
                final LBWelbeViaScreen lbWelbeViaScreen = (LBWelbeViaScreen)this.target;
                final LBWelbeViaViewState lbWelbeViaViewState = (LBWelbeViaViewState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.selected_collector, composer);
                    final boolean screenChanged = composer.k(lbWelbeViaScreen);
                    Object navAction = composer.f();
                    // LBWelbeViaNavAction with 1 replaces the stored callback under the usual two
                    // conditions.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new LBWelbeViaNavAction(lbWelbeViaScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The state goes only into the content block, a SuccessContentBlock with 9.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(-253718060, new SuccessContentBlock(9, lbWelbeViaViewState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Title-bar case for card verification, again titled with selected_collector.
            case 20: {
                final LBCardVerificationScreen lbCardVerificationScreen = (LBCardVerificationScreen)this.target;
                final LBCardVerificationViewState lbCardVerificationViewState = (LBCardVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.selected_collector, composer);
                    final boolean screenChanged = composer.k(lbCardVerificationScreen);
                    Object navAction = composer.f();
                    // LBCardVerificationNavAction with 1 is built and stored only when composer.k
                    // reports true for the screen or the stored value is the k_2.a_2.a object.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new LBCardVerificationNavAction(lbCardVerificationScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // Content block is a SuccessContentBlock with 6 holding the view state.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(1858345415, new SuccessContentBlock(6, lbCardVerificationViewState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case: draws the screen with its state.
            case 19: {
                final TEGalroViaLorraTraScreen teGalroViaLorraTraScreen = (TEGalroViaLorraTraScreen)this.target;
                final TESolteTiaLorraTraState teSolteTiaLorraTraState = (TESolteTiaLorraTraState)this.argument;
                final k_2 composer = (k_2)o;
                teGalroViaLorraTraScreen.Content(teSolteTiaLorraTraState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Title-bar case titled with the localized verify_collector text.
            case 18: {
                final MZDocumentVerificationScreen mzDocumentVerificationScreen = (MZDocumentVerificationScreen)this.target;
                final DocumentVerificationState documentVerificationState = (DocumentVerificationState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.verify_collector, composer);
                    final boolean screenChanged = composer.k(mzDocumentVerificationScreen);
                    Object navAction = composer.f();
                    // MZDocumentVerificationNavAction with 1 replaces the stored callback under
                    // the usual two conditions.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new MZDocumentVerificationNavAction(mzDocumentVerificationScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The document verification state goes into a SuccessContentBlock with 4.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(-795172129, new SuccessContentBlock(4, documentVerificationState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case: draws the document verification screen with its view state.
            case 17: {
                final TEZINLIDocumentVerificationScreen tezinliDocumentVerificationScreen = (TEZINLIDocumentVerificationScreen)this.target;
                final DocumentVerificationViewState documentVerificationViewState = (DocumentVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                tezinliDocumentVerificationScreen.Content(documentVerificationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the screen with its collector form state.
            case 16: {
                final MZWelbeViaScreen mzWelbeViaScreen = (MZWelbeViaScreen)this.target;
                final MzCollectorFormState mzCollectorFormState = (MzCollectorFormState)this.argument;
                final k_2 composer = (k_2)o;
                mzWelbeViaScreen.Content(mzCollectorFormState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the screen with its view state.
            case 15: {
                final TEZINLIWelbeViaScreen tezinliWelbeViaScreen = (TEZINLIWelbeViaScreen)this.target;
                final WelbeViaViewState welbeViaViewState = (WelbeViaViewState)this.argument;
                final k_2 composer = (k_2)o;
                tezinliWelbeViaScreen.Content(welbeViaViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Title-bar case, also titled with verify_collector, but with a different content type
            // from case 18.
            case 14: {
                final TEDocumentVerificationScreen teDocumentVerificationScreen = (TEDocumentVerificationScreen)this.target;
                final TEDocumentVerificationState teDocumentVerificationState = (TEDocumentVerificationState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.verify_collector, composer);
                    final boolean screenChanged = composer.k(teDocumentVerificationScreen);
                    Object navAction = composer.f();
                    if (screenChanged || navAction == k_2.a_2.a) {
                        // This nav action is built with 0, where the other title-bar cases pass 1
                        // to their nav action.
                        navAction = new TEDocumentVerificationNavAction(teDocumentVerificationScreen, 0);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The content block here is a q_2 with 24 holding the state instead of a
                    // SuccessContentBlock.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(1943598437, new q_2(24, teDocumentVerificationState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case: draws the card verification screen with its view state.
            case 13: {
                final TEZINLICardVerificationScreen tezinliCardVerificationScreen = (TEZINLICardVerificationScreen)this.target;
                final PRIROTROCardVerificationViewState prirotroCardVerificationViewState = (PRIROTROCardVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                tezinliCardVerificationScreen.Content(prirotroCardVerificationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the screen with its view state.
            case 12: {
                final SynoNorScreen synoNorScreen = (SynoNorScreen)this.target;
                final SynoNorViewState synoNorViewState = (SynoNorViewState)this.argument;
                final k_2 composer = (k_2)o;
                synoNorScreen.Content(synoNorViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            case 11: {
                // This is the mzaddeditid LorraTraState, a different type from the zwaddeditid
                // one in case 23 despite the same simple name.
                final mzaddeditid.LorraTraState lorraTraState = (mzaddeditid.LorraTraState)this.target;
                final MZLorraTraScreen mzLorraTraScreen = (MZLorraTraScreen)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                // Same mask test as the other bar cases; changed = 2 skips straight to
                // composer.s().
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // As in case 23, the title is read from the state rather than looked up as a
                    // resource.
                    final String title = lorraTraState.title;
                    final boolean screenChanged = composer.k(mzLorraTraScreen);
                    Object navAction = composer.f();
                    // MZLorraTraNavAction with 1 is built and stored only when composer.k reports
                    // true for the screen or the stored value is the k_2.a_2.a object.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new MZLorraTraNavAction(mzLorraTraScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The content block here is an i1_2 with 24 holding the state.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(-1147804441, new i1_2(24, lorraTraState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Delegating case that calls render instead of Content, still with a fixed f1_2.d(1).
            case 10: {
                final ProgressScreen progressScreen = (ProgressScreen)this.target;
                final ProgressViewState progressViewState = (ProgressViewState)this.argument;
                final k_2 composer = (k_2)o;
                progressScreen.render(progressViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the SIM card confirmation screen with its state.
            case 9: {
                final TESimCardVerificationConfirmationScreen teSimCardVerificationConfirmationScreen = (TESimCardVerificationConfirmationScreen)this.target;
                final TESimCardVerificationViewState teSimCardVerificationViewState = (TESimCardVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                teSimCardVerificationConfirmationScreen.Content(teSimCardVerificationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the card verification screen with its state.
            case 8: {
                final TECardVerificationScreen teCardVerificationScreen = (TECardVerificationScreen)this.target;
                final CardVerificationState cardVerificationState = (CardVerificationState)this.argument;
                final k_2 composer = (k_2)o;
                teCardVerificationScreen.Content(cardVerificationState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the PIN confirmation screen with its state.
            case 7: {
                final JOPinConfirmationScreen joPinConfirmationScreen = (JOPinConfirmationScreen)this.target;
                final JOPinConfirmationViewState joPinConfirmationViewState = (JOPinConfirmationViewState)this.argument;
                final k_2 composer = (k_2)o;
                joPinConfirmationScreen.Content(joPinConfirmationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the confirmation screen with its state.
            case 6: {
                final COConfirmationScreen coConfirmationScreen = (COConfirmationScreen)this.target;
                final COConfirmationViewState coConfirmationViewState = (COConfirmationViewState)this.argument;
                final k_2 composer = (k_2)o;
                coConfirmationScreen.Content(coConfirmationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the scope card confirmation screen with its state.
            case 5: {
                final TEScopecardVerificationConfirmationScreen teScopecardVerificationConfirmationScreen = (TEScopecardVerificationConfirmationScreen)this.target;
                final TEScopecardVerificationViewState teScopecardVerificationViewState = (TEScopecardVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                teScopecardVerificationConfirmationScreen.Content(teScopecardVerificationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Delegating case: draws the bank card confirmation screen with its verification
            // state.
            case 4: {
                final TEBankCardVerificationConfirmationScreen teBankCardVerificationConfirmationScreen = (TEBankCardVerificationConfirmationScreen)this.target;
                final TEVerificationViewState teVerificationViewState = (TEVerificationViewState)this.argument;
                final k_2 composer = (k_2)o;
                teBankCardVerificationConfirmationScreen.Content(teVerificationViewState, composer, f1_2.d(1));
                return Unit.INSTANCE;
            }
            // Title-bar case titled with selected_collector, laid out like cases 26, 21 and 20.
            case 3: {
                final CFWelbeViaScreen cfWelbeViaScreen = (CFWelbeViaScreen)this.target;
                final CFWelbeViaViewState cfWelbeViaViewState = (CFWelbeViaViewState)this.argument;
                final k_2 composer = (k_2)o;
                final int changed = (Integer)o2;
                if (composer.A(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final String title = SessionUtils.getLocalizedString(R.string.selected_collector, composer);
                    final boolean screenChanged = composer.k(cfWelbeViaScreen);
                    Object navAction = composer.f();
                    // CFWelbeViaNavAction with 1 replaces the stored callback under the usual two
                    // conditions.
                    if (screenChanged || navAction == k_2.a_2.a) {
                        navAction = new CFWelbeViaNavAction(cfWelbeViaScreen, 1);
                        composer.C(navAction);
                    }
                    final Action action = (Action)navAction;
                    // The content block is an i1_2 with 9 holding the view state.
                    TitleBarKt.TitleBar(title, new NavIcon(1, action), ComposableFactory.create(1537179156, new i1_2(9, cfWelbeViaViewState), composer), composer, 0x180, 0);
                } else {
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            // Passes the captured modifier and composable lambda to m0_2.a; the last argument
            // comes from a fixed 49 through f1_2.d, not from o2.
            case 2: {
                final androidx.compose.ui.g_2 modifier = (androidx.compose.ui.g_2)this.target;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.argument;
                final k_2 composer = (k_2)o;
                m0_2.a(modifier, composableLambdaImpl, composer, f1_2.d(49));
                return Unit.INSTANCE;
            }
            // Passes the captured action to the provider's b method; the last argument comes from
            // a fixed 7 through f1_2.d.
            case 1: {
                final androidx.compose.foundation.text.contextmenu.provider.a_2 provider = (androidx.compose.foundation.text.contextmenu.provider.a_2)this.target;
                final Action action = (Action)this.argument;
                final k_2 composer = (k_2)o;
                provider.b(action, composer, f1_2.d(7));
                return Unit.INSTANCE;
            }
            // The only case whose result is not Unit.INSTANCE: here o is the measure scope and o2
            // the bounds, and the value returned is whatever measurePolicy.a produces.
            case 0: {
                final v_2 itemProvider = (v_2)this.target;
                final f0_2 measurePolicy = (f0_2)this.argument;
                final l1_2 measureScope = (l1_2)o;
                final MeasureBounds bounds = (MeasureBounds)o2;
                // A new g0_2 pairing the item provider with this call's measure scope is created
                // on every invoke and is not cached; the bounds object is unwrapped to its value
                // field before it reaches the policy.
                return measurePolicy.a(new g0_2(itemProvider, measureScope), bounds.value);
            }
        }
    }

    /**
     * Same three fields as the four-argument constructor but in a different parameter order:
     * target first, then caseIndex, then argument.
     */
    public d0_2(final Object target, final int caseIndex, final Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }
}
