/*
 * Shows the verification methods enabled in the session configuration as a grid in their
 * configured order, and wires the toolbar to navigation. onViewCreated first gets the view model
 * shared through the distribute flow's back stack entry. It then collects one VerificationMethod
 * per enabled flag through addDocument, sorts them, and hands only their Documents to
 * DocumentGridHandler together with the view model and configuration. binding is non-null only
 * between onCreateView and onDestroyView.
 */
package app.clicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.GridScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels.BaseDistributeViewModel
import androidx.navigation.fragment.NavHostFragment

class DistributeFlowFragment : BaseFragment() {

    /**
     * Pairs a Document with its sort key, and BeneficiaryComparator's type 0 compares these by
     * order.
     */
    data class VerificationMethod(val document: Document, val order: Int)

    @Inject
    lateinit var distributeSharedVmFactory: ViewModelFactory<BaseDistributeViewModel>

    @Inject
    lateinit var configuration: SessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    /**
     * Assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var distributeSharedVm: BaseDistributeViewModel

    var binding: GridScreenBinding? = null

    override fun onCreateView(
        inflator: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflator.inflate(R.layout.distribute_screen, container, false) as ConstraintLayout
        // The binding is built by hand from the inflated root and its gridView and toolbar
        // children.
        binding = GridScreenBinding(root, root.findViewById(R.id.gridView), root.findViewById(R.id.toolbar))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment itself can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedVmFactory
        val navController = NavHostFragment.findNavController(this)
        val fragmentView = this.view
        // getBackStackEntry throws IllegalArgumentException if the distribute flow graph is not on
        // the back stack. Scoping to that entry gives every screen in the graph the same view
        // model instance.
        val backStackEntry = navController.getBackStackEntry(R.id.distribute_flow_navigation)
        distributeSharedVm = createViewModel(
            ViewModelProvider(backStackEntry.viewModelStore, factory),
            BaseDistributeViewModel::class.java,
            navController,
            fragmentView
        )
        // The binding!! here relies on onCreateView having run before onViewCreated.
        binding!!.toolbar.setupWithNavController(navController, appBarConfiguration())

        val cardList = ArrayList<VerificationMethod>()

        // Each method's order comes from the configuration's verification settings.
        val identification = configuration.configuration.identifyPICollector
        val verification = configuration.configuration.verification
        // Each method is gated by its own flag, and the five flags use different property names,
        // so the grid holds between zero and five entries.
        if (identification.verifyHouseholdID.verifyMethod) {
            addDocument(cardList, "HOUSEHOLD_ID", verification.householdId.order)
        }

        if (identification.verifyHouseholdName.verifyMethod) {
            addDocument(cardList, "HOUSEHOLD_NAME", verification.householdName.order)
        }

        if (identification.verifyByDocumentID.enabledConfig) {
            addDocument(cardList, "PERSONAL_ID", verification.personalId.order)
        }

        if (identification.verifyByMultipleDocuments.available) {
            addDocument(cardList, "MULTIPLE_DOCUMENTS", verification.multipleDocuments.order)
        }

        if (identification.searchByFields.isEnabled) {
            addDocument(cardList, "SEARCH_BY_FIELDS", verification.searchByFields.order)
        }

        // Sorted by order; the sort is stable, so equal orders keep the order
        // they were added. Example: householdId order 2, personalId with no order (100),
        // searchByFields order 1 gives SEARCH_BY_FIELDS, HOUSEHOLD_ID, PERSONAL_ID.
        if (cardList.size > 1) {
            cardList.sortBy { it.order }
        }

        // Only the Documents reach the adapter, in sorted order, and order is dropped.
        binding!!.gridView.adapter = DocumentGridHandler(
            distributeSharedVm,
            configuration,
            cardList.map { doc -> doc.document }
        )
    }

    /**
     * A null order becomes 100, so methods without a configured order sort after any with an order
     * below 100.
     */
    fun addDocument(list: ArrayList<VerificationMethod>, verificationMethod: String, order: Int?) {
        list.add(VerificationMethod(documentHelper.findDocument(verificationMethod), order ?: 100))
    }
}
