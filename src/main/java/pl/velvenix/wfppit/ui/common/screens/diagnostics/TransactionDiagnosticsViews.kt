/*
 * Compose views for the transaction diagnostics screen: a text-only row per transaction, and a
 * dialog of radio buttons that picks the variant filter. The dialog only reports a pick through
 * onVariantSelected and closes only through onDismiss, so the caller holds the selected variant
 * and decides when to hide the dialog.
 */
package pl.velvenix.wfppit.ui.common.screens.diagnostics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.productiontest.R
import transactions.TransactionListItemState

/**
 * One transaction's diagnostics: its id and variant, when and by whom it was distributed, its sync
 * status and whether the diagnostics reached the server.
 */
@Composable
fun TransactionRow(modifier: Modifier = Modifier, state: TransactionListItemState) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = state.transactionId, style = MaterialTheme.typography.titleSmall)
        Text(text = "${state.variant} · ${state.syncStatus}", style = MaterialTheme.typography.labelSmall)
        Text(text = "${state.distributedAt} · ${state.distributedBy}", style = MaterialTheme.typography.labelSmall)
        // isSent picks between the sent and pending labels; nothing else in the row changes with
        // it.
        Text(
            text = stringResource(if (state.isSent) R.string.transaction_diagnostics_sent else R.string.pending),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The variants to narrow the list to (all, food, LNS), the one selected marked.
 */
@Composable
fun TransactionDiagnosticsFilterSheet(selectedVariant: String?, onVariantSelected: (String?) -> Unit, onDismiss: () -> Unit) {
    // null stands for all; the other keys are TransactionVariant values, so selectedVariant must
    // be one of these strings or null to mark a row.
    val options = listOf(
        null to R.string.transaction_diagnostics_filter_option_all,
        TransactionVariant.FOOD.value to R.string.transaction_diagnostics_filter_option_food,
        TransactionVariant.LNS.value to R.string.transaction_diagnostics_filter_option_lns,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_text)) } },
        title = { Text(stringResource(R.string.transaction_diagnostics_filter_button)) },
        text = {
            Column {
                options.forEach { (variant, label) ->
                    Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // null equals null, so with no filter the all option is marked; a
                        // selectedVariant matching no option marks none.
                        RadioButton(selected = variant == selectedVariant, onClick = { onVariantSelected(variant) })
                        // Only the radio button reacts to taps; the label beside it has no click
                        // handler.
                        Text(stringResource(label))
                    }
                }
            }
        },
    )
}
