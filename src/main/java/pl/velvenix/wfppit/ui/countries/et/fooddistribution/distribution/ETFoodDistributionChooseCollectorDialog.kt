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
import com.google.android.gms.internal.nearby.o1_2
import app.injection2.ViewModelFactory
import interactor.GetNameWithBeneficiaryStatusInteractor
import javax.inject.Inject
import navigator.ETFoodDistributionChooseCollectorDialogNavigator
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.NavControllerProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.checkFirstRadio
import windowing.WindowUtils

/**
 * Dialog that lists args.beneficiaries as radio buttons, one label each, in argument order.
 */
class ETFoodDistributionChooseCollectorDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETFoodTeldaTixViewModel>

    @Inject
    lateinit var navigator: ETFoodDistributionChooseCollectorDialogNavigator


    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: GetNameWithBeneficiaryStatusInteractor

    private var binding: o1_2? = null
    lateinit var viewModel: ETFoodTeldaTixViewModel

    /**
     * Arguments are required. Reading args in a fragment opened without them throws
     * IllegalStateException.
     */
    private val args: WitnessViewState by mv.b_2(WitnessViewState::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val factory = vmFactory
        val navController = eb.i_2.q(this)
        val currentView = view
        // View model scoped to the back stack entry of the flow's navigation graph
        val backStackEntry = lazy(
            NavControllerProvider(this, R.id.et_food_distribution_flow_navigation)
        )
        // Scoping to the flow graph's back stack entry gives this dialog the same view model
        // instance as the flow's screens, so quit() acts on the shared flow.
        viewModel = kotlin.jvm.internal.a_2.h(
            androidx.lifecycle.q0_2(backStackEntry.value.w(), factory, 0),
            ETFoodTeldaTixViewModel::class.java, navController, currentView
        ) as ETFoodTeldaTixViewModel
        (binding!!.b as TextView).setOnClickListener {
            viewModel.quit()

        }
        (binding!!.d as TextView).setOnClickListener {
            navigator.confirm()
        }
        val beneficiaries = args.beneficiaries.map {
            getNameWithBeneficiaryStatusInteractor.beneficiaryLabel(it)
        }

        beneficiaries.forEach { beneficiary ->
            val radioButton = RadioButton(context).apply {
                text = beneficiary
            }
            (binding!!.c as RadioGroup).addView(radioButton)
        }

        (binding!!.c as RadioGroup).checkFirstRadio()

        // The dialog's content comes from setView in onCreateDialog, not from the view returned
        // here.
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Outside taps and back presses do not dismiss the dialog. The user has to choose quit or
        // confirm.
        isCancelable = false
        binding = o1_2.b(LayoutInflater.from(context))
        return AlertDialog.Builder(requireContext()).apply {
            setView(binding!!.a as ConstraintLayout)
        }.create().apply {
            window?.also {
                WindowUtils.applyWindowFlags(0, it)
            }
        }
    }


}
