/*
 * Draws three caller-supplied strings stacked top to bottom in a Column, with the type size
 * stepping down from the theme's titleMedium through bodyLarge to bodyMedium; it keeps no state
 * and formats nothing.
 */
package pl.velvenix.wfppit.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Who collects: their name, full name and household.
 */
@Composable
fun BeneficiaryInfoInfoRow(beneficiaryName: String, beneficiaryFullName: String, householdInfo: String) {
    Column {
        Text(beneficiaryName, style = MaterialTheme.typography.titleMedium)
        Text(beneficiaryFullName, style = MaterialTheme.typography.bodyLarge)
        Text(householdInfo, style = MaterialTheme.typography.bodyMedium)
    }
}
