package app.scanpersonalid

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Rwanda's scan-personal-ID dialog's argument: the screen that opened it, or null.
 */
data class ScanPersonalIdArgs(val origin: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanPersonalIdArgs = ScanPersonalIdArgs(bundle.getString("origin"))
    }
}
