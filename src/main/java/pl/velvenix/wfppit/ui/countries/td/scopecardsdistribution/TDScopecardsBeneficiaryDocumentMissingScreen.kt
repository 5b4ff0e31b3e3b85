/*
 * Shows the case of a collector with no ID at hand. The binding lives from onCreateView to
 * onDestroyView, and onViewCreated wires the two buttons to the shared flow view model's
 * navigator. Each state update redraws the name, the button label, the message and the progress
 * bar. The configured witness count, 1 when unset, picks the plural forms.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.TdDocumentMissingScreenBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * A collector with no ID on record: the ID is added on the ID form, or witnesses vouch for them.
 */
class TDScopecardsBeneficiaryDocumentMissingScreen : TDScopecardsBaseScreen() {
    /**
     * Null outside the view's lifetime; onDestroyView clears it so the fragment keeps no destroyed
     * views.
     */
    var binding: TdDocumentMissingScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdDocumentMissingScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once as non-null; the listeners and the observer below capture this local rather
        // than the field.
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding.toolbar.setNavigationOnClickListener(TDScopecardsClickListener(1, this))
        binding.addIdBtn.setOnClickListener {
            // ADD opens the ID form to enter a new document for the chosen collector.
            viewModel.navigator.navigate(TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsModifyIdScreen(TDScopecardsModifyIdOperationType.ADD))
        }
        binding.dravoDorBtn.setOnClickListener {
            // Takes the same arguments as showDravoDorScreen in the view model, -1 and no document
            // number, whereas showWitnessDetails passes an existing witness's index.
            viewModel.navigator.navigate(TDScopecardsBeneficiaryDocumentMissingScreenDirections.ShowTDScopecardsDravoDorScreen(-1, null))
        }
        // An unset count falls back to 1. For example, a count of 3 picks the plural forms for
        // three and puts 3 into the message.
        val witnessesCount = configuration.configuration.distribution.witnesses.count ?: 1
        observe(viewModel.data) { state ->
            binding.beneficiaryName.text = state.beneficiary?.name ?: state.beneficiaryName
            binding.dravoDorBtn.text = resources.getQuantityString(R.plurals.add_witness, witnessesCount)
            // A beneficiary whose ID is on record but not brought is told so (the R8 state hub's case for this screen).
            binding.messageText.text = if (!state.beneficiary?.idNumber.isNullOrBlank()) getString(R.string.no_id_message_document_in_system)
                else resources.getQuantityString(R.plurals.no_id_message, witnessesCount, witnessesCount)
            binding.progressBar.isVisible = state.isLoading
        }
    }
}
