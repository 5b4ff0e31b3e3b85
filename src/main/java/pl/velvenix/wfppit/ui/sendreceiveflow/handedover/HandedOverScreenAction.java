/*
 * Runs one action for a box in the handed-over list. Each call reads the shared view model from
 * the owning adapter and the box id from the interactor's box. switchCase 0 navigates to the
 * handed-over cards scanner screen with that id; any other value selects the box, passing false.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.a0_2;
import kotlin.r_2;

public final class HandedOverScreenAction implements zb.a_2 {
    public final int switchCase;
    public final HandedOverBoxAdapter owner;
    public final pl.velvenix.wfppit.domain.interactors.box.BoxInteractor interactor;

    public HandedOverScreenAction(HandedOverBoxAdapter owner, pl.velvenix.wfppit.domain.interactors.box.BoxInteractor interactor, int switchCase) {
        this.switchCase = switchCase;
        this.owner = owner;
        this.interactor = interactor;
    }

    @Override
    public final Object a() {
        switch (this.switchCase) {
            case 0:
                SRFHandedOverSharedViewModel viewModel = this.owner.getVm();
                String boxId = interactor.box.getId();
                // Dereferences viewModel, so a null from getVm() throws NullPointerException
                // before navigation or selection happens.
                viewModel.getClass();
                a0_2.M();
                a4.d_2.a(Arrays.copyOf(new Pair[0], 0));
                viewModel.navigate(pl.velvenix.wfppit.productiontest.R.id.showSRFHandedOverCardsScannerScreen, boxId);
                return r_2.a;
            default:
                viewModel = this.owner.getVm();
                boxId = interactor.box.getId();
                viewModel.getClass();
                viewModel.selectBox(boxId, false);
                return r_2.a;
        }
    }
}
