package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.Box

/**
 * The box report's arguments, as the send-and-receive directions put them: the box under "box" and
 * what it is reported as under "reportType" (null when the list leaves it open).
 */
data class ReportBoxArgs(val box: Box, val reportType: ReportType?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportBoxArgs =
            ReportBoxArgs(bundle.getSerializable("box") as Box, bundle.getSerializable("reportType") as ReportType?)
    }
}
