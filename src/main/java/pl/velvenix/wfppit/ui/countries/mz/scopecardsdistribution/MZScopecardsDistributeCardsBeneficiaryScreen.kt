/*
 * Fragment for the card step of the scope cards distribution. It inflates its binding, wires the
 * toolbar to navigation, sets up the witness list, sends taps on the scanned card and on
 * Distribute to the view model, and hands each state from viewModel.data to the state binder that
 * fills the views.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.distribution.ui.WitnessAdapter
import app.ui.binding.MzScopecardsDistributeCardsBeneficiaryScreenBinding
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The card step of Mozambique's scope cards: who collects for the household, the card scanned for
 * them, then Distribute. Its state binder draws the shared state.
 */
class MZScopecardsDistributeCardsBeneficiaryScreen : BaseMZScopecardsDistributeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; code outside that window must not use
     * `!!` on it.
     */
    var binding: MzScopecardsDistributeCardsBeneficiaryScreenBinding? = null

    var currentState: ScopecardsDistributeState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MzScopecardsDistributeCardsBeneficiaryScreenBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding on to a
        // dead view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local non-null copy, so the lambdas below capture the binding of this view.
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration())
        val witnessesAdapter = WitnessAdapter(null, documentHelper)
        (binding.witnessesRecyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = witnessesAdapter
        }
        // Tapping the scanned card opens the scanner in card-scan mode, which lets a new card be
        // scanned.
        binding.cardScannedView.setOnClickListener { viewModel.navigateToScanner(ScanType.CARD_SCAN, null) }
        binding.distributeButton.setOnClickListener { viewModel.distributeScannedCard() }
        // The binder is made after the adapter is attached, so states it draws reach a list that
        // is already shown.
        val binder = MZScopecardsDistributeCardsStateBinder(this, witnessesAdapter)
        observeData(viewModel.data) { binder.invoke(it) }
    }
}
