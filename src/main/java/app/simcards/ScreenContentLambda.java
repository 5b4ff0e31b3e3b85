/*
 * Renders Jetpack Compose content for many unrelated screens through one Function2 class.
 * caseIndex is fixed at construction and picks a branch of invoke each time it is called. Most
 * branches cast the stored screen and argument to one screen class and its state, then call that
 * screen's render method with the composer. The others draw a title bar, flash buttons or a
 * notification permission dialog directly, after testing the changed flags, and keep their click
 * actions in the composer's remembered slots. Callers must pair caseIndex with objects of the
 * types that branch casts to, or invoke throws ClassCastException.
 */
package app.simcards;

import android.app.Dialog;

import androidx.compose.animation.core.EmptyBackButton;

import collectorid.BfCollectorFormState;
import app.callbacks.DialogCallback;
import app.cardverification.CFWelbeViaViewState;
import app.ui.witnessform.CGDravoDorViewState;
import app.comment.ui.DistributeLeaveDialog;
import app.compose.ComposableLambdas;
import app.pridatia.actions.ScreenActionDispatcher;
import cardverification4.LBCardVerificationViewState;
import app.syvevex.nav.LBWelbeViaViewState;
import dravodor.LBDravoDorViewState;
import app.lbwitness.TitleActions;
import app.screens.factory.LorraTraState;
import app.mzcollector.MzCollectorAction;
import mzcollector.MzCollectorFormState;
import documentverification.DocumentVerificationState;
import app.ui.dialog.NotificationPermissionDialog;
import app.renrodex.nav.SSLorraTraClickListener;
import app.renrodex.nav.SSLorraTraViewState;
import tedocumentverification.TEDocumentVerificationState;
import app.tenotpersonalized.TESolteTiaLorraTraCallback;
import app.tenotpersonalized.TESolteTiaLorraTraState;
import app.ui.distribution.CardVerificationState;
import app.teverification.TECardVerificationAction;
import app.confirmation.TEZINLIConfirmationViewState;
import app.dravito.TEZINLIDravoDorViewState;
import app.titlecontent.TitleContentLambda;
import app.ui.topbar.FlashButtonsKt;
import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import zwaddeditid.ZWLorraTraState;

import kotlin.Unit;

import pl.velvenix.design.components.scanner.ScannerMethodType;
import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardverificationsuccess.BFCardVerificationSuccessViewState;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.welbevia.BFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdbeneficiaryselection.BFHouseholdBeneficiarySelectionViewState;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationViewState;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardverification.CDSimcardsCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.duplicateidselection.CDSimcardsDuplicateIdSelectionViewState;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cf.pridatia.duplicateidselection.CFDuplicateIdSelectionState;
import pl.velvenix.wfppit.ui.countries.cg.pridatia.dravodor.CGDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CgPinBeneficiarySelectionState;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedAction;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedScreen;
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinmatched.CGPinMatchedState;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessViewState;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CardVerificationSuccessClickAction;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.SuccessScreenAction;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CMDuplicateIdSelectionScreen;
import pl.velvenix.wfppit.ui.countries.cm.pridatia.duplicateidselection.CmDuplicateIdSelectionState;
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.COReturnScannerAction;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerState;
import pl.velvenix.wfppit.ui.countries.co.cardsreturn.scanner.COReturnScannerToggleAction;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.lb.pridatia.welbevia.LBWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.MZLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.welbevia.MZWelbeViaScreen;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentverification.MZDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.confirmation.TDSimcardsConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen;
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen;
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.confirmation.TEZINLIConfirmationScreen;
import pl.velvenix.wfppit.ui.countries.zw.pridatia.lorratra.ZWLorraTraScreen;

import functional.Action;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Each instance is one fixed piece of composable content: its three final fields are all it holds,
 * and Function2 lets it be handed anywhere a two-argument function of composer and Integer is
 * taken.
 */
public final class ScreenContentLambda implements Function2 {

	/**
	 * Declared as Object because its concrete type depends on caseIndex. In cases 12, 16
	 * and the default case it holds a state object rather than a screen.
	 */
	public final Object screen;

	/**
	 * In cases 12, 16 and the default case this holds the screen instance and screen holds
	 * the state. In every other case it is the state handed to the screen's render method.
	 */
	public final Object argument;

