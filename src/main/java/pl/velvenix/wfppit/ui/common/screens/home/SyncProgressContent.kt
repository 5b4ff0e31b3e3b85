package pl.velvenix.wfppit.ui.common.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvenix.wfppit.main.synchronization.ProgressButton
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProgress
import pl.velvenix.wfppit.productiontest.R

/**
 * A running sync as the home screens show it: the half that runs, how far the sync is, and a cancel
 * offered while the server's data comes down.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SyncProgressContent(syncProgress: SyncProgress, onCancel: () -> Unit) {
    ProgressButton(
        title = stringResource(R.string.synchronizing_data),
        description = stringResource(syncProgress.phase!!.titleRes),
        progress = SyncProgressSupplier(syncProgress, 0) as () -> Float,
        isVisible = syncProgress.phase == SyncPhase.DOWNLOADING,
        buttonText = stringResource(R.string.cancel_text),
        onClick = onCancel,
    )
}
