/*
 * Summarises a finished card distribution from the shared state: the collector, their document,
 * the card number, any witnesses and the distributor name set by distributeCard. OK and submit
 * both call onConfirmClicked, which resets the state but keeps the loaded beneficiaries. It then
 * pops back to the flow's start.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.TdConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R

/**
 * The card given: who collected, on which document, the card and the witnesses, and who
 * distributed it. OK starts again for the next beneficiary.
 */
class TDScopecardsConfirmationScreen : TDScopecardsBaseScreen() {
    var binding: TdConfirmationScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TdConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.okBtn.setOnClickListener { viewModel.onConfirmClicked() }
        observe(viewModel.data) { state ->
            binding.titleText.text = getString(R.string.card_successfully_distributed)
            binding.beneficiaryName.text = state.beneficiary?.name
            // The document added on the ID form, else the one on record.
            val documentType = state.beneficiaryDocument?.type ?: state.beneficiary?.idType
            // Joins the document name and number with ": " after dropping nulls, so a type and
            // number give "Name: 123" and a number alone gives "123". The number comes from the
            // form first, then the scanned ID, then the record.
            binding.documentText.text = listOfNotNull(documentType?.let { documentHelper.getDocumentByKey(it).name },
                state.beneficiaryDocument?.number ?: state.idNumber ?: state.beneficiary?.idNumber).joinToString(": ")
            // A missing card number still shows the label and ": ", followed by nothing.
            binding.cardText.text = getString(R.string.scopecard_number) + ": " + state.scopecardNumber.orEmpty()
            val witnesses = state.witnesses.orEmpty()
            // Hidden when there are no witnesses, including a null list.
            binding.witnessesText.isVisible = witnesses.isNotEmpty()
            // One witness per line, as first name then last name.
            binding.witnessesText.text = witnesses.joinToString("\n") { "${it.firstName} ${it.lastName}" }
            binding.distributorName.text = state.distributorName
        }
    }

    override fun submit() = viewModel.onConfirmClicked()
}
