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
import searchflow.BeneficiarySpinnerListener

class SearchByCollectorScreen : BaseDistributeFragment() {

    var binding: CollectorSearchScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CollectorSearchScreenBinding.inflate(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setupWithNavController(findNavController(), getAppBarConfiguration())
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding!!.dravoDorBtn.setOnClickListener { findNavController().navigate(R.id.dravoDorScreen) }
        // The add-ID button and the ID row both open the same modify-ID screen.
        binding!!.addIdBtn.setOnClickListener { findNavController().navigate(R.id.modifyIdScreen) }
        binding!!.idLayout.setOnClickListener { findNavController().navigate(R.id.modifyIdScreen) }
        binding!!.verifyIdLayout.setOnClickListener { showVerify() }
        binding!!.proceedBtn.setOnClickListener { getDistributeSharedVm().onNextStep() }

        // With the SIMCARD sub-type the flow advances at once, without waiting for the user; the
        // listeners above are already attached.
        if (distributeConfiguration.settings.instrumentSubTypes.contains(PaymentInstrumentSubType.SIMCARD)) {
            getDistributeSharedVm().onNextStep()
        }

        // The leading empty string puts a blank entry at position 0, so real entries start at
        // position 1.
        val adapterItems = mutableListOf("")
        if (distributeConfiguration.settings.searchSettings.groupByHousehold) {
            // One entry per household: "<household> #n: name1, name2, ..."
            getDistributeSharedVm().value.beneficiariesByHousehold?.keys?.forEachIndexed { householdIndex, important ->
                val household = getDistributeSharedVm().value.beneficiariesByHousehold?.get(important)
                var names = ""
                if (household != null) {
                    // Every name except the last gets ", ", so ["Ann", "Bo"] becomes "Ann, Bo" and
                    // a one-person household has no separator.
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
                // Households are numbered from 1 in key iteration order, e.g. "<household label>
                // #1: Ann, Bo". A key with no list still gets an entry with no names.
                adapterItems.add(getString(R.string.household) + " #" + (householdIndex + 1) + ": " + names)
            }
        } else {
            adapterItems.addAll(getDistributeSharedVm().value.beneficiaries.map { beneficiary ->
                beneficiary.displayName(distributeConfiguration.settings.searchSettings.nameDisplayType)
            })
        }


        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            R.id.spinnerText,
            adapterItems
        )

        binding!!.selectBeneficiarySpinner.adapter = adapter
        binding!!.selectBeneficiarySpinner.onItemSelectedListener = BeneficiarySpinnerListener(this)

        // The label shows the selected beneficiary first, then the selected witness, else "". The
        // verify row is shown only when verification is enabled and the label is non-empty.
        observe(getDistributeSharedVm().data) {
            if (getDistributeSharedVm().value.selectedBeneficiary != null) {
                binding!!.collectorInfo.beneficiaryInfo.text =
                    getDistributeSharedVm().value.selectedBeneficiary?.displayName(
                        distributeConfiguration.settings.searchSettings.nameDisplayType)
            } else if (getDistributeSharedVm().value.selectedWitness != null) {
                binding!!.collectorInfo.beneficiaryInfo.text = "${getDistributeSharedVm().value.selectedWitness!!.name}"
            } else binding!!.collectorInfo.beneficiaryInfo.text = ""
            binding!!.verifyIdLayout.isVisible =
                distributeConfiguration.settings.searchSettings.showVerification && binding!!.collectorInfo.beneficiaryInfo.text.isNotEmpty()
        }
    }

    override fun cancelScan() {
        super.cancelScan()
        // The search state is kept while the ID is being edited
        val currentDestinationId = findNavController().currentDestination?.id
        if (currentDestinationId != R.id.modifyIdScreen) {
            val sharedVm = getDistributeSharedVm()
            // When leaving for any other screen, all search inputs and selections are reset and a
            // fresh SEARCH_BY_FIELDS document replaces the current one.
            sharedVm.update(
                sharedVm.value.withHouseholdIdInput(null)
                    .withPhoneInput(null)
                    .withSelectedWitness(null)
                    .withSelectedBeneficiary(null)
                    .withDocument(sharedVm.documentProvider.provide("SEARCH_BY_FIELDS"))
            )
        }
    }
}
