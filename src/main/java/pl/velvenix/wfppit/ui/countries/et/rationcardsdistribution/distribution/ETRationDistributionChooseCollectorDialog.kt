/*
 * Shows a non-cancelable dialog that lets the user pick which selectable beneficiary collects the
 * ration card, passing the label of the chosen radio button to the distribution flow's shared view
 * model. The binding is inflated in onCreateDialog and set as the dialog's content. onCreateView
 * then resolves the view model, wires the buttons and fills the radio group, and it relies on that
 * binding already existing. The binding is cleared in onDestroyView, so it is only usable between
 * these two points.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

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
import androidx.navigation.fragment.navArgs
import app.ui.binding.ChooseCollectorDialogBinding
import app.injection2.ViewModelFactory
import interactors.IGetNameWithBeneficiaryStatusInteractor
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import navigation.findNavigationController
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.checkFirstRadio
import styling.setWindowBackgroundColor

class ETRationDistributionChooseCollectorDialog : BaseDialogFragment() {

    val navArgs: ETRationDistributionChooseCollectorDialogArgs by navArgs()

    var binding: ChooseCollectorDialogBinding? = null

    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: IGetNameWithBeneficiaryStatusInteractor

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>

    lateinit var viewModel: ETRationTeldaTixViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancel disabled, the dialog closes only through the cancel button's dismiss or
        // whatever the view model does on choose.
        isCancelable = false
        // DialogFragment builds the dialog before it calls onCreateView, so the binding made here
        // is already set when onCreateView dereferences it with !!.
        binding = ChooseCollectorDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding!!.root)
            .create()
        dialog.window?.let { setWindowBackgroundColor(0, it) }
        return dialog
    }

    /**
     * The collector at this place of the choices, by its label as the choose button sends it.
     */
    fun selectCollector(index: Int) =
        viewModel.onChooseCollectorButtonClicked((binding?.collectorGroup?.getChildAt(index) as? RadioButton)?.text?.toString())

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws, so no callback may touch the binding once the
        // view is gone.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The flow view model is scoped to the distribution flow navigation graph
        val factory = vmFactory
        // The view model comes from the flow graph's back stack entry, not this dialog, so the
        // choice reaches the same instance the other distribution screens use.
        val navController = findNavigationController(this)
        val currentView = view
        val flowBackStackEntry = lazy {
            findNavigationController(this).getBackStackEntry(R.id.et_ration_distribution_flow_navigation)
        }
        viewModel = createViewModel(
            ViewModelProvider(flowBackStackEntry.value.viewModelStore, factory),
            ETRationTeldaTixViewModel::class.java,
            navController,
            currentView
        )

        binding!!.cancelButton.setOnClickListener {
            dismiss()
        }
        binding!!.chooseButton.setOnClickListener {
            val collectorGroup = binding!!.collectorGroup
            // If nothing is checked, checkedRadioButtonId matches no child, selected is null and
            // the view model receives a null label.
            val selected = collectorGroup.findViewById<RadioButton>(collectorGroup.checkedRadioButtonId)
            viewModel.onChooseCollectorButtonClicked(selected?.text?.toString())
        }

        val data = navArgs.selectableBeneficiaries

        // Each beneficiary becomes one label, wrapping its name in the main or alternate
        // beneficiary string depending on isMain, in the order of the nav argument list.
        val beneficiariesNames = data.map {
            val stringResources = getNameWithBeneficiaryStatusInteractor.stringResources
            if (it.isMain) {
                stringResources.getString(R.string.main_beneficiary, it.name)
            } else {
                stringResources.getString(R.string.alternate_beneficiary, it.name)
            }
        }

        // Buttons are added in the same order as the labels, so index n in the group matches the
        // nth beneficiary, which selectCollector depends on.
        beneficiariesNames.forEach {
            (binding!!.collectorGroup).addView(RadioButton(context).apply {
                text = it
            })
        }

        (binding!!.collectorGroup).checkFirstRadio()

        // The visible content is the dialog built in onCreateDialog, so no separate view is built
        // here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
