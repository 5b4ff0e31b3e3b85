package app.cardverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card waiting for the beneficiary: its box, its serial number and whom it is for, each under
 * its label.
 */
@Composable
fun CardVerificationContent(
    boxNumberLabel: String,
    boxNumber: String,
    cardSerialLabel: String,
    cardSerial: String,
    beneficiaryNameLabel: String,
    beneficiaryFullName: String,
) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(boxNumberLabel)
        Text(boxNumber)
        Text(cardSerialLabel)
        Text(cardSerial)
        Text(beneficiaryNameLabel)
        Text(beneficiaryFullName)
    }
}
