package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.domain.model.PaymentInstrument

/**
 * The card report's arguments: the card under "paymentInstrument" and what it is reported as under
 * "reportType".
 */
data class ReportCardArgs(val paymentInstrument: PaymentInstrument, val reportType: ReportType?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportCardArgs = ReportCardArgs(
            bundle.getSerializable("paymentInstrument") as PaymentInstrument,
            bundle.getSerializable("reportType") as ReportType?,
        )
    }
}
