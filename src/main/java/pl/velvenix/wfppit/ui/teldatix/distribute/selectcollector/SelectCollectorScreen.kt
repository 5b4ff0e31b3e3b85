package pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.SelectCollectorScreenBinding
import com.google.android.material.button.MaterialButton
import app.clicks.BaseDistributeFragment
import app.clicks.ViewClickHandler
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R

/**
 * Lets the user choose a collector. Views are bound by hand in onCreateView, and onCreateView
 * throws if any required child view is absent.
 */
class SelectCollectorScreen : BaseDistributeFragment() {
    var binding: SelectCollectorScreenBinding? = null
    var selectedPosition: Int = -1
    var beneficiaries: List<Beneficiary> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.select_collector_screen, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.addCollectorBtn
        val addCollectorBtn = ViewBindings.findChildViewById(view, R.id.addCollectorBtn) as TextView?
        if (addCollectorBtn != null) {
            missingId = R.id.householdIcon
            // householdIcon, householdLabel and selectCollectorFromListLabel are only checked for
            // presence. They are not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.householdIcon) as ImageView?) != null) {
                missingId = R.id.householdLabel
                if ((ViewBindings.findChildViewById(view, R.id.householdLabel) as TextView?) != null) {
                    missingId = R.id.householdValue
                    val householdValue = ViewBindings.findChildViewById(view, R.id.householdValue) as TextView?
                    if (householdValue != null) {
                        missingId = R.id.proceedBtn
                        val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as MaterialButton?
                        if (proceedBtn != null) {
                            missingId = R.id.progressBar
                            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                            if (progressBar != null) {
                                missingId = R.id.selectCollectorFromListLabel
                                if ((ViewBindings.findChildViewById(view, R.id.selectCollectorFromListLabel) as TextView?) != null) {
                                    missingId = R.id.selectCollectorSpinner
                                    val spinner = ViewBindings.findChildViewById(view, R.id.selectCollectorSpinner) as Spinner?
                                    if (spinner != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                                        if (toolbar != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            val layout = view as ConstraintLayout
                                            binding = SelectCollectorScreenBinding(
                                                layout, addCollectorBtn, householdValue, proceedBtn,
                                                progressBar, spinner, toolbar
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the first id not found. The
        // check order above decides which id is reported.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }

        // -1 means no position has been chosen, and only then are collectors loaded. A view
        // recreated after a choice skips loading them here.
        if (selectedPosition == -1) {
            distributeSharedVm.getBackendCachedCollectors()
        }

        // The state is observed again on each new view, because the binding and listeners are
        // recreated with it. The collector list is reloaded from the shared view model on every
        // state, and the adapter is rebuilt from it.
        observe(distributeSharedVm.data) { state ->
            // The position shown by the current adapter is kept so the rebuild does not drop it.
            val shownPosition = binding!!.selectCollectorSpinner.takeIf { it.adapter != null }
                ?.selectedItemPosition ?: selectedPosition
            beneficiaries = distributeSharedVm.getAvailableBeneficiaries()
            binding!!.selectCollectorSpinner.adapter = ArrayAdapter(
                requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiaries.map { it.name.orEmpty() })
            // -1 means nothing has been chosen yet. Any other position is restored after the new
            // adapter is set, so it indexes the new list.
            if (shownPosition != -1) {
                binding!!.selectCollectorSpinner.setSelection(shownPosition)
            }
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding!!.selectCollectorSpinner.isEnabled = !state.isLoading
            binding!!.proceedBtn.isEnabled = !state.isLoading
            binding!!.householdValue.text = state.householdId
        }

        binding!!.proceedBtn.setOnClickListener {
            // The spinner position is written to the fragment before it is used.
            val position = binding!!.selectCollectorSpinner.selectedItemPosition.also { selectedPosition = it }
            // With nothing selected, Spinner returns INVALID_POSITION (-1), which gives no
            // beneficiary. A non-blank id selects by id; a null or blank id passes the whole
            // beneficiary instead.
            val selectedBeneficiary = beneficiaries.getOrNull(position)
            val id = selectedBeneficiary?.id
            if (id.isNullOrBlank()) {
                if (selectedBeneficiary != null) {
                    distributeSharedVm.onBeneficiaryChosen(selectedBeneficiary)
                }
            } else {
                distributeSharedVm.performBeneficiaryValidation(id)
            }
        }

        binding!!.addCollectorBtn.setOnClickListener(ViewClickHandler(11, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Reloads the collectors on every resume, including the first.
     */
    override fun onResume() {
        super.onResume()
        distributeSharedVm.getBackendCachedCollectors()
    }
}