    /**
     * Stores the values as given without checking them, so a wrong type or a null only shows up
     * when invoke runs the chosen branch. Example: new ScreenContentLambda(mzScreen, 5,
     * lorraTraState) makes every invoke call MZLorraTraScreen.Content with lorraTraState.
     */
    public ScreenContentLambda(Object screen, int caseIndex, Object argument) {
        this.caseIndex = caseIndex;
        this.screen =screen;
        this.argument = argument;
    }

    /**
     * Fills the same two slots as the other constructor, fragment into screen and loadable into
     * argument, so the branch chosen by caseIndex must accept a fragment and a loadable through
     * its casts.
     */
    public ScreenContentLambda(pl.velvenix.wfppit.main.BaseFragment fragment, pl.velvenix.wfppit.mvvm.Loadable loadable, int unusedIndex, int caseIndex) {
        this.caseIndex = caseIndex;
        this.screen =fragment;
        this.argument =loadable;
    }

    // Selects which composable content this instance renders.
    public final int caseIndex;

    /**
     * param0 is always cast to Composer, so any other type throws. param1 is read only in cases 2, 3,
     * 8, 12, 16, 25, 26 and the default case. There it is unboxed from Integer, so a null
     * param1 throws NullPointerException. Every case returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object param0, Object param1) {
        // caseIndex never changes after construction, so one instance runs the same branch on
        // every composition and recomposition it takes part in.
        switch (caseIndex) {
            case 0: {

		// This and the other single-call cases ignore param1. They always pass Lowered.updateChangedFlags(1) as the
		// last argument, whatever value the caller supplied.
		final Composer composer = (Composer) param0;
		// The state and screen casts run before the render call, so a mismatched pair throws
		// ClassCastException before anything is emitted into the composer.
		final TDSimcardsConfirmationViewState state = (TDSimcardsConfirmationViewState) argument;
		((TDSimcardsConfirmationScreen)screen).renderContent(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 1: {

		final Composer composer = (Composer) param0;
		// The state reference itself is passed, so the screen reads whatever that object holds at
		// the time of each call; this instance never swaps it for another.
		final CFWelbeViaViewState state = (CFWelbeViaViewState) argument;
		((CFWelbeViaScreen)screen).WelbeViaContent(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 2: {

		final Composer composer = (Composer) param0;
		// The unboxing is the first use of param1, so a null or non-Integer value fails here
		// before any group is opened or skipped.
		final int changed = (Integer) param1;

		// Skip test shared by cases 3, 8, 12, 16, 25, 26 and the default: the body is bypassed
		// only when the low two bits of changed equal 2 and the composer is skipping. Example:
		// changed 2 gives 2 & 3 = 2, so a skipping composer takes the else branch; changed 6 also
		// gives 2; changed 3 gives 3, so the body runs even while skipping.
		if ((changed & 3) != 2 || !composer.getSkipping()) {
			// The casts sit inside the test, so when the group is skipped neither screen nor
			// argument is read at all.
			NotificationPermissionDialog notificationPermissionDialog = (NotificationPermissionDialog) screen;
			Dialog dialog = ((Dialog) argument);
			// Reading the State value during composition lets a later change to
			// permissionRequested recompose this content and move it between the dialog branch and
			// the empty branch.
			final boolean permissionRequested = (Boolean) ((State) notificationPermissionDialog.permissionRequested).getValue();
			if (permissionRequested) {
				// The two branches open replace groups with different keys so the dialog's
				// remembered slots are not matched against the empty branch when the flag flips;
				// both share the one endReplaceGroup after the if, which keeps the groups
				// balanced.
				composer.startReplaceGroup(505256958);
				// The four texts are looked up through the composer on each pass that reaches this
				// branch rather than being kept in the object.
				final String title = StringResources_androidKt.stringResource(R.string.notification_permission_dialog_title, composer, 0);
				final String message = StringResources_androidKt.stringResource(R.string.notification_permission_dialog_subtitle, composer, 0);
				final String declineText = StringResources_androidKt.stringResource(R.string.cancel_text, composer, 0);
				final String confirmText = StringResources_androidKt.stringResource(R.string.go_to_settings, composer, 0);
				// The dispatcher is rebuilt only when k reports true for this dialog or when f
				// returned the marker Composer.Companion.getEmpty(). Otherwise the object stored by an earlier C call
				// is reused unchanged.
				final boolean invalidate$iv = composer.changedInstance(dialog);
				// rememberedValue reads the composer's next slot in order, so these two blocks
				// must keep their sequence; swapping them would compare each check against the
				// other block's stored object.
				Object localObject = composer.rememberedValue();
				final Object empty = Composer.Companion.getEmpty();
				if (invalidate$iv || localObject == empty) {
					localObject = new ScreenActionDispatcher(2, dialog);
					composer.updateRememberedValue(localObject);
				}
				final Action action = (Action) localObject;

				// This slot is keyed only on the permission dialog object, so a new platform
				// Dialog rebuilds the dispatcher above but keeps this callback, and a new
				// permission dialog does the reverse.
				final boolean invalidate$iv2 = composer.changedInstance(notificationPermissionDialog);
				Object localObject2 = composer.rememberedValue();
				if (invalidate$iv2 || localObject2 == empty) {
					localObject2 = new DialogCallback(5, notificationPermissionDialog);
					composer.updateRememberedValue(localObject2);
				}
				final Action action2 = (Action) localObject2;

				// The dispatcher built around dialog goes in as the first action and the callback
				// built around the permission dialog as the second, after the four resolved texts.
				DistributeLeaveDialog.show(
					null,
					title,
					message,
					declineText,
					confirmText,
					action,
					action2,
					null,
					composer,
					0,
					129
				);
			} else {
				// With no request pending the group is opened and closed empty, so nothing is
				// drawn while the group structure still matches what the composer expects.
				composer.startReplaceGroup(503771903);
			}
			composer.endReplaceGroup();
		} else {
			// When skipping, the composer keeps what this group produced last time, including its
			// remembered actions, and none of the body above runs.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 3: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			TECardVerificationScreen tECardVerificationScreen = (TECardVerificationScreen) screen;
			CardVerificationState cardVerificationState = (CardVerificationState) argument;
			// The title is the selected_collector resource here and in cases 8, 25 and 26, while
			// cases 12 and 16 take it from a toolbarTitle field of their state.
			final String string = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
			final boolean invalidate$iv = composer.changedInstance(tECardVerificationScreen);
			Object localObject = composer.rememberedValue();
			// The navigation action is rebuilt only when k reports true for the screen or the
			// stored value is the Composer.Companion.getEmpty() marker. The state object plays no part in this check;
			// it reaches the title bar only through the remembered content.
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				localObject = new TECardVerificationAction(tECardVerificationScreen, 1);
				composer.updateRememberedValue(localObject);
			}

			// A new NavIcon is built on every pass that reaches this call, wrapping the remembered
			// action, so only the action object itself survives recompositions.
			TitleBarKt.TitleBar(
				string,
				new NavIcon(1, (Action) localObject),
				ComposableLambdas.remember(-653888560, new EmptyBackButton(15, cardVerificationState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 4: {

		final Composer composer = (Composer) param0;
		// The screen is cast into a local first, yet the outcome matches case 0: a wrong type
		// throws before Content is called.
		final CGDravoDorScreen cgDravoDorScreen = (CGDravoDorScreen)screen;
		final CGDravoDorViewState witnessFormViewState = (CGDravoDorViewState)argument;
		cgDravoDorScreen.Content(
			witnessFormViewState,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 5: {

		final Composer composer = (Composer) param0;
		// LorraTraState reaches MZLorraTraScreen.Content as the same object held in argument,
		// together with the composer.
		final LorraTraState state = (LorraTraState) argument;
		((MZLorraTraScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 6: {

		final Composer composer = (Composer) param0;
		final TEZINLIDravoDorScreen tEZINLIDravoDorScreen = (TEZINLIDravoDorScreen)screen;
		final TEZINLIDravoDorViewState tEZINLIDravoDorViewState = (TEZINLIDravoDorViewState)argument;
		// The render method's name differs from screen to screen (renderContent, WelbeViaContent,
		// drawContent, ScreenContent, RenderContent, Content), which is why each screen gets its
		// own case instead of one shared call.
		tEZINLIDravoDorScreen.drawContent(
			tEZINLIDravoDorViewState,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 7: {

		final Composer composer = (Composer) param0;
		// Like the other single-call cases, this branch stores nothing in the composer's
		// remembered slots and has no skip test of its own.
		final TEDocumentVerificationState state = (TEDocumentVerificationState) argument;
		((TEDocumentVerificationScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 8: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			MZWelbeViaScreen mZWelbeViaScreen = (MZWelbeViaScreen) screen;
			MzCollectorFormState mzCollectorFormState = (MzCollectorFormState) argument;
			final String string = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
			final boolean invalidate$iv = composer.changedInstance(mZWelbeViaScreen);
			Object localObject = composer.rememberedValue();
			// Keyed on the MZ screen only; the form state plays no part in this check, so a new
			// form state keeps the stored action but is still handed to the title actions below.
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				localObject = new MzCollectorAction(mZWelbeViaScreen, 1);
				composer.updateRememberedValue(localObject);
			}
			Action action = (Action)localObject;

			// Same title bar pattern as case 3, with a different remember key and TitleActions in
			// place of EmptyBackButton as the content wrapper.
			TitleBarKt.TitleBar(
				string,
				new NavIcon(1, action),
				ComposableLambdas.remember(-224551225, new TitleActions(26, mzCollectorFormState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 9: {

		final Composer composer = (Composer) param0;
		// The screen and state are cast into locals before the call, so a wrong screen type is
		// reported before a wrong state type.
		final TEZINLIConfirmationScreen tEZINLIConfirmationScreen = (TEZINLIConfirmationScreen)screen;
		final TEZINLIConfirmationViewState tEZINLIConfirmationViewState = (TEZINLIConfirmationViewState)argument;
		tEZINLIConfirmationScreen.ScreenContent(
			tEZINLIConfirmationViewState,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 10: {

		final Composer composer = (Composer) param0;
		// The LB dravo-dor screen and its state pair up the same way as the CG pair in case 4.
		final LBDravoDorScreen lBDravoDorScreen = (LBDravoDorScreen)screen;
		final LBDravoDorViewState lBDravoDorViewState = (LBDravoDorViewState)argument;
		lBDravoDorScreen.Content(
			lBDravoDorViewState,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 11: {

		final Composer composer = (Composer) param0;
		// DocumentVerificationState is the MZ screen's state; the template document screen in case
		// 7 takes TEDocumentVerificationState, so a state built for one fails the cast in the
		// other.
		final DocumentVerificationState state = (DocumentVerificationState) argument;
		((MZDocumentVerificationScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 12: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			TESimcardsLorraTraScreen tEGalroViaLorraTraScreen2 = (TESimcardsLorraTraScreen) argument;
			// The state is read from screen and the screen from argument, so building this case
			// with the usual screen-then-state order throws ClassCastException here.
			TESolteTiaLorraTraState tESolteTiaLorraTraState = (TESolteTiaLorraTraState) screen;
			// The title comes from the state's toolbarTitle field instead of a string resource,
			// and is read anew on every pass that is not skipped.
			final String toolbarTitle = tESolteTiaLorraTraState.toolbarTitle;
			final boolean invalidate$iv = composer.changedInstance(tEGalroViaLorraTraScreen2);
			Object localObject = composer.rememberedValue();
			// Keyed on the screen held in argument only, so replacing just the state object keeps
			// the stored callback.
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				localObject = new TESolteTiaLorraTraCallback(tEGalroViaLorraTraScreen2, 0);
				composer.updateRememberedValue(localObject);
			}
			final Action onNavigationIconClick = (Action) localObject;

			// The title text and the title actions both come from the same state object, so they
			// reflect one state.
			TitleBarKt.TitleBar(
				toolbarTitle,
				new NavIcon(1, onNavigationIconClick),
				ComposableLambdas.remember(551542826, new TitleActions(1, tESolteTiaLorraTraState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 13: {

		final Composer composer = (Composer) param0;
		// BFWelbeViaScreen is rendered with BfCollectorFormState through renderContent, the same
		// method name case 0 uses for a different screen.
		final BfCollectorFormState state = (BfCollectorFormState) argument;
		((BFWelbeViaScreen)screen).renderContent(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 14: {

		final Composer composer = (Composer) param0;
		// LBCardVerificationScreen pairs with LBCardVerificationViewState; case 3's template card
		// verification screen uses a different state class and draws a title bar instead.
		final LBCardVerificationViewState state = (LBCardVerificationViewState) argument;
		((LBCardVerificationScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 15: {

		final Composer composer = (Composer) param0;
		// The render call is made on every invocation of this case, since no changed-flag test
		// guards it.
		final LBWelbeViaViewState state = (LBWelbeViaViewState) argument;
		((LBWelbeViaScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 16: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			// Roles are swapped here as well. argument must be the SSLorraTraScreen and screen
			// the SSLorraTraViewState, despite the local variable names.
			SSLorraTraScreen dravoDorScreen = (SSLorraTraScreen) argument;
			SSLorraTraViewState lorraTraViewState = (SSLorraTraViewState) screen;
			// Same title source as case 12: the view state's toolbarTitle field, not a resource.
			final String title = lorraTraViewState.toolbarTitle;
			final boolean invalidate$iv = composer.changedInstance(dravoDorScreen);
			Object localObject = composer.rememberedValue();
			// Only the screen in argument is the key; a new view state object alone leaves the
			// stored listener in place.
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				localObject = new SSLorraTraClickListener(dravoDorScreen, 1);
				composer.updateRememberedValue(localObject);
			}
			final Action onNavigationIconClick = (Action) localObject;

			// The view state itself goes to TitleActions, so the title actions and title text come
			// from one object.
			TitleBarKt.TitleBar(
				title,
				new NavIcon(1, onNavigationIconClick),
				ComposableLambdas.remember(1880086836, new TitleActions(6, lorraTraViewState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 17: {

		final Composer composer = (Composer) param0;
		// ZWLorraTraScreen takes ZWLorraTraState; the ZW, SS, MZ and template lorra-tra screens
		// each use a separate case because their state classes differ.
		final ZWLorraTraState state = (ZWLorraTraState) argument;
		((ZWLorraTraScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 18: {

		final Composer composer = (Composer) param0;
		// The BF success screen uses Content with its own view state, while the CM success screen
		// in case 26 is drawn as a title bar instead.
		final BFCardVerificationSuccessViewState state = (BFCardVerificationSuccessViewState) argument;
		((BFCardVerificationSuccessScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 19: {

		final Composer composer = (Composer) param0;
		// BF household beneficiary selection; case 24 renders the CG pin counterpart with its own
		// state class.
		final BFHouseholdBeneficiarySelectionViewState state = (BFHouseholdBeneficiarySelectionViewState) argument;
		((BFHouseholdBeneficiarySelectionScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 20: {

		final Composer composer = (Composer) param0;
		// The CD card verification screen's method is RenderContent with a capital R, unlike case
		// 0's renderContent.
		final CDSimcardsCardVerificationViewState state = (CDSimcardsCardVerificationViewState) argument;
		((CDSimcardsCardVerificationScreen)screen).RenderContent(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 21: {

		final Composer composer = (Composer) param0;
		// CD duplicate ID selection; cases 23 and 27 are the CF and CM duplicate ID screens, each
		// with its own state class.
		final CDSimcardsDuplicateIdSelectionViewState state = (CDSimcardsDuplicateIdSelectionViewState) argument;
		((CDSimcardsDuplicateIdSelectionScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 23: {

		final Composer composer = (Composer) param0;
		final CFDuplicateIdSelectionScreen cFDuplicateIdSelectionScreen = (CFDuplicateIdSelectionScreen)screen;
		final CFDuplicateIdSelectionState cFDuplicateIdSelectionState = (CFDuplicateIdSelectionState)argument;
		// The CF duplicate screen is cast before its state, so a wrong screen type is reported
		// first.
		cFDuplicateIdSelectionScreen.Content(
			cFDuplicateIdSelectionState,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 24: {

		final Composer composer = (Composer) param0;
		CGPinHouseholdBeneficiarySelectionScreen cGPinHouseholdBeneficiarySelectionScreen = (CGPinHouseholdBeneficiarySelectionScreen) screen;

		CgPinBeneficiarySelectionState state = (CgPinBeneficiarySelectionState) argument;
		// CgPinBeneficiarySelectionState is passed as held; no remember call or skip check wraps
		// this call.
		cGPinHouseholdBeneficiarySelectionScreen.Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            case 25: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			CGPinMatchedScreen cGPinMatchedScreen = (CGPinMatchedScreen) screen;
			CGPinMatchedState cGPinMatchedState = (CGPinMatchedState) argument;
			final String string = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
			final boolean invalidate$iv = composer.changedInstance(cGPinMatchedScreen);
			Object localObject = composer.rememberedValue();
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				// Keyed only on the pin-matched screen; the matched state is not part of this
				// check and reaches the title bar only through TitleActions.
				localObject = new CGPinMatchedAction(cGPinMatchedScreen, 0);
				composer.updateRememberedValue(localObject);
			}

			final Action action = (Action) localObject;

			TitleBarKt.TitleBar(
				string,
				new NavIcon(1, action),
				ComposableLambdas.remember(1977704949, new TitleActions(21, cGPinMatchedState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 26: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			CMCardVerificationSuccessScreen successScreen = (CMCardVerificationSuccessScreen) screen;
			CMCardVerificationSuccessViewState cMCardVerificationSuccessViewState = (CMCardVerificationSuccessViewState) argument;
			final String string = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
			final boolean invalidate$iv = composer.changedInstance(successScreen);
			Object localObject = composer.rememberedValue();
			// Keyed only on the success screen; the view state is handed separately to
			// TitleContentLambda below.
			if (invalidate$iv || localObject == Composer.Companion.getEmpty()) {
				localObject = new SuccessScreenAction(successScreen, 1);
				composer.updateRememberedValue(localObject);
			}

			// This title bar's content is a TitleContentLambda rather than TitleActions, still
			// wrapped by ComposableLambdas.remember under its own key.
			TitleBarKt.TitleBar(
				string,
				new NavIcon(1, (Action) localObject),
				ComposableLambdas.remember(174529962, new TitleContentLambda(27, cMCardVerificationSuccessViewState), composer),
				composer,
				384,
				0
			);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
            case 27: {

		final Composer composer = (Composer) param0;
		// The CM duplicate ID screen renders through Content like most single-call cases, with the
		// state passed as held.
		final CmDuplicateIdSelectionState state = (CmDuplicateIdSelectionState) argument;
		((CMDuplicateIdSelectionScreen)screen).Content(
			state,
			composer,
			Lowered.updateChangedFlags(1)
		);
		return Unit.INSTANCE;
	}
            // Any other caseIndex (22, 28 and those outside 0 to 28) ends up here and renders
            // the return scanner flash buttons. It then requires screen to be a
            // ReturnScannerState and argument a ReturnScannerScreen (the pit-2 return scanner's).
            default: {

		final Composer composer = (Composer) param0;
		final int changed = (Integer) param1;

		if ((changed & 3) != 2 || !composer.getSkipping()) {
			ReturnScannerState state = (ReturnScannerState) screen;
			ReturnScannerScreen cOReturnScannerScreen = (ReturnScannerScreen) argument;
			// Both flash labels are resolved and passed every time, whatever the scanner type.
			final String string = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
			final String string1 = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
			// scannerSelected is true only when scannerType is ScannerMethodType.CAMERA; any other
			// value, including null, gives false without throwing, since == compares references.
			final boolean scannerSelected = state.scannerType == ScannerMethodType.CAMERA;
			// Each of the three actions below is rebuilt under the same condition: k reports true
			// for the return scanner screen, or the stored value is the Composer.Companion.getEmpty() marker.
			final boolean invalidate$iv = composer.changedInstance(cOReturnScannerScreen);
			// The three slots are read in a fixed order, so adding, removing or reordering one
			// shifts which stored action each later check sees.
			Object localObject = composer.rememberedValue();
			// empty is fetched once and compared by identity with each of the three stored slots.
			final Object empty = Composer.Companion.getEmpty();
			if (invalidate$iv || localObject == empty) {
				localObject = new COReturnScannerAction(cOReturnScannerScreen, 0);
				composer.updateRememberedValue(localObject);
			}

			final Action action = (Action) localObject;

			final boolean invalidate$iv2 = composer.changedInstance(cOReturnScannerScreen);
			Object localObject2 = composer.rememberedValue();
			if (invalidate$iv2 || localObject2 == empty) {
				// The middle action is a CardVerificationSuccessClickAction built around the
				// return scanner screen with 2 as its second argument.
				localObject2 = new CardVerificationSuccessClickAction(cOReturnScannerScreen, 2);
				composer.updateRememberedValue(localObject2);
			}
			final Action action2 = (Action) localObject2;

			final boolean invalidate$iv3 = composer.changedInstance(cOReturnScannerScreen);
			Object localObject3 = composer.rememberedValue();
			if (invalidate$iv3 || localObject3 == empty) {
				localObject3 = new COReturnScannerToggleAction(cOReturnScannerScreen, 1);
				composer.updateRememberedValue(localObject3);
			}

			// FlashButtons gets the two labels, the camera flag and the three remembered actions
			// in slot order; new Action objects appear only on the first pass or when the screen
			// instance changes.
			FlashButtonsKt.FlashButtons(
				string,
				string1,
				scannerSelected,
				action,
				action2,
				(Action) localObject3,
				composer,
				0,
				0
			);
		} else {
			// On a skipped pass the three stored actions stay as they are and FlashButtons is not
			// called again.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
        }
    }
}
