package scanner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bar shown while the camera scans (drawn by the duplicate-ID selection's content). */
@Composable
fun ScanningIndicator(isScanning: Boolean) {
    if (isScanning) LinearProgressIndicator(Modifier.fillMaxWidth())
}
