/*
 * Shows the scopecards distribution step for a beneficiary who has no identity document. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! access must stay
 * within that window. onViewCreated wires the toolbar, the witness and add-ID buttons, and a state
 * observer that keeps the witness button label in step with the view model returned by
 * getViewModel.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.WelbeViaBinding
import pl.velvenix.wfppit.ui.countries.cd.distribution.DistributionLambda
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class MLScopecardsBeneficiaryDocumentMissingScreen : MLScopecardsBaseScreen() {

    var binding: WelbeViaBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return WelbeViaBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), operation)

        binding!!.toolbar.setNavigationOnClickListener { getViewModel().close() }
        // The witness button dispatches DravoDorAction with no arguments. The observer below
        // relabels it: a null or empty witness list shows the add label, and any witness switches
        // it to edit.
        binding!!.dravoDorBtn.setOnClickListener {
            getViewModel().setAction(DravoDorAction())
        }
        binding!!.addIdBtn.setOnClickListener {
            findDocAndProceed(getViewModel(), null, requireContext())
        }

        observe(getViewModel().state) {
            if(it.witnesses.isNullOrEmpty())
                binding!!.dravoDorBtn.setText(R.string.add_witness)
            else
                binding!!.dravoDorBtn.setText(R.string.edit_witness)
            // Who collects, the progress and the no-ID message follow the state too.
            DistributionLambda(14, this).invoke(it)
        }
    }

    override fun onBackPressed() {
            super.onBackPressed()

            val destination = findNavController().currentDestination?.id
            // navigateBack(true) runs only when, after the base back handling, the current
            // destination is the distribution start or choose-beneficiary screen. Any other
            // destination gets just the base handling.
            if(destination == R.id.mlScopecardsDistributionStartScreen || destination == R.id.mlScopecardsChooseBeneficiaryScreen)
                getViewModel().navigateBack(true)
        }

}
