package pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.madagascar.nav.MGWelbeViaViewState
import app.madagascar.nav.ScreenContentLambda
import androidx.compose.runtime.Composer
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MGWelbeViaTopBar(state: MGWelbeViaViewState, onBackPressed: () -> Unit) {
    TopAppBar(title = { Text(R.string.collector.text()) }, navigationIcon = {
        IconButton(onClick = onBackPressed) { Icon(painterResource(R.drawable.arrow_blue_icon), null) }
    })
}

/**
 * The collector whose record holds no ID document: the first commit's content of the screen (madagascar's
 * ScreenContentLambda, its case 0) draws it: who collects, the household, No ID, Add witness (onProceed's
 * WelbeViaWitnessAction) and Add ID (onAddId's WelbeViaAddIdAction), Cancel, which asks, and the leave question.
 */
@Composable
fun MGWelbeViaScreen.MGWelbeViaContent(state: MGWelbeViaViewState, paddingValues: PaddingValues, onProceed: () -> Unit, onAddId: () -> Unit) =
    Lowered.composable(ScreenContentLambda(state, 0, this) as (PaddingValues, Composer, Int) -> Unit)(paddingValues)
