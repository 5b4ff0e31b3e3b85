/*
 * Shows the payment instruments the shared distribute view model holds for the current beneficiary
 * and lets the user report selected ones as lost. onCreateView binds the layout into a
 * ReportAsLostBinding, and onViewCreated wires the toolbar, the list adapter and both buttons. It
 * also observes two streams. The view model's state refreshes the name, the progress bar and the
 * list. The adapter's selection enables or disables Report. Pressing Report passes the selected
 * barcodes to the view model's reportAsLost. The binding exists only between onCreateView and
 * onDestroyView, and every `binding!!` relies on being called inside that window.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import androidx.viewbinding.ViewBindings

import app.ui.adapters.SelectableLostItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.clicks.BaseDistributeFragment
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.distribution.model4.LostPaymentInstrument
import app.ui.binding.ReportAsLostBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

class ReportAsLostBeneficiaryScreen : BaseDistributeFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null before the view exists and
     * after it is destroyed.
     */
    private var binding: ReportAsLostBinding? = null
    /**
     * Created on first access and kept for the fragment's whole life, so the selection survives a
     * view being destroyed and created again.
     */
    val adapter: SelectableLostItemsAdapter by lazy {
        SelectableLostItemsAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.report_as_lost_beneficiary_screen, parent, false)
        // Binds the layout's views, reporting the first one that is missing.
        var id = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            id = R.id.bottomButtons
            val bottomButtons = ViewBindings.findChildViewById(view, R.id.bottomButtons) as ConstraintLayout?
            if (bottomButtons != null) {
                id = R.id.cancelBtn
                val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
                if (cancelBtn != null) {
                    id = R.id.lostItemsRecyclerView
                    val lostItemsRecyclerView = ViewBindings.findChildViewById(view, R.id.lostItemsRecyclerView) as RecyclerView?
                    if (lostItemsRecyclerView != null) {
                        id = R.id.progressBar
                        val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.reportAsLostDescription
                            if ((ViewBindings.findChildViewById(view, R.id.reportAsLostDescription) as TextView?) != null) {
                                id = R.id.reportBtn
                                val reportBtn = ViewBindings.findChildViewById(view, R.id.reportBtn) as MaterialButton?
                                if (reportBtn != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                    if (toolbar != null) {
                                        id = R.id.toolbarTitle
                                        if ((ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?) != null) {
                                            val root = view as ConstraintLayout
                                            binding = ReportAsLostBinding(
                                                root, beneficiaryInfo, bottomButtons, cancelBtn,
                                                lostItemsRecyclerView, progressBar, reportBtn, toolbar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `id` still holds the last view looked up, which is the one that came back null. For
        // example, if cancelBtn is absent, the message names cancelBtn. The description and title
        // views are checked here but not stored in the binding.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding goes. onViewCreated
        // attaches it again to the next RecyclerView.
        binding!!.lostItemsRecyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWithNavController installs its own navigation click handling. The listener set next
        // replaces it with a plain navigateUp.
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding!!.lostItemsRecyclerView.adapter = adapter

        binding!!.cancelBtn.setOnClickListener { findNavController().navigateUp() }
        binding!!.reportBtn.setOnClickListener {
            val vm = distributeSharedVm
            // The click does nothing without a selection value.
            val items = adapter.selectedIds.value ?: return@setOnClickListener
            // An empty selection sends nothing. Otherwise the selected set is copied into a list
            // for the view model.
            if (items.isNotEmpty()) {
                vm.reportAsLost(items.toList())
            }
        }
        // The instruments distributed to the person of the ID, as the view model found them.
        observe(distributeSharedVm.data) { state ->
            binding!!.beneficiaryInfo.setBeneficiaryName(state.selectedBeneficiary?.name ?: state.personalId)
            // The progress bar follows the view model's loading flag on every state update.
            binding!!.progressBar.isVisible = state.isLoading
            val selected = adapter.selectedIds.value.orEmpty()
            // Each instrument becomes a row keyed by its barcode and stays checked if that barcode
            // is already selected. For example, with selection {A} and instruments A and B, A is
            // checked and B is not.
            adapter.submitList(state.instruments.map { LostPaymentInstrument(it.barcode, null, it.barcode in selected) })
        }

        observe(adapter.selectedIds) {
            // Report is enabled only while at least one item is selected.
            binding!!.reportBtn.isEnabled = it.isNotEmpty()
        }
    }

    override fun cancelScan() {
        // After the base behaviour runs, the shared distribute state is reset.
        super.cancelScan()
        distributeSharedVm.resetState()
    }

}
