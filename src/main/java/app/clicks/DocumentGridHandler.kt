package app.clicks

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel

/**
 * The distribute flow's first screen's grid: one tile for each way of identifying the beneficiary.
 * A tap scans or types the document, opens the check of several documents, or the search by fields.
 */
class DocumentGridHandler(
    val viewModel: BaseDistributeViewModel,
    val configuration: SessionConfig,
    private val documents: List<Document>,
) : BaseAdapter(), View.OnClickListener {

    override fun getCount(): Int = documents.size

    override fun getItem(position: Int): Document = documents[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? DocumentGridItemView ?: DocumentGridItemView(parent.context, null)
        view.bindItem(getItem(position), configuration)
        view.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        // An item without a document is ignored.
        val document = (v as DocumentGridItemView).document ?: return
        // Types not listed here fall through to the document scanner.
        when (document.type) {
            "HOUSEHOLD_NAME" -> {
                // Only HOUSEHOLD_NAME consults the scanning type: TEXT has the name typed, any other
                // type scans it like the default branch.
                if (configuration.configuration.identifyPICollector.verifyHouseholdName.scanningType == BeneficiaryIdentificationScanningType.TEXT) {
                    viewModel.openBeneficiaryIdentification(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, document)
                } else {
                    viewModel.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
                }
            }
            "MULTIPLE_DOCUMENTS" -> viewModel.navigator.navigate(NavigationEvent(R.id.showCheckBeneficiaryScreen))
            "SEARCH_BY_FIELDS" -> {
                // The document comes from the helper by key, not from the tapped item. It is stored
                // before the beneficiaries are loaded for the search and the screen is opened.
                viewModel.setValue(viewModel.value.withSelectedDocument(viewModel.documentHelper.findDocument("SEARCH_BY_FIELDS")))
                viewModel.refreshBeneficiaries()
                viewModel.navigator.navigate(NavigationEvent(R.id.showSearchByScreen))
            }
            else -> viewModel.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }
}
