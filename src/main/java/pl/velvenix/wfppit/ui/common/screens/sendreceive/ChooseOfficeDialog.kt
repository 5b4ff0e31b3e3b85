/*
 * Builds an AlertDialog from a layout inflated by hand, after checking that each of its nine
 * required views exists. The dialog is wired up once, in its first onStart. That call takes the
 * shared view model from the activity scope, loads the offices from OfficeHelper and connects two
 * autocomplete dropdowns. Picking an office fills the unit dropdown, and confirm passes the chosen
 * office and unit to setOfficeData. An observer on the view model's data closes the dialog when
 * the item list becomes empty.
 */
package pl.velvenix.wfppit.ui.common.screens.sendreceive

import androidx.viewbinding.ViewBindings

import app.ui.adapters.OfficeDropdownAdapter
import app.ui.adapters.OfficeSpinnerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ChooseOfficeBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.types.UnitType
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedViewModel
import styling.WindowStyling

/**
 * Dialog for picking an office and an optional unit. It closes once the shared view model has
 * handed the gathered items over (none are left), not when confirm is tapped.
 */
class ChooseOfficeDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFAddCardsSharedViewModel>
    @Inject
    lateinit var officeHelper: OfficeHelper
    @Inject
    lateinit var configuration: SessionConfig

    var selectedOffice: Office? = null
    /**
     * Filled once in onStart from OfficeHelper; it stays empty before that.
     */
    var offices: List<Office> = emptyList()
    /**
     * Null until onStart creates it, which is why the office listener reaches it through a safe
     * call.
     */
    var unitAdapter: OfficeDropdownAdapter? = null

    var binding: ChooseOfficeBinding? = null
    var selectedUnit: Unit? = null
    lateinit var vm: SRFAddCardsSharedViewModel
    /**
     * onStart runs again each time the dialog returns to the foreground, and this flag stops
     * listeners and the data observer from being registered a second time.
     */
    private var setupDone = false

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_choose_handover_office_dialog, null, false)
        // Every required view of the layout must be present
        val cancelBtn: TextView? = ViewBindings.findChildViewById(inflate, R.id.chooseOfficeCancelBtn)
        val confirmBtn: TextView? = ViewBindings.findChildViewById(inflate, R.id.chooseOfficeConfirmBtn)
        val contentBarrier: Barrier? = ViewBindings.findChildViewById(inflate, R.id.chooseOfficeContentBarrier)
        val dialogTitle: TextView? = ViewBindings.findChildViewById(inflate, R.id.chooseOfficeDialogTitle)
        val officeSpinner: InstantAutoCompleteTextView? = ViewBindings.findChildViewById(inflate, R.id.chooseOfficeSpinner)
        val unitSpinner: InstantAutoCompleteTextView? = ViewBindings.findChildViewById(inflate, R.id.chooseUnitSpinner)
        val progressBar: ProgressBar? = ViewBindings.findChildViewById(inflate, R.id.progressBar)
        if (cancelBtn == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseOfficeCancelBtn)}")
        } else if (confirmBtn == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseOfficeConfirmBtn)}")
        } else if (contentBarrier == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseOfficeContentBarrier)}")
        } else if (dialogTitle == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseOfficeDialogTitle)}")
        } else if (officeSpinner == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseOfficeSpinner)}")
        } else if (unitSpinner == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.chooseUnitSpinner)}")
        } else if (progressBar == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.progressBar)}")
        } else if (ViewBindings.findChildViewById<View>(inflate, R.id.view1) == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.view1)}")
        } else if (ViewBindings.findChildViewById<View>(inflate, R.id.view2) == null) {
            throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.view2)}")
        } else {
            // The cast assumes the root is a ConstraintLayout, and the binding keeps only the two
            // buttons, the two dropdowns and the progress bar.
            binding = ChooseOfficeBinding(inflate as ConstraintLayout, cancelBtn, confirmBtn, officeSpinner, unitSpinner, progressBar)
            val builder = AlertDialog.Builder(requireContext())
            builder.setView(binding!!.root)
            val dialog = builder.create()
            val window = dialog.window
            if (window != null) {
                // Styling is applied only when the created dialog has a window.
                WindowStyling.applyStyle(0, window)
            }
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        if (setupDone) return
        setupDone = true

        val factory = vmFactory
        // The add-cards screen's own view model (kept on the activity), whose items are handed over.
        vm = createViewModel(ViewModelProvider(requireActivity(), factory), SRFAddCardsSharedViewModel::class.java, findNavController(), view)

        // If this returns no offices, the office touch listener below never opens the dropdown.
        offices = officeHelper.getOffices()

        val adapter = OfficeSpinnerAdapter(requireContext(), offices)
        binding!!.officeSpinner.setAdapter(adapter)
        // The listener returns false so the text view still handles the touch itself. The dropdown
        // is opened only when the adapter has at least one office.
        binding!!.officeSpinner.setOnTouchListener { _, _ ->
            if (adapter.count > 0) {
                binding!!.officeSpinner.showDropDown()
            }
            false
        }
        binding!!.officeSpinner.setOnItemClickListener { _, _, position, _ ->
            selectedOffice = adapter.getItem(position) as Office?
            // The units of the office chosen are listed to choose from.
            unitAdapter?.clear()
            // The list is cleared before refilling, so picking offices repeatedly does not pile up
            // entries. It is built from UnitType.entries alone, with one Unit for each entry, so
            // the same list appears whichever office is picked.
            unitAdapter?.addAll(UnitType.entries.map { Unit(it.name, it.name, it, false) })
        }

        // When the session configuration has no units, the unit dropdown is hidden and
        // selectedUnit stays null, so confirm sends a null unit.
        binding!!.unitSpinner.visibility = if (configuration.configuration.hasUnits) View.VISIBLE else View.GONE
        // The unit adapter starts with an empty list, filled once an office is chosen.
        unitAdapter = OfficeDropdownAdapter(requireContext(), ArrayList())

        binding!!.unitSpinner.setAdapter(unitAdapter)
        // Unlike the office dropdown, this one opens on every touch, including before any office
        // has been picked, when its list is still empty.
        binding!!.unitSpinner.setOnTouchListener { _, _ ->
            binding!!.unitSpinner.showDropDown()
            false
        }
        binding!!.unitSpinner.setOnItemClickListener { _, _, position, _ ->
            selectedUnit = unitAdapter?.getItem(position) as Unit?
        }

        binding!!.cancelButton.setOnClickListener { dismiss() }
        // Confirm does nothing until an office is selected. It never closes the dialog itself;
        // closing waits for the data observer below.
        binding!!.confirmButton.setOnClickListener { selectedOffice?.let { vm.setOfficeData(it, selectedUnit) } }

        // Once wiring is finished, the progress indicator is hidden and the office dropdown is
        // shown.
        binding!!.progressBar.visibility = View.GONE
        binding!!.officeSpinner.visibility = View.VISIBLE

        // The observer is tied to this dialog's lifecycle. Every emission whose item list is empty
        // closes the dialog.
        vm.data.observe(this) { data ->
            if (data.items.isEmpty()) {
                dismiss()
            }
        }
    }

    companion object
}
