package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import composeutils.Lowered
import pl.velvenix.wfppit.productiontest.R

/**
 * The scan button beside a document number, as Mozambique's lowered ID form calls it: the scan icon,
 * named Scan the ID, tapped to scan the document.
 */
fun ScanButton(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
    Lowered.call(composer) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(painterResource(R.drawable.ic_qr_code_scan), stringResource(R.string.scan_id_title))
        }
    }
