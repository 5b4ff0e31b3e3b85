/*
 * Drives the card verification step. It observes the shared distribution state, fills in the
 * beneficiary's name and documents, the scanned card and the witness list, and after each update
 * recomputes which parts are shown. The card panel, the photo-match picker and the distribute
 * button appear only once a payment instrument is in the state, and distribute is enabled only
 * while the photo-match chip is checked. Back first undoes a scan; otherwise it clears what the
 * previous screen had set and then pops.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import app.distribution.ui.WitnessAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.CdCardVerificationScreenBinding
import app.clicks.ActionClickListener
import app.clicks.ViewClickHandler
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView

internal class CDPridaTiaCardVerificationScreen : CDDistributeBaseScreen() {
    /**
     * The last state seen by the observer, read by updateViews and onBackPressed; it is null until
     * the first emission.
     */
    var state: ScannerState? = null
    private var binding: CdCardVerificationScreenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = CdCardVerificationScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), this.appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The adapter is sized from the configured witness count.
        val witnessAdapter = WitnessAdapter(configuration.configuration.distribution.witnesses.count, documentHelper)
        binding!!.witnessesRecyclerView.adapter = witnessAdapter
        (binding!!.scanCardLayout as ConstraintLayout).setOnClickListener(ViewClickHandler(23, this))
        (binding!!.scanCardBtn as MaterialButton).setOnClickListener(ActionClickListener(27, this))
        binding!!.distributeBtn.setOnClickListener { viewModel.distribute() }
        // Any change to the photo-match choice reruns updateViews, which enables or disables
        // distribute.
        binding!!.photoMatch.photoMatchPicker.setOnCheckedChangeListener { _, _ -> updateViews() }

        observe(viewModel.data) { state ->
            // The state is kept before any view is touched, so updateViews at the end sees it.
            this.state = state
            binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            witnessAdapter.submitList(state.witnesses)
            val beneficiary = state.beneficiary
            binding!!.beneficiaryInfo.setBeneficiaryName(beneficiary?.name)
            // The beneficiary's ID, when on record, then the household's name.
            val documents = ArrayList<BeneficiaryInfoView.BeneficiaryInfoDocument>()
            // An ID number is listed even when its type, and so its label, is unknown.
            beneficiary?.idNumber?.let { documents.add(BeneficiaryInfoView.BeneficiaryInfoDocument(it, beneficiary.idType?.let(documentHelper::findDocument)?.label)) }
            beneficiary?.householdMemberships?.firstOrNull()?.householdName?.let {
                documents.add(BeneficiaryInfoView.BeneficiaryInfoDocument(it, getString(R.string.household_name)))
            }
            binding!!.beneficiaryInfo.setDocuments(*documents.toTypedArray())
            val card = state.paymentInstrument
            binding!!.cardInfo.showInformation(null, card?.householdId, null, card?.boxNumber, card?.sequence, card?.barcode)
            updateViews()
        }
    }

    override fun onBackPressed() {
        val state = state
        // A back press after a scan only undoes it: it clears the instrument, the code, the
        // scanned flag and the photo-match choice, and stays on this screen. The next back press
        // leaves.
        if (state?.cardScanned == true) {
            viewModel.setValue(
                    viewModel
                            .value
                            .withScannedInstrument(null)
                            .withScannedCode(null)
                            .withCardScanned(false))
            binding!!.photoMatch.photoMatchPicker.clearCheck()
            return
        }

        // What gets cleared depends on the screen being returned to; the empty branches pop
        // without touching the state.
        when (findNavController().previousBackStackEntry?.destination?.id) {
            null -> {
            }
            R.id.cdModifyIdScreen -> {
            }
            R.id.cdChooseBeneficiaryScreen -> viewModel.resetSelection(false)
            // Returning to document verification clears the beneficiary, the document code and the
            // verified document, so none of them carry over.
            R.id.cdDocumentVerificationScreen -> viewModel.setValue(
                    viewModel
                            .value
                            .withBeneficiary(null)
                            .withDocumentCode(null)
                            .copy(verifiedDocument = null))
            R.id.cdDistributeScreen -> {
                // This case exits the distribution, and the stack is not popped.
                viewModel.exitDistribution()
                return
            }
            else -> {
            }
        }
        super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateViews() {
        // Visibility follows the payment instrument, not the cardScanned flag.
        val shouldShowCardScanned = state?.paymentInstrument != null
        val visibilityState = if (shouldShowCardScanned) View.VISIBLE else View.GONE

        binding!!.distributeBtn.visibility = visibilityState
        binding!!.distributeBtn.isEnabled = binding!!.photoMatch.photoMatchChip.isChecked
        binding!!.cardScannedLayout.visibility = visibilityState
        binding!!.photoMatch.root.visibility = visibilityState

        val isManual = configuration.configuration.distribution.witnesses.askForAll
        // Witnesses are read from the view model's current value, not from the stored state.
        val witnesses = viewModel.value.witnesses
        // The list is hidden only when witnesses are already present and the mode is not manual
        val showWitnessesRecyclerView = isManual || witnesses.isNullOrEmpty()
        binding!!.cardInfo.visibility = if (configuration.configuration.distribution.showCardInfo) View.VISIBLE else View.GONE
        binding!!.witnessesRecyclerView.visibility = if (showWitnessesRecyclerView) View.VISIBLE else View.GONE
    }
}
