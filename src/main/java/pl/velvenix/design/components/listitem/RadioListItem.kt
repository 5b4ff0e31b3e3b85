package pl.velvenix.design.components.listitem

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A site row (its name over its distribution points and governorates) with a radio button that
 * shows whether it is the one picked; a click on either picks it.
 */
@Composable
fun RadioListItem(
    modifier: Modifier,
    selected: Boolean,
    distributionSiteName: String,
    distributionPointLabel: String,
    distributionPointName: String,
    governorateLabel: String,
    governorateName: String,
    onClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        ThreeRowListItem(Modifier.weight(1f), distributionSiteName, distributionPointLabel, distributionPointName,
            governorateLabel, governorateName, onClick)
    }
}
