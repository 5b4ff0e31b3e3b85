/*
 * Lists each beneficiary holding the scanned personal ID as a radio button, so the one who
 * collects can be picked. The list is selectedHouseholdBeneficiaries, which onCodeScanned fills
 * before navigating here when more than one beneficiary holds the ID. A pick goes to
 * selectBeneficiary, and Confirm calls confirmSelection, which loads that holder's household and
 * card.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Several of the site's beneficiaries hold the personal ID read (written from the injector and hubs
 * that name it): the one who collects is picked, and Confirm goes on to their household's card.
 */
class NEPersonalIdMultipleBeneficiariesScreen : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory<PersonalIdScreenViewModel>
    lateinit var flowViewModel: PersonalIdScreenViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ne_personal_id_multiple_beneficiaries_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the store belongs to the flow graph's back stack entry rather than to this
        // fragment, every screen in the graph gets the same view model. That is how the holders
        // set by the scanner are seen here.
        val store = findNavController().getBackStackEntry(R.id.ne_cards_distribution_flow_navigation).viewModelStore
        flowViewModel = createViewModel(ViewModelProvider(store, viewModelFactory), PersonalIdScreenViewModel::class.java, findNavController(), view)
        view.findViewById<Toolbar>(R.id.toolbar).setupWithNavController(findNavController(), appBarConfiguration())
        val holders = flowViewModel.value.selectedHouseholdBeneficiaries
        val group = view.findViewById<RadioGroup>(R.id.beneficiariesGroup)
        // Each button gets a fresh view id and carries its list index as its tag. The listener
        // below maps the checked id back to that index: for example, the third button holds tag 2
        // and selects holders[2].
        holders.forEachIndexed { index, beneficiary ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = beneficiary.name
                tag = index
            })
        }
        val confirm = view.findViewById<View>(R.id.confirmBtn)
        group.setOnCheckedChangeListener { radioGroup, checkedId ->
            flowViewModel.selectBeneficiary(holders[radioGroup.findViewById<View>(checkedId).tag as Int])
            confirm.isEnabled = true
        }
        // Confirm stays disabled until a holder is checked, since confirmSelection does nothing
        // while the state has no beneficiary.
        confirm.isEnabled = false
        confirm.setOnClickListener { flowViewModel.confirmSelection() }
        observe(flowViewModel.data) { state ->
            view.findViewById<View>(R.id.progressBar).isVisible = state.isLoading
            view.findViewById<TextView>(R.id.scannedId).text = state.scannedBeneficiaryId
        }
    }
}
