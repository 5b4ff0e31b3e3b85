package wrappers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import app.compose.wrappers.LabelValueRow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWWitnessFlowData
import theme.LocalSpacing

/**
 * The ZW card match's witness body (its caller is the ZW
 * CardVerificationSuccessContent): the witness who vouched for the collector and their ID, as the
 * match's other rows show theirs; nothing without a witness.
 */
object DocumentScannerNavigation {
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier?, witness: ZWWitnessFlowData?) {
        witness ?: return
        Column((modifier ?: Modifier).padding(horizontal = LocalSpacing.current.x5)) {
            LabelValueRow(R.string.witness.text().uppercase(), "${witness.firstName} ${witness.lastName}")
            LabelValueRow(witness.idType, witness.idNumber)
        }
    }
}
