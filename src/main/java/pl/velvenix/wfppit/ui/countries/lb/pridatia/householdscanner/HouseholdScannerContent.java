package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.k_2$a_2$a;

import kotlin.Unit;

import pl.velvenix.wfppit.session.SessionUtils;

import app.ui.topbar.FlashButtonsKt;

import functional.p_2;

public final class HouseholdScannerContent implements p_2 {
    public final LBHouseholdScannerScreen screen;

    public HouseholdScannerContent(LBHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object p(Object composerObject, Object changedObject) {
        k_2 composer = (k_2)composerObject;
        int changed = (Integer)changedObject;
        // Buttons are built only when this check passes. For example, changed = 2 gives a false
        // second argument, while 0, 1 or 3 give true. Otherwise composer.s() runs and no buttons
        // are produced.
        if (composer.A(changed & 1, (changed & 3) != 2)) {
            String flashOffLabel = SessionUtils.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_off, composer);
            String flashOnLabel = SessionUtils.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_on, composer);
            LBHouseholdScannerScreen screen = this.screen;
            // Each action is remembered and only recreated when the screen instance changes.
            boolean offChanged = composer.k(screen);
            Object flashOff = composer.f();
            // The sentinel is compared by identity, so a slot holding any other value, including
            // null, is reused as is.
            k_2$a_2$a empty = k_2.a_2.a;
            if (offChanged || flashOff == empty) {
                flashOff = new HouseholdScannerAction(screen, 1);
                composer.C(flashOff);
            }
            zb.a_2 onFlashOff = (zb.a_2)flashOff;
            boolean onChanged = composer.k(screen);
            Object flashOn = composer.f();
            if (onChanged || flashOn == empty) {
                flashOn = new HouseholdScannerEnableAction(screen);
                composer.C(flashOn);
            }
            zb.a_2 onFlashOn = (zb.a_2)flashOn;
            // The three slots are read in the same order on every pass: flash-off, flash-on, then
            // retry. Each cast assumes its slot still holds the action stored for it.
            boolean retryChanged = composer.k(screen);
            Object retry = composer.f();
            if (retryChanged || retry == empty) {
                retry = new HouseholdScannerRetryAction(screen);
                composer.C(retry);
            }
            FlashButtonsKt.FlashButtons(flashOffLabel, flashOnLabel, false, onFlashOff, onFlashOn, (zb.a_2)retry, composer, 0, 4);
        } else {
            composer.s();
        }
        return Unit.INSTANCE;
    }
}
