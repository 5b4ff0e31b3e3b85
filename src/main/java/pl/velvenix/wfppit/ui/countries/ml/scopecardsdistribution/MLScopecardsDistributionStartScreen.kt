/*
 * Builds the first screen of the scope card distribution. It shows a grid with one tile per
 * identification method that the session configuration enables. Each key is turned into a Document
 * through documentHelper. EntryHolder then binds those documents to tiles and gives each one a
 * ScopecardsClickListener. Every time the view is created, the screen asks the view model to
 * reload the site's beneficiaries. Back pops the whole flow.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

/**
 * The start of Mali's scope card distribution: one tile for each way of identifying the beneficiary
 * the configuration enables (personal ID scanned, search by fields).
 */
class MLScopecardsDistributionStartScreen : MLScopecardsBaseScreen() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.distribute_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), operation)
        val identification = configuration.configuration.identifyPICollector
        // Order and filtering: listOfNotNull drops a key whose takeIf failed. With both options
        // enabled the grid shows PERSONAL_ID and then SEARCH_BY_FIELDS. With only the search
        // enabled it shows one tile, and with neither the grid is empty.
        val documents = listOfNotNull(
            "PERSONAL_ID".takeIf { identification.verifyByDocumentID.enabledConfig },
            "SEARCH_BY_FIELDS".takeIf { identification.searchByFields.isEnabled },
        ).map { documentHelper.findDocument(it) }
        view.findViewById<GridView>(R.id.gridView).adapter = EntryHolder(viewModel, configuration, documents)
        // Runs on every return to this view, so the staged list and the state pick up the latest
        // stored beneficiaries.
        viewModel.refreshBeneficiaries()
    }

    /**
     * Back from the start leaves the flow.
     */
    override fun onBackPressed() {
        // inclusive = true also removes showMaliScopecardsDistributionScreen itself, leaving the
        // flow entirely.
        findNavController().popBackStack(R.id.showMaliScopecardsDistributionScreen, true)
    }
}

/**
 * The start's tiles, each a way of identifying the beneficiary; a tap goes on through
 * ScopecardsClickListener.
 */
class EntryHolder(
    val viewModel: MLScopecardsDistributionViewModel,
    private val configuration: SessionConfig,
    private val documents: List<Document>,
) : BaseAdapter() {

    override fun getCount(): Int = documents.size

    override fun getItem(position: Int): Document = documents[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is already a DocumentGridItemView; anything else
        // is replaced by a new one.
        val view = convertView as? DocumentGridItemView ?: DocumentGridItemView(parent.context, null)
        view.bindItem(getItem(position), configuration)
        // A new listener is set on each bind, so a recycled tile never keeps the listener from its
        // earlier position.
        view.setOnClickListener(ScopecardsClickListener(2, this))
        return view
    }
}
