/*
 * Shows the collector chosen in the search: their name, details and ID, a spinner to switch to
 * another beneficiary or household, and buttons that lead to the witness form, the modify-ID
 * screen and ID verification. An observer redraws the details part of the screen from the shared
 * view model's state whenever that state changes. Selections, scans and navigation requests go
 * back to the view model. onNextStep decides where the flow goes next by comparing the witnesses
 * held with the configured count, and it runs at once during setup when the payment instrument
 * subtype is SIMCARD. cancelScan resets the selection unless the current destination is the
 * modify-ID screen.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.CollectorSearchScreenBinding
import app.clicks.BaseDistributeFragment
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.productiontest.R
import android.widget.AdapterView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import searchflow.ModifyIdScreenArgs

class SearchByCollectorScreen : BaseDistributeFragment() {

    var binding: CollectorSearchScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectorSearchScreenBinding.inflate(inflater, container)
        return binding?.rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding!!.dravoDorBtn.setOnClickListener { findNavController().navigate(R.id.dravoDorScreen) }
        // The add-ID button and the ID row both open the same modify-ID screen: adding an ID, or
        // editing the one shown.
        binding!!.addIdBtn.setOnClickListener {
            findNavController().navigate(R.id.modifyIdScreen, ModifyIdScreenArgs(ModifyIdOperationType.ADD).toBundle())
        }
        binding!!.idLayout.setOnClickListener {
            findNavController().navigate(R.id.modifyIdScreen, ModifyIdScreenArgs(ModifyIdOperationType.EDIT).toBundle())
        }
        binding!!.verifyIdLayout.setOnClickListener { showVerify() }
        binding!!.proceedBtn.setOnClickListener { onNextStep() }

        // With a SIMCARD instrument the flow moves on while the view is still being set up, before
        // the spinner and the observer below are configured.
        if (sessionReader.getPaymentInstrumentSubType() == PaymentInstrumentSubType.SIMCARD) {
            onNextStep()
        }

        // Position 0 is an empty entry, so spinner position n corresponds to beneficiary or
        // household index n - 1 in the selection handler.
        val adapterItems = mutableListOf("")
        if (configuration.configuration.distribution.search.groupByHousehold) {
            // One entry per household: "<household> #n: name1, name2, ..."
            distributeSharedVm.value.households.keys.forEachIndexed { householdIndex, important ->
                val household = distributeSharedVm.value.households[important]
                // The names are joined with ", " and there is no comma after the last one. For
                // example, members Ann and Bob give "Ann, Bob", and a single member Ann gives
                // "Ann". A null household gives an empty name list.
                var names = ""
                if (household != null) {
                    household.forEachIndexed { beneficiaryIndex, beneficiary ->
                        names += if (household.size == 1) {
                            beneficiary.name
                        } else if (beneficiaryIndex == household.size - 1) {
                            beneficiary.name
                        } else {
                            beneficiary.name + ", "
                        }
                    }
                }
                // The counter starts at 1, so the second household key produces the household
                // string followed by " #2: " and its names.
                adapterItems.add(getString(R.string.household) + " #" + (householdIndex + 1) + ": " + names)
            }
        } else {
            // Without grouping there is one entry per beneficiary, and a null name is shown as an
            // empty entry.
            adapterItems.addAll(distributeSharedVm.value.beneficiaries.map { beneficiary -> beneficiary.name.orEmpty() })
        }


        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            R.id.spinnerText,
            adapterItems
        )

        binding!!.selectBeneficiarySpinner.adapter = adapter
        // Entry 0 chooses nothing; a household entry chooses its first beneficiary.
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) return
                val state = distributeSharedVm.value
                val beneficiary = if (configuration.configuration.distribution.search.groupByHousehold) {
                    // Picks the household at index position - 1 of the current households and
                    // takes its first member. An index past the end, or an empty household, yields
                    // null.
                    state.households.values.elementAtOrNull(position - 1)?.firstOrNull()
                } else {
                    state.beneficiaries.getOrNull(position - 1)
                }
                // The choice is passed on as an index into beneficiaries. A beneficiary that is
                // null or not found there gives -1 and changes nothing.
                val index = state.beneficiaries.indexOf(beneficiary)
                if (index >= 0) distributeSharedVm.onIndexChanged(index)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Hidden when the list holds only the empty entry.
        binding!!.selectBeneficiaryLayout.isVisible = adapterItems.size > 1
        // A missing witness count is treated as zero, which hides the witness button.
        binding!!.dravoDorBtn.isVisible = (configuration.configuration.distribution.witnesses.count ?: 0) > 0

        observe(distributeSharedVm.data) { state ->
            val name = if (state.selectedBeneficiary != null) {
                state.selectedBeneficiary.name.orEmpty()
            } else if (state.selectedWitness != null) {
                "${state.selectedWitness.firstName} ${state.selectedWitness.lastName}"
            } else ""
            binding!!.beneficiaryInfo.setBeneficiaryName(name)
            binding!!.verifyIdLayout.isVisible =
                configuration.configuration.distribution.search.showVerification && name.isNotEmpty()
            // The collector's details, and the ID they are known by (or the button to add one).
            val beneficiary = state.selectedBeneficiary
            binding!!.collectorInfo.dateOfBirthValue.text = beneficiary?.birthDate.orEmpty()
            binding!!.collectorInfo.genderValue.text = beneficiary?.gender.orEmpty()
            binding!!.collectorInfo.phoneNumberValue.text = beneficiary?.phoneNumber.orEmpty()
            val idNumber = beneficiary?.idNumber
            // A null or blank idNumber shows the add-ID button in place of the ID row, so exactly
            // one of the two is visible.
            binding!!.idLayout.isVisible = !idNumber.isNullOrBlank()
            binding!!.addIdBtn.isVisible = idNumber.isNullOrBlank()
            binding!!.idType.text = beneficiary?.idType.orEmpty()
            binding!!.idMessage.text = idNumber.orEmpty()
            binding!!.verifyIdType.text = beneficiary?.idType.orEmpty()
            // The progress bar follows the loading flag of each state.
            binding!!.progressBar.isVisible = state.isLoading
        }
    }

    /**
     * The collector is the one found: on to the witnesses while the distribution asks for more
     * than it has, else to the flow's screen.
     */
    fun onNextStep() {
        // For example, with a configured count of 2 and one witness held, 1 < 2, so the witnesses
        // list is shown. With two witnesses held, the flow goes on. A null list counts as zero
        // witnesses, and a null count as zero, which never asks for witnesses.
        val witnessCount = configuration.configuration.distribution.witnesses.count ?: 0
        if ((distributeSharedVm.value.witnesses?.size ?: 0) < witnessCount) {
            distributeSharedVm.showWitnessesList()
            return
        }
        // Both calls are made only once enough witnesses are held, and navigateForFlow is given
        // the flow type of the current state.
        distributeSharedVm.showSearchByCollector()
        distributeSharedVm.navigateForFlow(distributeSharedVm.value.flowType)
    }

    /**
     * The collector's personal ID scanned to verify them.
     */
    fun showVerify() {
        // The personal ID document is looked up by name on every tap.
        distributeSharedVm.openScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.findDocument("PERSONAL_ID"))
    }

    override fun cancelScan() {
        super.cancelScan()
        // The search state is kept while the ID is being edited
        val currentDestinationId = findNavController().currentDestination?.id
        if (currentDestinationId != R.id.modifyIdScreen) {
            val sharedVm = distributeSharedVm
            // Clears the household, witness and beneficiary selection and puts the
            // search-by-fields document back in place.
            sharedVm.setValue(
                sharedVm.value.withHouseholdId(null)
                    .withSelectedWitness(null)
                    .withSelectedBeneficiary(null)
                    .withDocument(sharedVm.documentHelper.findDocument("SEARCH_BY_FIELDS"))
            )
        }
    }
}
