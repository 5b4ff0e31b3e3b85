/*
 * Shows a beneficiary found by a search and drives card distribution from it. Every state from the
 * base screen's view model data is cached in the state field, and updateUi and the click handlers
 * read that cached copy. A PridaTiaViewModel, shared through the back stack entry of the
 * distribution flow graph, receives the collector, payment instrument and witnesses just before
 * distribution is triggered on the base view model. Toolbar navigation and the system back action
 * both go through onProceedClicked, which steps back one stage at a time. The binding exists only
 * between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import app.distribution.ui.WitnessAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import backpress.cursorUtil
import app.screens.factory.NESearchByBeneficiaryScreenBinding
import app.clicks.DocumentHelper
import app.injection2.ViewModelFactory
import pl.velvenix.wfppit.mvvm.createViewModel
import navigation.scopeOf
import pl.velvenix.wfppit.productiontest.R
import states.CardDistributionState
import distribution.documents.PridaTiaViewModel
import androidx.navigation.ui.NavigationUI

class NESearchByBeneficiaryScreen : NESearchByBaseScreen() {

    /**
     * Last state delivered by the data observer. It is null until the first emission, so the click
     * handlers either guard against null or assert that it is set.
     */
    var state: CardDistributionState? = null

    lateinit var documentHelper: DocumentHelper
    /**
     * Must be assigned before onViewCreated, which reads it first; if it is unassigned, lateinit
     * access throws there.
     */
    lateinit var viewModelFactory: ViewModelFactory<PridaTiaViewModel>

    /**
     * Set only between onCreateView and onDestroyView; every !! on it assumes the call runs inside
     * that window.
     */
    var binding: NESearchByBeneficiaryScreenBinding? = null
    var cardsViewModel: PridaTiaViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NESearchByBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = viewModelFactory
        val screenScope = scopeOf(this)
        val screenView = this.view
        // The view model lives in the store of the cards distribution flow graph.
        val componentHost = lazy {
            scopeOf(this).getBackStackEntry(R.id.ne_cards_distribution_flow_navigation)
        }
        // Built from the flow graph entry's store, so every screen that asks this store for
        // PridaTiaViewModel gets the same instance while that graph stays on the back stack.
        cardsViewModel = createViewModel(
            ViewModelProvider(componentHost.value.viewModelStore, factory),
            PridaTiaViewModel::class.java,
            screenScope,
            screenView,
        ) as PridaTiaViewModel

        binding!!.run {
            NavigationUI.setupWithNavController(toolbar, scopeOf(this@NESearchByBeneficiaryScreen), navigationHost())
            toolbar.setNavigationOnClickListener {
                onProceedClicked()
            }

            val adapter = WitnessAdapter(1, documentHelper)
            witnessesRecyclerView.adapter = adapter

            // Any change of the photo match answer re-runs updateUi, because the distribute button
            // follows the yes chip.
            photoMatch.photoMatchPicker.setOnCheckedChangeListener { _, _ ->
                updateUi()
            }

            proceedBtn.setOnClickListener {
                onProceedClicked()
            }
            distributeBtn.setOnClickListener {
                // Requires a delivered state with a payment instrument. The selection is stored on
                // the shared view model before onDistribute runs.
                cardsViewModel!!.setSelection(viewModel.collector(), state!!.paymentInstrument!!, state!!.witnesses)
                viewModel.onDistribute()
            }
            // The field is written before updateUi, which reads the field rather than this
            // parameter.
            observe(viewModel.data) { state ->
                this@NESearchByBeneficiaryScreen.state = state
                updateUi()
                adapter.submitList(state.witnesses)
            }
            // Ignored until the first state arrives. The document must be set by then, and every
            // beneficiary id is passed, duplicates included.
            cardLayout.setOnClickListener { clickedView ->
                val current = state ?: return@setOnClickListener
                distributionClicked(
                    current.document!!,
                    current.beneficiaries.map { it.id }.toTypedArray(),
                    clickedView,
                )
            }
        }
    }

    fun onProceedClicked() {
        // Each press undoes one stage. Example: with the card not scanned, beneficiaries with ids
        // 7 and 7 and a payment instrument take the second branch. Ids 7 and 8, or a single
        // beneficiary, fall through to leaving the screen.
        when {
            state?.isCardScanned == true -> {
                viewModel.value = viewModel.value.withBeneficiary(null)
                    .withWitness(null).withCardScanned(false)
                // Also resets the on-screen photo match answer, which the state changes above do
                // not cover.
                binding!!.photoMatch.photoMatchPicker.clearCheck()
            }
            (state?.beneficiaries?.size ?: 0) > 1 &&
                state?.beneficiaries?.all { it.id == state?.beneficiaries?.firstOrNull()?.id } == true &&
                state?.paymentInstrument != null -> {
                viewModel.value = viewModel.value
                    .withIdNumber(null)
                    .withPaymentInstrument(null)
                    .withPhoneNumber(null)
                    .withGender(null)
            }
            else -> {
                // Navigates while keeping this screen on the stack, then resets the whole shared
                // state.
                viewModel.navigator.navigate(R.id.nePridaTiaVerifyMethodScreen, popCurrent = false)
                viewModel.value = CardDistributionState.empty()
            }
        }
    }

    fun updateUi() {
        binding!!.run {
            progressBar.isVisible = state?.isLoading ?: false
            photoMatch.root.isGone = true
            // The later assignment from isCardScanned overrides the hide above, so the photo match
            // block shows exactly when a card is scanned.
            distributeBtn.isVisible = photoMatch.yesChip.isChecked
            cardScannedLayout.isVisible = state?.isCardScanned ?: false
            photoMatch.root.isVisible = state?.isCardScanned ?: false

            // Reads the view model's current value, not the cached state. Null or empty witnesses
            // hide the list.
            val withWitnesses = viewModel.value.witnesses?.isEmpty() == false
            witnessesRecyclerView.isVisible = withWitnesses
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block given to cursorUtil on the activity's back dispatcher calls the same handler
        // as the toolbar navigation button.
        requireActivity().onBackPressedDispatcher.cursorUtil(this) {
            onProceedClicked()
        }
    }
}
