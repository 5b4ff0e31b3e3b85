package pl.velvenix.wfppit.ui.countries.cg.pindistribution.welbevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.DisplayText
import app.ui.ListItem
import app.ui.components.CutieTopAppBar
import buttons.ProceedButton
import pincollector.CGPinWelbeViaViewState
import pl.velvenix.wfppit.productiontest.R

/**
 * The collector without ID's top bar: the selected collector and the way back.
 */
@Composable
fun WelbeViaTopBar(state: CGPinWelbeViaViewState, onBackClick: () -> Unit) {
    CutieTopAppBar(title = stringResource(R.string.selected_collector), showBackButton = !state.isLoading, onBackPress = onBackClick)
}
