package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pincardverificationresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CutieTopAppBar
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinDistributionLabelStyle

/**
 * The result's top bar: the flow's name and the way back.
 */
@Composable
fun BackTopBar(onBackClick: () -> Unit) {
    CutieTopAppBar(title = stringResource(R.string.pins_distribution), showBackButton = true, onBackPress = onBackClick)
}

/**
 * The beneficiary's card: the name in the title's line, the full name, the household and the box.
 */
@Composable
fun MediumBioCard(topText: String, mainText: String, bottomText: String, badgeText: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(topText)
        Text(mainText, fontWeight = FontWeight.Bold)
        Text(bottomText)
        Text(badgeText)
    }
}

/**
 * The PIN's distribution status, on a background its style gives.
 */
@Composable
fun DistributionStatusLabel(text: String, style: CGPinDistributionLabelStyle) {
    val background = when (style) {
        CGPinDistributionLabelStyle.Muted -> Color(0xFFE0E0E0)
        CGPinDistributionLabelStyle.Highlighted -> Color(0xFFFFE082)
    }
    Text(text, Modifier.fillMaxWidth().padding(16.dp).background(background).padding(12.dp), color = Color.Black)
}

/**
 * The result's actions: on to the PIN, verify again and report; a progress while the status loads.
 */
@Composable
fun ResultActions(progress: Boolean, onContinueClick: () -> Unit, onVerifyAgainClick: () -> Unit, onReportClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        if (progress) CircularProgressIndicator()
        ProceedButton(Modifier.fillMaxWidth(), stringResource(R.string.continue_), !progress, onContinueClick)
        OutlinedButton(onVerifyAgainClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.verify_again)) }
        OutlinedButton(onReportClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.report)) }
    }
}
