package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.clicks.ActionClickListener
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import eb.i_2
import pl.velvenix.wfppit.productiontest.R

internal class CDChooseBeneficiaryScreen : CDDistributeBaseScreen() {
    private var binding: n1_2? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = n1_2.a(inflater, container)
        return binding!!.d as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.c as Toolbar, i_2.q(this), this.appBarConfiguration())
        (binding!!.c as Toolbar).setNavigationOnClickListener(ActionClickListener(28, this))

        // Index 0 is an empty entry, so the spinner starts with nothing chosen, and every real
        // entry sits one position later.
        var beneficiaries = mutableListOf("")
        // Only an empty, non-null group map lists individual beneficiaries. A null map falls
        // through to the else branch and adds nothing, which leaves just the blank entry.
        if (viewModel.value.beneficiaryGroups?.isEmpty() == true) {
            beneficiaries.addAll(viewModel.value.beneficiaries.map { it.displayName(appComponent().settings().distribution.beneficiaryNameFormat) })
        } else {
            viewModel.value.beneficiaryGroups?.keys?.forEach { beneficiaryGroupId ->
                val beneficiaryGroup = viewModel.value.beneficiaryGroups?.get(beneficiaryGroupId)
                val groupBeneficiaries = beneficiaryGroup?.beneficiaries
                // Names are joined with ", " except after the last one; for example [A, B, C]
                // gives "A, B, C" and [A] gives "A".
                val beneficiaryNames: String = groupBeneficiaries?.foldIndexed("") { index, acc, beneficiary ->
                    val division = when {
                        groupBeneficiaries.size == 1 -> ""
                        index == groupBeneficiaries.size - 1 -> ""
                        else -> ", "
                    }
                    acc + "${beneficiary.name}$division"
                } ?: ""
                // A group "G" holding A and B shows as "G: A, B", and a group with no
                // beneficiaries shows as "G: ".
                val displayName = "${beneficiaryGroup?.name}: $beneficiaryNames"
                beneficiaries.add(displayName)
            }
        }

        val beneficiaryAdapter = ArrayAdapter(requireContext(), R.layout.item_spinner, R.id.spinnerText, beneficiaries)
        (binding!!.b as Spinner).adapter = beneficiaryAdapter
        (binding!!.b as Spinner).onItemSelectedListener = SpinnerSelectionListener(this)

        observe(viewModel.data, BeneficiaryListObserver(this, 0))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always clears the selection, whichever screen is returned to.
        viewModel.resetSelection(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
