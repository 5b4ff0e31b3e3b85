/*
 * Shows and edits the pending LNS update held in the view model's state. An observer redraws the
 * status spinner, the malnourished checkbox, the child count and the Save button on every state
 * change, and the listeners send the user's choices back to the view model. The spinner's labels
 * are rebuilt only when the malnourished flag changes, so its list of three or five statuses
 * matches the flag before a selection is set. Nothing is drawn until the state holds an update.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import app.lns.StatusResolver
import app.lns.StatusResolverImpl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.utils.ActivityStringResources

/**
 * The update of the household's LNS information (written from the R8 hubs' case for it and the flow
 * data's update fields): its status, among the malnourished ones or the others, and its children
 * under five (at most eight); Save keeps it for the distribution and goes back to the basket.
 */
class ZenleNixUpdateInfoScreen : BaseScreen() {

    private lateinit var statusResolver: StatusResolver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ps_lns_distribution_update_info_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusResolver = StatusResolverImpl(ActivityStringResources(requireActivity()))
        val spinner = view.findViewById<Spinner>(R.id.statusSpinner)
        val malnourished = view.findViewById<CheckBox>(R.id.malnourishedCheckBox)
        // Holds the malnourished flag the spinner's labels were last built for. It starts as null,
        // so the first state that has an update always builds them.
        var shownMalnourished: Boolean? = null

        observe(viewModel().data) { state ->
            val update = state.lnsUpdatedTransaction ?: return@observe
            if (shownMalnourished != state.isMalnourishedChecked) {
                shownMalnourished = state.isMalnourishedChecked
                malnourished.isChecked = state.isMalnourishedChecked
                // There are three statuses when malnourished is checked and five otherwise. A null
                // label becomes an empty string, so the positions still line up with statusAt.
                val labels = (0 until if (state.isMalnourishedChecked) 3 else 5)
                    .map { statusResolver.label(statusResolver.statusAt(it, state.isMalnourishedChecked)).orEmpty() }
                spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
            }
            // A stored status that does not map back to itself through position and statusAt for
            // the current flag is treated as null, so the spinner falls back to NOT_SELECTED.
            val status = update.status?.takeIf { statusResolver.statusAt(statusResolver.position(it, state.isMalnourishedChecked),
                state.isMalnourishedChecked) == it }
            spinner.setSelection(statusResolver.position(status ?: Status.NOT_SELECTED, state.isMalnourishedChecked))
            view.findViewById<TextView>(R.id.childrenText).text = update.step.toString()
            view.findViewById<View>(R.id.saveBtn).isEnabled = state.isSaveBtnEnabled
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                val status = statusResolver.statusAt(position, viewModel().currentState().isMalnourishedChecked)
                // Selections made by the observer's setSelection can also reach this listener.
                // Comparing against the stored status stops that echo from calling onStatusChosen
                // again.
                if (status != viewModel().currentState().lnsUpdatedTransaction?.status) viewModel().onStatusChosen(status)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The click only flips the flag in the view model. The observer then sets isChecked and
        // rebuilds the labels.
        malnourished.setOnClickListener { viewModel().onMalnourishedClick() }
        view.findViewById<View>(R.id.plusBtn).setOnClickListener {
            // Plus stops at 8 and minus stops at 0, so the child count stays within 0..8. With no
            // update in the state, a tap does nothing.
            viewModel().currentState().lnsUpdatedTransaction?.step?.let { if (it < 8) viewModel().setStep(it + 1) }
        }
        view.findViewById<View>(R.id.minusBtn).setOnClickListener {
            viewModel().currentState().lnsUpdatedTransaction?.step?.let { if (it > 0) viewModel().setStep(it - 1) }
        }
        view.findViewById<View>(R.id.saveBtn).setOnClickListener {
            // Passes the stored status's label, or null when no status is stored, so the saved
            // update can be shown by its label.
            viewModel().onSaveInfoClick(viewModel().currentState().lnsUpdatedTransaction?.status?.let(statusResolver::label))
        }
    }
}
