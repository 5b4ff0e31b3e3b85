/*
 * Lists the household found so the user picks who collects, behind a blank first entry. The chosen
 * beneficiary lives in the shared view model, and Next is enabled only while one is set.
 * onNextClicked hands over to onBeneficiaryChosen, which routes by whether an ID is on record.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.TdChooseBeneficiaryScreenBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * Who of the household found collects: picked from the spinner (its first entry is blank), then
 * on to their ID.
 */
class TDScopecardsChooseBeneficiaryScreen : TDScopecardsBaseScreen() {
    var binding: TdChooseBeneficiaryScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdChooseBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener { submit() }
        val groups = viewModel.value.householdGroups
        // Group names win whenever any group exists; otherwise the member names are used, with a
        // null name becoming an empty entry.
        val names = if (groups.isNullOrEmpty()) viewModel.value.householdBeneficiaries.map { it.name.orEmpty() }
            else groups.values.map { it.name }
        // The leading blank shifts every name down one position; for example, spinner position 2
        // shows names[1], and position 0 shows no one.
        binding.householdSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listOf("") + names)
        binding.householdSpinner.onItemSelectedListener = ChooseBeneficiarySpinnerListener(this)
        binding.nextBtn.setOnClickListener { onNextClicked() }
        observe(viewModel.data) { state ->
            binding.beneficiaryName.text = state.beneficiary?.name.orEmpty()
            binding.nextBtn.isEnabled = state.beneficiary != null
        }
    }

    fun onNextClicked() = viewModel.onBeneficiaryChosen()

    /**
     * Back drops who was chosen.
     */
    override fun submit() {
        // Clearing the choice before leaving means a return here starts with Next disabled.
        viewModel.setValue(viewModel.value.withBeneficiary(null))
        super.submit()
    }
}
