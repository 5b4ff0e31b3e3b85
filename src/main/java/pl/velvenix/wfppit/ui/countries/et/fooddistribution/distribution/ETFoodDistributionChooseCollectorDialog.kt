/*
 * Shows a dialog, which back presses and outside taps do not dismiss, for picking one beneficiary
 * as collector from a radio list. onCreateDialog inflates the binding and builds an AlertDialog
 * around it. onCreateView runs after it and obtains the ETFoodTeldaTixViewModel from the flow
 * navigation graph's view model store. It then wires cancel to viewModel.quit() and choose to
 * navigator.confirm(). Finally it adds one radio button per beneficiary from the navigation
 * arguments, each labelled through the interactor, and calls checkFirstRadio on the filled group.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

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
import app.ui.binding.ChooseCollectorDialogBinding
import app.injection2.ViewModelFactory
import interactor.GetNameWithBeneficiaryStatusInteractor
import javax.inject.Inject
import navigator.ETFoodDistributionChooseCollectorDialogNavigator
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.NavControllerProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.checkFirstRadio
import styling.setWindowBackgroundColor
import androidx.lifecycle.ViewModelProvider
import navigation.findNavigationController
import pl.velvenix.wfppit.mvvm.createViewModel

class ETFoodDistributionChooseCollectorDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETFoodTeldaTixViewModel>

    @Inject
    lateinit var navigator: ETFoodDistributionChooseCollectorDialogNavigator


    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: GetNameWithBeneficiaryStatusInteractor

    /**
     * Created in onCreateDialog and cleared in onDestroyView. The !! reads in onCreateView depend
     * on onCreateDialog having run first.
     */
    private var binding: ChooseCollectorDialogBinding? = null
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ETFoodTeldaTixViewModel

    /**
     * Built from the fragment arguments on first access. A fragment with no arguments throws
     * IllegalStateException at that access, not at creation.
     */
    private val args: WitnessViewState by androidx.navigation.NavArgsLazy(WitnessViewState::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val factory = vmFactory
        val navController = findNavigationController(this)
        val currentView = view
        // View model scoped to the back stack entry of the flow's navigation graph
        val backStackEntry = lazy(
            NavControllerProvider(this, R.id.et_food_distribution_flow_navigation)
        )
        viewModel = createViewModel(
            ViewModelProvider(backStackEntry.value.viewModelStore, factory),
            ETFoodTeldaTixViewModel::class.java, navController, currentView
        ) as ETFoodTeldaTixViewModel
        binding!!.cancelButton.setOnClickListener {
            viewModel.quit()

        }
        binding!!.chooseButton.setOnClickListener {
            navigator.confirm()
        }
        // Maps each beneficiary to one label string, keeping their order; an empty list adds no
        // radio buttons.
        val beneficiaries = args.beneficiaries.map {
            getNameWithBeneficiaryStatusInteractor.beneficiaryLabel(it)
        }

        // Buttons are created in code with the fragment's context and appended in list order, so
        // the first beneficiary becomes the group's first radio.
        beneficiaries.forEach { beneficiary ->
            val radioButton = RadioButton(context).apply {
                text = beneficiary
            }
            binding!!.collectorGroup.addView(radioButton)
        }

        // Runs only after all buttons are added, so the group already holds its radios when the
        // first one is checked.
        binding!!.collectorGroup.checkFirstRadio()

        // The dialog's content is set in onCreateDialog with setView, so the view returned here
        // comes from the base class, not from the binding.
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside do not close the dialog; the cancel and choose handlers
        // are the way out.
        isCancelable = false
        // Inflated here, and not in onCreateView, because a dialog fragment builds its dialog
        // before onCreateView runs, and onCreateView reads binding.
        binding = ChooseCollectorDialogBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireContext()).apply {
            setView(binding!!.root)
        }.create().apply {
            // The window can be null, so the background color is applied only when one exists.
            window?.also {
                setWindowBackgroundColor(0, it)
            }
        }
    }


}
