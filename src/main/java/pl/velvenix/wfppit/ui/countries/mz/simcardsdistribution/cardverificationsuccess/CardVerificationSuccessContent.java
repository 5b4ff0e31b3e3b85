/*
 * Compose content lambda that renders CardVerificationSuccessWrapper with the data held in the
 * captured UI state, or skips the group when Compose allows it.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.cardverificationsuccess;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import wrappers.CardVerificationSuccessWrapper;
import kotlin.jvm.functions.Function2;

public final class CardVerificationSuccessContent implements Function2 {
    public final CardVerificationSuccessUiState state;

    public CardVerificationSuccessContent(CardVerificationSuccessUiState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        // Renders unless the low two flag bits equal 2 and the composer is skipping, so flags 2
        // while skipping jumps to the group end and flags 3 always renders.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            CardVerificationSuccessWrapper.render(null, this.state.data, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
