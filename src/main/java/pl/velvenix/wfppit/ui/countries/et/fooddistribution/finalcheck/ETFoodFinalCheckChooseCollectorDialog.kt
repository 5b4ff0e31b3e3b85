/*
 * Shows a dialog that cannot be cancelled, lists the beneficiaries from the navigation arguments
 * as radio buttons, and passes the chosen one to the flow view model shared across the final check
 * navigation graph. onCreateDialog inflates the binding and wraps it in an AlertDialog.
 * onCreateView then gets the shared view model, wires the choose and cancel buttons and fills the
 * radio group, which depends on the binding already existing. Buttons are appended in the order of
 * the beneficiaries list, so a button's position in the group indexes straight into that list.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ChooseCollectorDialogBinding
import helper.DisbursementHelper
import app.injection2.ViewModelFactory
import interactor.InteractorBeneficiaryHelper
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.NavControllerProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.checkFirstRadio
import styling.applyWindowStyle

class ETFoodFinalCheckChooseCollectorDialog : BaseDialogFragment() {
    /**
     * Set in onCreateDialog and cleared in onDestroyView; the !! uses in onCreateView rely on the
     * dialog being created before the view.
     */
    var binding: ChooseCollectorDialogBinding? = null
    private lateinit var flowViewModel: ETFoodFinalCheckFlowViewModel
    private val navArgs by navArgs<ChooseCollectorArgs>()

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETFoodFinalCheckFlowViewModel>

    @Inject
    lateinit var fragmentHelper: DisbursementHelper

    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: InteractorBeneficiaryHelper


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val factory = vmFactory
        val scope = findNavController()
        val currentView = view

        // The flow view model is shared through the final check flow navigation graph
        val navigationHost = lazy(NavControllerProvider(this, R.id.et_food_final_check_flow_navigation))

        // Taking the provider from the flow graph's view model store gives this dialog the same
        // instance as any screen scoped to that graph, so the choice recorded here reaches them.
        flowViewModel = createViewModel(
            ViewModelProvider(navigationHost.value.viewModelStore, factory),
            ETFoodFinalCheckFlowViewModel::class.java,
            scope,
            currentView
        )

        binding!!.chooseButton.setOnClickListener {
            val group = binding!!.collectorGroup
            // With three beneficiaries and the second button checked, indexOfChild yields 1 and
            // beneficiaries[1] is chosen; with nothing checked no child matches, the index is -1,
            // and the click does nothing while the dialog stays open.
            val checkedIndex = group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
            if (checkedIndex >= 0) {
                flowViewModel.onCollectorChosen(navArgs.beneficiaries[checkedIndex])
                dismiss()
            }
        }

        // Cancel navigates up without recording any choice.
        binding!!.cancelButton.setOnClickListener { findNavController().navigateUp() }

        val labels = navArgs.beneficiaries.map { getNameWithBeneficiaryStatusInteractor.beneficiaryLabel(it) }
        labels.forEach { label ->
            val rb = RadioButton(context).apply {
                text = label
            }
            binding!!.collectorGroup.addView(rb)
        }
        binding!!.collectorGroup.checkFirstRadio()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The collector at this place of the choices (the hub's form of the choose button).
     */
    fun selectCollector(index: Int) {
        // Unlike the choose button, this records the choice without dismissing; a negative index
        // is ignored, while an index at or past the list size throws.
        if (index >= 0) flowViewModel.onCollectorChosen(navArgs.beneficiaries[index])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancelling turned off, back presses and outside taps do not close the dialog, so
        // the buttons are the way to leave it.
        isCancelable = false
        binding = ChooseCollectorDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireContext()).apply {
            setView(binding!!.root)
        }.create()
        dialog.window?.let { applyWindowStyle(0, it) }
        return dialog
    }
}
