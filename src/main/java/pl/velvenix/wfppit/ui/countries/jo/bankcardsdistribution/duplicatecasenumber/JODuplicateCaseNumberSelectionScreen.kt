package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.duplicatecasenumber

import androidx.appcompat.app.AlertDialog
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.SimpleListItemData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Jordan's bank card duplicate case-number choice, with only what CardVerificationSuccessClickAction's
 * case 7 and ComposeActionFunction's list case use: the view model whose navigator it goes back through and the rows that case reads.
 * No graph or direction leads to it, and it has no view model of its own.
 */
class JODuplicateCaseNumberSelectionScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel

    /**
     * Why the case number's bucket cannot be chosen, in a dialog.
     */
    fun showIneligibleBucket(context: Context, gcaNumber: String, reasons: List<String>) {
        AlertDialog.Builder(context).setTitle(gcaNumber).setMessage(reasons.joinToString("\n")).setPositiveButton(android.R.string.ok, null).show()
    }
}

/**
 * The rows and header the lowered CardVerificationSuccessContent's case for this screen reads.
 */
data class DuplicateCaseNumberState(
    val items: List<SimpleListItemData> = emptyList(),
    val bioNumber: String = "",
    val buckets: List<DuplicateCaseNumberSelectionItem> = emptyList(),
    val countryName: String = "",
)

data class BucketInfo(val gcaNumber: String, val ineligibilityReasons: List<String>?)

sealed class DuplicateCaseNumberSelectionItem {
    data class Bucket(val bucketInfo: BucketInfo) : DuplicateCaseNumberSelectionItem()
    data class IneligibleBucket(val bucketInfo: BucketInfo) : DuplicateCaseNumberSelectionItem()
    data class ServiceAvailabilityMessage(val message: String) : DuplicateCaseNumberSelectionItem()
}

@Composable
fun BucketListItem(item: DuplicateCaseNumberSelectionItem.Bucket, duplicateCaseNumberState: DuplicateCaseNumberState, screen: JODuplicateCaseNumberSelectionScreen) {
    Text(item.bucketInfo.gcaNumber)
}

@Composable
fun AvailabilityItem(displayName: String, message: String) {
    Column {
        Text(displayName)
        Text(message)
    }
}
