/*
 * Lets the user pick a household or beneficiary from a spinner in the scopecards distribution.
 * onViewCreated builds the spinner entries once from the current state and hands selection to
 * ScopecardsClickListener. It observes the state only to enable the spinner while any beneficiary
 * exists.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MlScopecardsChooseBeneficiaryBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class MLScopecardsChooseBeneficiaryScreen : MLScopecardsBaseScreen() {

    private var binding: MlScopecardsChooseBeneficiaryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MlScopecardsChooseBeneficiaryBinding.inflate(inflater, container).also { binding = it }.root as ConstraintLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavigationUI.setupWithNavController(binding!!.toolbar as Toolbar, NavHostFragment.findNavController(this), operation)

        (binding!!.toolbar as Toolbar).setNavigationOnClickListener {
            getViewModel().close()
        }

        // The list starts with an empty string, so spinner position 0 is a blank entry and real
        // entries start at position 1.
        val spinnerDataList: ArrayList<String> = arrayListOf("")
        // Only a non-null, empty groups map selects the flat beneficiary list. A null map falls
        // into the else branch, where the safe calls add nothing, leaving just the blank entry.
        if(getViewModel().currentState().groups?.isEmpty() == true) {
            spinnerDataList.addAll(getViewModel().currentState().beneficiaries.map { it.displayName(configuration.configuration.distribution.search.nameDisplayType) })
        } else {
            // One entry per group: "<group name>: <beneficiary>, <beneficiary>, ..."
            getViewModel().currentState().groups?.keys?.forEachIndexed { i, it ->
                val triple = getViewModel().currentState().groups?.get(it)
                val sortedBeneficiaries = triple?.beneficiaries?.sortedWith(compareBy<Beneficiary> { beneficiary -> beneficiary.fullName })
                // Names are sorted by fullName and joined with ", ". The first two when-branches
                // both append without a separator, so sorted names A and B give "A, B", and a
                // single name has no trailing comma.
                val beneficiariesString = if (sortedBeneficiaries != null) {
                    sortedBeneficiaries.foldIndexed("") { ii, acc, item ->
                        when {
                            sortedBeneficiaries.size == 1 -> acc + item.fullName
                            ii == sortedBeneficiaries.size-1 -> acc + item.fullName
                            else -> acc + item.fullName + ", "
                        }
                    }
                } else ""
                // The group name is joined as text, so a null name or missing entry produces the
                // prefix "null: ".
                spinnerDataList.add(triple?.name + ": " + beneficiariesString)
            }
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, spinnerDataList)
        (binding!!.householdSpinner as Spinner).adapter = adapter
        (binding!!.householdSpinner as Spinner).onItemSelectedListener = ScopecardsClickListener(this)
        observe(getViewModel().state) {
            (binding!!.householdSpinner as Spinner).isEnabled = it.beneficiaries.any()
        }
    }

    override fun onBackPressed() {
        // The base back handling runs first, then navigateBack(true) runs unconditionally.
        super.onBackPressed()
        getViewModel().navigateBack(true)
    }

}
