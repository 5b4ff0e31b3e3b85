package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import composeutils.Lowered

/** The camera's picture as the lowered return scanners' content calls it: every code read goes to onCodeScanned. */
fun CameraScannerView(context: Context, lifecycleOwner: LifecycleOwner, onCodeScanned: (String) -> Unit, composer: Composer, changed: Int) =
    Lowered.call(composer) { CameraScanner(context, lifecycleOwner, onCodeScanned) }
