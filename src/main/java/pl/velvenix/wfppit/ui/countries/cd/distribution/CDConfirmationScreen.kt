/*
 * Shows the summary after a card is handed out. It lists the beneficiary's name, household, ID
 * document and card barcode, then the signed-in distributor's name, all read once from the view
 * model's current value. OK confirms through the view model, and back exits the whole distribution
 * instead of popping.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConfirmationScreenBinding
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

internal class CDConfirmationScreen : CDDistributeBaseScreen() {
    private var binding: ConfirmationScreenBinding? = null

    /**
     * Must be assigned before onViewCreated runs, because reading it uninitialised throws.
     */
    lateinit var session: AuthSessionSource

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = ConfirmationScreenBinding.inflate(inflater, container)
        return binding!!.rootView as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // What was given to whom, by whom.
        val state = viewModel.value
        binding!!.message.setText(R.string.card_successfully_distributed)
        val details = binding!!.collectorInfo as ConfirmationScreenItem
        details.setValue(value = state.beneficiary?.name)
        details.addLine(getString(R.string.household), state.householdId)
        // The label comes from the beneficiary's ID type and is null without one. The value
        // prefers the verified document over the scanned ID number.
        details.addLine(state.beneficiary?.idType?.let { documentHelper.findDocument(it).label }, state.verifiedDocument ?: state.scannedIdNumber)
        details.addLine(getString(R.string.card), state.paymentInstrument?.barcode)
        val user = getCurrentUser(session)
        (binding!!.distributorInfo as ConfirmationScreenItem).setValue(value = listOfNotNull(user?.firstName, user?.lastName).joinToString(" "))
        binding!!.okButton.setOnClickListener { viewModel.confirm() }
    }

    override fun onBackPressed() {
        viewModel.exitDistribution()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
