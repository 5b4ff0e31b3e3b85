package pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.madagascar.nav.MGWelbeViaViewState
import app.madagascar.nav.ScreenContentLambda
import androidx.compose.runtime.Composer
import composeutils.Lowered

/**
 * The collector whose record holds no ID document: the content of the screen (madagascar's
 * ScreenContentLambda, its case 0) draws it: who collects, the household, No ID, Add witness (onProceed's
 * WelbeViaWitnessAction) and Add ID (onAddId's WelbeViaAddIdAction), Cancel, which asks, and the leave question.
 */
@Composable
fun MGWelbeViaScreen.MGWelbeViaContent(state: MGWelbeViaViewState, paddingValues: PaddingValues, onProceed: () -> Unit, onAddId: () -> Unit) =
    Lowered.composable(ScreenContentLambda(state, 0, this) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)
