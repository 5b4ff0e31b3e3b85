package pl.velvenix.wfppit.ui.countries.ss.pridatia.selectbeneficiary

import android.view.View
import android.widget.AdapterView

/** The beneficiary picked in the spinner handed to the screen's view model (position 0 is the blank entry). */
class BeneficiarySpinnerListener(private val screen: SSSelectBeneficiaryScreen) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) return
        val viewModel = screen.viewModel
        viewModel.state().beneficiaries.getOrNull(position - 1)?.let { viewModel.setSelectedHouseholdGroupBeneficiary(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
