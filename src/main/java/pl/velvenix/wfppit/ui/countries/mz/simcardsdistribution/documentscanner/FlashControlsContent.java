package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner;

import androidx.compose.runtime.Composer;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.HouseholdBeneficiarySelectionActions;

import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body for the scanner flash buttons, with the on and off labels localized on every
 * pass that renders.
 */
public final class FlashControlsContent implements Function2 {
    public final MZDocumentScannerScreen screen;

    public FlashControlsContent(MZDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            String flashOffLabel = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOnLabel = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            MZDocumentScannerScreen screen = this.screen;
            // A new action is made only when the check on screen reports true or the fetched value
            // is the empty marker. Otherwise the fetched instance is passed on.
            boolean offChanged = composer.changedInstance(screen);
            Object torchOffAction = composer.rememberedValue();
            Object empty = Composer.a_2.a;
            if (offChanged || torchOffAction == empty) {
                // Any non-zero action turns the torch off; 1 is used here.
                torchOffAction = new FlashToggleAction(screen, 1);
                composer.updateRememberedValue(torchOffAction);
            }
            Action offAction = (Action) torchOffAction;
            boolean onChanged = composer.changedInstance(screen);
            Object torchOnAction = composer.rememberedValue();
            if (onChanged || torchOnAction == empty) {
                // 0 is the only action value that turns the torch on.
                torchOnAction = new FlashToggleAction(screen, 0);
                composer.updateRememberedValue(torchOnAction);
            }
            Action onAction = (Action) torchOnAction;
            boolean screenActionChanged = composer.changedInstance(screen);
            Object screenAction = composer.rememberedValue();
            if (screenActionChanged || screenAction == empty) {
                // All three actions bind the same screen. Code 5 picks the
                // HouseholdBeneficiarySelectionActions branch used for the third button.
                screenAction = new HouseholdBeneficiarySelectionActions(screen, 5);
                composer.updateRememberedValue(screenAction);
            }
            // Labels and actions are both passed off first, then on. Keep the two orders aligned
            // or a label will trigger the opposite torch state.
            FlashButtonsKt.FlashButtons(flashOffLabel, flashOnLabel, false, offAction, onAction, (Action) screenAction, composer, 0, 4);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
