/*
 * Drives card distribution to one beneficiary: the user picks a beneficiary or household from a
 * spinner, scans a card, optionally confirms a photo match, then distributes. Every emission of
 * distributeSharedVm.data is stored in state, and updateViews rebuilds all visibility from it and
 * the current configuration. Back presses undo one step at a time: first the scanned card, then a
 * household member selection, and only then leave the screen and reset the shared state. The
 * binding exists only between onCreateView and onDestroyView, and every binding!! relies on being
 * called inside that window.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState

import app.distribution.ui.WitnessAdapter
import app.distribution.ui.DistributeCardsBeneficiarySelectionListener

import app.ui.binding.DistributeBeneficiaryBinding

import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

import pl.velvenix.wfppit.productiontest.R
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.NavHostFragment

class DistributeCardsBeneficiaryScreen : BaseDistributeFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any use of binding!! after the view is
     * destroyed throws.
     */
    var binding: DistributeBeneficiaryBinding? = null

    /**
     * Latest snapshot from the shared view model; it stays null until the first emission, so
     * readers use safe calls and treat null as nothing scanned or selected.
     */
    var state: DistributeViewState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DistributeBeneficiaryBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupWithNavController installs its own navigation click handler on the toolbar, so the
        // listener set next must come after it to route the up arrow through the stepwise
        // onBackPressed.
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Starts empty; the observer below fills it from each state's witnesses.
        val witnessesAdapter = WitnessAdapter(null, documentHelper)

        binding!!.witnessesRecyclerView.adapter = witnessesAdapter

        binding!!.scanCardLayout.setOnClickListener {
            startScan(ScanType.CARD_SCAN)
        }

        binding!!.cancelButton.setOnClickListener {
            onBackPressed()
        }

        binding!!.distributeBtn.setOnClickListener {
            // Does nothing until a card is scanned; the id number, beneficiary id and selection
            // are passed through even when null.
            state?.scannedCard?.let { card ->
                distributeSharedVm.distribute(card, state?.idNumber, state?.beneficiaryId, state?.selectedBeneficiary)
            }
        }

        // Entry 0 is blank so the spinner starts with nothing chosen. The list is built once from
        // the view model's current value, and later emissions do not rebuild it.
        val spinnerValues = mutableListOf("")
        // Households are listed only when grouping is configured and the document type is not
        // "HOUSEHOLD_NAME"; this must match the same test in updateViews, which picks the label
        // and visibility.
        if (configuration.current().distribution.groupByHousehold && distributeSharedVm.getValue().document?.type() != "HOUSEHOLD_NAME") {
            distributeSharedVm.getValue().households?.keys?.forEachIndexed { i, str ->
                var spinnerText = ""
                // Joins member names with ", " and no separator after the last: members A, B, C
                // give "A, B, C", and a single member gives "A".
                distributeSharedVm.getValue().households?.get(str)?.forEachIndexed { i1, b ->
                    spinnerText += when {
                        (distributeSharedVm.getValue().households?.get(str)?.size == 1) -> {
                            "${b.name}"
                        }
                        (i1 == (distributeSharedVm.getValue().households?.get(str)?.size)?.minus(1)) -> {
                            "${b.name}"
                        }
                        else -> {
                            "${b.name}, "
                        }
                    }
                }
                // Households are numbered from 1 in key iteration order, for example "<household>
                // #2: A, B" for the second key.
                spinnerValues.add("${getString(R.string.household)} #${i + 1}: $spinnerText")
            }
        } else {
            distributeSharedVm.getValue().beneficiaries.forEach {
                // A beneficiary with a null name still takes a slot, as an empty entry.
                spinnerValues.add(it.name.orEmpty())
            }
        }

        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_spinner, R.id.spinnerText, spinnerValues)
        binding!!.beneficiarySpinner.adapter = adapter
        binding!!.beneficiarySpinner.onItemSelectedListener = DistributeCardsBeneficiarySelectionListener(this)

        // The distribute button depends on the photo match chip, so any change in the picker
        // recomputes the views.
        binding!!.photoMatchBinding.photoMatchPicker.setOnCheckedChangeListener { _, _ ->
            updateViews()
        }

        observeData(distributeSharedVm.data) { state ->
            state.run {
                this@DistributeCardsBeneficiaryScreen.state = this
                updateViews()
                witnessesAdapter?.submitList(witnesses)
            }
        }
    }

    /**
     * Exactly one branch runs, in this order. A scanned card is undone first, and the screen stays
     * open. Next, a selection is cleared when multiple beneficiaries are enabled, there are at
     * least two, all share the first beneficiary's first household id, and one is selected.
     * Members with no memberships compare null to null, so they count as the same household.
     * Otherwise the screen is left.
     */
    override fun onBackPressed() {
        when {
            state?.isCardScanned == true -> {
                // Removes CARD_SCANNED from the statuses and clears the card, while the rest of
                // the state stays intact.
                distributeSharedVm.setValue(
                    distributeSharedVm.getValue()
                        .withScannedCard(null, false, null, state?.scanStatuses?.minus(ScanStatus.CARD_SCANNED))
                )
                binding!!.photoMatchBinding.photoMatchPicker.clearCheck()
            }

            configuration.current().distribution.multipleBeneficiaries.enabled &&
                (state?.beneficiaries?.size ?: 0) > 1 &&
                (state?.beneficiaries?.all { it.householdMemberships.firstOrNull()?.householdId == state?.beneficiaries?.firstOrNull()?.householdMemberships?.firstOrNull()?.householdId } == true) &&
                state?.selectedBeneficiary != null -> {
                distributeSharedVm.setValue(
                    distributeSharedVm.getValue()
                        .withHouseholdBeneficiaries(null)
                        .withSelectedBeneficiary(null)
                        .withBeneficiaryDocument(null)
                )
                // Returns the spinner to the blank entry so it agrees with the cleared selection.
                binding!!.beneficiarySpinner.setSelection(0)
            }
            else -> {
                super.onBackPressed()
                // Clears the shared state after navigating away, so the flow does not carry over
                // the beneficiary or card.
                distributeSharedVm.resetState()
            }
        }
    }

    fun updateViews() {
        binding!!.beneficiaryInfo.setBeneficiaryName(state?.selectedBeneficiary?.name)
        binding!!.progressBar.visibility = if (state?.isLoading == true) View.VISIBLE else View.GONE
        val showDistributedInfo = state?.scannedCard != null
        // Distribute appears only with a scanned card and either photo match disabled or the chip
        // checked: with photo match enabled, a scanned card and the chip unchecked, it stays
        // hidden.
        val showActions = showDistributedInfo &&
                (!configuration.current().photoMatch.enabled || binding!!.photoMatchBinding.photoMatchChip.isChecked)
        binding!!.distributeBtn.visibility = if (showActions) View.VISIBLE else View.GONE

        binding!!.cardScannedLayout.visibility = if (showDistributedInfo) View.VISIBLE else View.GONE

        binding!!.photoMatchBinding.root.visibility =
            if (showDistributedInfo && configuration.current().photoMatch.enabled) View.VISIBLE else View.GONE

        val askForAllWitnesses = configuration.current().distribution.witnesses.askForAll
        // Read from the view model's current value rather than from state.
        val canBeAnyWitnessAdded =
            !distributeSharedVm.getValue().witnesses.isNullOrEmpty()

        binding!!.cardInfo.visibility = if (configuration.current().distribution.showCardInfo) View.VISIBLE else View.GONE

        // Hidden only while witnesses are optional and some can still be added
        binding!!.witnessesRecyclerView.visibility =
            if (!askForAllWitnesses && canBeAnyWitnessAdded) View.GONE else View.VISIBLE

        var showSelectBeneficiary: Boolean

        if (configuration.current().distribution.groupByHousehold && distributeSharedVm.getValue().document?.type() != "HOUSEHOLD_NAME") {
            // In household mode the picker stays up while any household exists and none is
            // selected; only this mode replaces the label text.
            showSelectBeneficiary = state?.households?.isNotEmpty() == true && state?.selectedBeneficiary == null
            binding!!.selectBeneficiaryLabel.text = getString(R.string.select_multiple_household_beneficiaries_group)
        } else {
            showSelectBeneficiary = !state?.beneficiaries.isNullOrEmpty() && state?.selectedBeneficiary == null
        }
        binding!!.selectBeneficiaryLayout.visibility =
            if (showSelectBeneficiary) View.VISIBLE else View.GONE

        // The card scan option and the beneficiary picker are never shown together.
        binding!!.scanCardLayout.visibility =
            if (showSelectBeneficiary) View.GONE else View.VISIBLE
    }

    companion object
}
