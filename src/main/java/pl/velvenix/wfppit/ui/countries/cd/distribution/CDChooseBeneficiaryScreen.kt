/*
 * Lets the user pick who collects from a spinner filled from the shared view model's state: either
 * single beneficiaries or whole groups, each group shown as its name followed by its members. A
 * pick is stored in chosen and passed on through selectBeneficiary, and a pick that yields no
 * beneficiary leaves the screen. The observer clears chosen whenever the state loses its selected
 * beneficiary, and back navigation resets the selection.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.CdChooseBeneficiaryScreenBinding
import app.clicks.ActionClickListener
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R

internal class CDChooseBeneficiaryScreen : CDDistributeBaseScreen() {
    private var binding: CdChooseBeneficiaryScreenBinding? = null

    /**
     * The beneficiary picked from the list, who collects once the screen goes on.
     */
    private var chosen: Beneficiary? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = CdChooseBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), this.appBarConfiguration())
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener(ActionClickListener(28, this))

        // The leading blank entry is shown first, so every real entry sits one past its index in
        // the source list. With beneficiaries Ann and Bob the list is blank, Ann, Bob, and
        // position 2 maps to index 1, which is Bob.
        var beneficiaries = mutableListOf("")
        // An empty or null group map lists individual beneficiaries; otherwise each group is
        // listed as one entry.
        if (viewModel.value.beneficiaryGroups.isNullOrEmpty()) {
            beneficiaries.addAll(viewModel.value.beneficiaries.map { it.name.orEmpty() })
        } else {
            // Groups are listed in the map's key order, which has to match the values order read
            // back in onItemSelected for positions to line up.
            viewModel.value.beneficiaryGroups?.keys?.forEach { beneficiaryGroupId ->
                val beneficiaryGroup = viewModel.value.beneficiaryGroups?.get(beneficiaryGroupId)
                val groupBeneficiaries = beneficiaryGroup?.beneficiaries
                // A comma and a space follow every name but the last: members Ann, Bob and Cy give
                // "Ann, Bob, Cy", and a lone member gives just "Ann".
                val beneficiaryNames: String = groupBeneficiaries?.foldIndexed("") { index, acc, beneficiary ->
                    val division = when {
                        groupBeneficiaries.size == 1 -> ""
                        index == groupBeneficiaries.size - 1 -> ""
                        else -> ", "
                    }
                    acc + "${beneficiary.name}$division"
                } ?: ""
                val displayName = "${beneficiaryGroup?.name}: $beneficiaryNames"
                beneficiaries.add(displayName)
            }
        }

        val beneficiaryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiaries)
        binding!!.beneficiarySpinner.adapter = beneficiaryAdapter
        binding!!.beneficiarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 is the blank entry; any other picks the beneficiary (or the group's first)
            // one position earlier and goes on with them.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner also reports its initial selection of position 0, so this return
                // keeps the screen from moving on by itself.
                if (position == 0) return
                val groups = viewModel.value.beneficiaryGroups
                // A group with no members yields null, and gotoNextScreen then backs out instead
                // of selecting anyone.
                chosen = if (groups.isNullOrEmpty()) viewModel.value.beneficiaries[position - 1]
                else groups.values.elementAt(position - 1).beneficiaries.firstOrNull()
                gotoNextScreen()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // This only ever clears: a state that still has a selected beneficiary keeps whatever
        // chosen already holds.
        observe(viewModel.data) { chosen = if (it.selectedBeneficiary == null) null else chosen }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.resetSelection(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The chosen beneficiary goes on; with none chosen the screen is left.
     */
    fun gotoNextScreen() {
        chosen?.let { viewModel.selectBeneficiary(it) } ?: onBackPressed()
    }
}
