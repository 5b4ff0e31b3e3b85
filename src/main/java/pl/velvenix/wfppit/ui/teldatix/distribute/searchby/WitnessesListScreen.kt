package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import app.dispatch3.ActionDispatcher
import app.dispatch3.LambdaDispatcher
import app.dispatch3.ScreenClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.f0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WitnessesListScreenBinding
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import distribute.ActionClickListener
import app.clicks.BaseDistributeFragment
import app.clicks.DistributeViewState
import listeners.IndexedClickListener
import navigation.NavigationUtils
import pl.velvenix.wfppit.productiontest.R
import app.beneficiary.ui.WitnessAdapter

/**
 * Lists the witnesses for the current distribution. The binding is set only from onCreateView
 * until onDestroyView, so the binding!! calls in onViewCreated rely on onCreateView having run
 * first.
 */
class WitnessesListScreen : BaseDistributeFragment() {
    var binding: WitnessesListScreenBinding? = null
    var adapter: WitnessAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        th_2.t(binding!!.toolbar as Toolbar, NavigationUtils.findNavController(this), appBarConfiguration())
        (binding!!.toolbar as Toolbar).setNavigationOnClickListener(ActionClickListener(16, this))

        val adapter =
            WitnessAdapter(
                configuration().current().distribution.witnesses.count, documentHelper(),
                f0_2(16, this),
                ActionDispatcher(18, this))
        (binding!!.witnessesRecyclerView as RecyclerView).adapter = adapter
        this.adapter = adapter
        (binding!!.dravoDorBtn as TextView).setOnClickListener(IndexedClickListener(10, this))
        (binding!!.proceedBtn as Button).setOnClickListener(ScreenClickListener(11, this))

        // A null witness count falls back to quantity 1 when choosing the please_add_a_witness
        // plural form. A count of 3 uses the locale's form for 3.
        val witnessCount = configuration().current().distribution.witnesses.count
        (binding!!.witnessesListMessage as TextView).text =
            resources.getQuantityString(R.plurals.please_add_a_witness, witnessCount ?: 1)

        observeEvents(viewModel().events, LambdaDispatcher(18, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WitnessesListScreenBinding.inflate(inflater, container)
        return binding!!.root as ConstraintLayout
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        val viewModel = viewModel()
        // On every resume this clears any collector id held in the shared distribute state, so
        // coming back here never keeps an earlier collector.
        viewModel.setState((viewModel.getState() as DistributeViewState).withCollectorId(null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super and drops the view references for the time the fragment outlives its
        // view.
        binding = null
    }
}
