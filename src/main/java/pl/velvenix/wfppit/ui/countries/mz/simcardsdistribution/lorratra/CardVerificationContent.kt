package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.screens.factory.LorraTraState
import composeutils.Lowered
import app.cardverification.CardVerificationContent as LoweredCardVerificationContent

/**
 * The ID form's content as MZLorraTraScreen names it: the lowered case
 * (CardVerificationContent's variant 11: who collects, the household, the document type and number with
 * its scan, Cancel, which asks, and Save), in the box that already holds the screen's padding.
 */
@Composable
fun MZLorraTraScreen.CardVerificationContent(state: LorraTraState) =
    Lowered.composable(LoweredCardVerificationContent(this, 11, state) as (PaddingValues, Composer, Int) -> Unit)(PaddingValues())
