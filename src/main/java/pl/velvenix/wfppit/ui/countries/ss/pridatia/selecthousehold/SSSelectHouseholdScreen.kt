/*
 * Fragment that lets the user pick a household for a beneficiary passed in through navigation
 * arguments. Once the view exists, it copies the personal ID and name from the arguments into the
 * ViewModel state, starts loading, and observes the ViewModel data. Each emission rebuilds a
 * dropdown whose first row is blank and whose other rows follow the key order of the state's
 * household groups.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia.selecthousehold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import databinding.SSSelectHouseholdBinding
import di.ViewModelFactoryProvider
import javax.inject.Inject
import pl.velvenix.wfppit.R
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment

class SSSelectHouseholdScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactoryProvider<SSSelectHouseholdViewModel>
    lateinit var viewModel: SSSelectHouseholdViewModel

    private val safeArgs: SSSelectHouseholdScreenArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses hold only between those
     * two calls.
     */
    private var binding : SSSelectHouseholdBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        viewModel = createViewModel(ViewModelProvider(this, viewModelFactory), SSSelectHouseholdViewModel::class.java, findNavController(), view)

        val flowData = safeArgs.flowData
        val personalIdNumber = flowData.personalIdNumber

        // The personal ID must be in state before a selection is handled, because the ViewModel
        // matches group members against it.
        viewModel.setState(
            viewModel.state.copy(
                personalIdNumber = personalIdNumber,
                beneficiaryName = flowData.beneficiaryName
            )
        )
        viewModel.loadFlowData()

        observeData()
    }

    private fun observeData(){
        // The blank first row means index 0 selects nothing; the ViewModel subtracts one to reach
        // a group.
        val emptyItem = ""

        observe(viewModel.data) {
            binding!!.apply {
                beneficiaryInfo.setBeneficiaryName(it.beneficiaryName)

                val spinnerOptions = mutableListOf(emptyItem)

                // Rows follow HashMap key iteration order, and the ViewModel picks a group by that
                // same order, so labels and selection line up only while the map is unchanged.
                viewModel.state.householdGroups?.let { householdGroups ->
                    for (key in householdGroups.keys){
                        var names = ""
                        var householdName: String? = ""

                        householdGroups[key]?.forEachIndexed {index, householdBeneficiary ->
                            householdName = householdBeneficiary.householdName
                            var name = householdBeneficiary.name
                            // The last member is appended without a separator, so names never end
                            // in ", ".
                            if(householdGroups[key]!!.size == 1 || index == householdGroups[key]!!.size.minus(1)) {
                                names += name
                            }else{
                                names += "$name, "
                            }
                        }

                        // The label takes the household name of the group's last member: members A
                        // and B in household H give "H: A, B", and an empty group gives ": ".
                        spinnerOptions.add("$householdName: $names")
                    }
                }

                val arrayAdapter = ArrayAdapter(requireContext(), R.layout.ss_spinner_row, R.id.dropdown_element_view, spinnerOptions)
                spinner.adapter = arrayAdapter
                spinner.onItemSelectedListener = HouseholdSpinnerListener(this@SSSelectHouseholdScreen)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SSSelectHouseholdBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
