/*
 * Builds the out-of-list collector form without a binding, looking each view up by id. Every text
 * and spinner change is pushed into the LNS flow view model through onNewCollectorChanged. A
 * single observer of the view model's data re-derives validity from the stored collector to enable
 * submit, show progress and colour the title. The view model, not the views, holds the form's
 * truth, and Submit hands off to submitNewCollector.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.lns.StatusResolverImpl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.ActivityStringResources

/**
 * A collector out of the household's list (written from the R8 hubs' cases for it: its watchers, its
 * state's rendering and its submit): name, personal ID, phone and LNS status; Add, enabled once all
 * are given and the ID is valid, makes them who collects the household's basket.
 */
class ZenleNixAddCollectorScreen : BaseScreen() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ps_lns_distribution_add_collector_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusResolver = StatusResolverImpl(ActivityStringResources(requireActivity()))
        val spinner = view.findViewById<Spinner>(R.id.statusSpinner)
        // Five entries, positions 0 to 4, each labelled from the status the resolver maps to that
        // position; a null label shows as empty text.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            (0 until 5).map { statusResolver.label(statusResolver.statusAt(it, false)).orEmpty() })
        // Starts at NOT_SELECTED's position, which the observer below treats as invalid.
        spinner.setSelection(statusResolver.position(Status.NOT_SELECTED, false))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                viewModel().onNewCollectorChanged { it.copy(status = statusResolver.statusAt(position, false)) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        view.findViewById<EditText>(R.id.nameEditText).doAfterTextChanged { text ->
            viewModel().onNewCollectorChanged { it.copy(name = text.toString().trim()) }
        }
        // Text is trimmed before storage, so an ID typed with surrounding spaces is validated
        // without them.
        view.findViewById<EditText>(R.id.personalIdEditText).doAfterTextChanged { text ->
            viewModel().onNewCollectorChanged { it.copy(headOfHouseholdOrAlternatesID = text.toString().trim()) }
        }
        view.findViewById<EditText>(R.id.phoneEditText).doAfterTextChanged { text ->
            viewModel().onNewCollectorChanged { it.copy(phone = text.toString().trim()) }
        }

        observe(viewModel().data) { state ->
            val collector = state.outOfTheListNewBeneficiary
            // Validity needs a non-blank name and phone, a chosen status and an ID accepted by
            // isNationalIdValid; a null collector, as before anything is typed, is invalid.
            val valid = collector != null && collector.name.isNotBlank() && collector.status != Status.NOT_SELECTED &&
                viewModel().isNationalIdValid(collector.headOfHouseholdOrAlternatesID.orEmpty()) && collector.phone.isNotBlank()
            // Kept disabled while loading so submit cannot be tapped again mid-request.
            view.findViewById<View>(R.id.submitButton).isEnabled = valid && !state.isLoading
            view.findViewById<View>(R.id.progressBar).isVisible = state.isLoading
            view.findViewById<TextView>(R.id.titleText).setTextColor(requireContext().getColor(if (valid) R.color.green else R.color.textDarkGray))
        }
        view.findViewById<View>(R.id.submitButton).setOnClickListener { viewModel().submitNewCollector() }
    }
}
