package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.PhotoMatchBinding
import app.callbacks.ResultCallback
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import injection.ApiComponent
import javax.inject.Inject
import app.ui.adapters.d_2
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.ss.pridatia.duplicateidselection.SsDuplicateIdSelectionLambda
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardverificationsuccess.CardVerificationSuccessLambda
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.CompositeCallback
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.teldatix.addcards.AddCardsLambda
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerCallbacks
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils
import pl.velvenix.wfppit.utils.PopupHelper
import app.injection2.ViewModelFactory

/**
 * Shows the cards held as a paged list, either per card or per box depending on the session
 * configuration.
 */
class SRFCardsHeldScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsHeldViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    @JvmField
    var analyticsTracker: ResultCallback? = null

    /**
     * Set only between onCreateView and onDestroyView, so the binding!! uses below must stay
     * inside that span.
     */
    var binding: PhotoMatchBinding? = null
    lateinit var vm: CardsHeldViewModel

    @Inject
    lateinit var configuration: SessionConfig

    var adapter: CardsHeldBoxAdapter? = null
    var pit2Adapter: CardsHeldListAdapter? = null
    var refreshRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.srf_cards_held_screen, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.emptyListMessage
        val emptyListMessage = ViewBindings.findChildViewById(view, R.id.emptyListMessage) as TextView?
        if (emptyListMessage != null) {
            missingId = R.id.handOverBtn
            val handOverBtn = ViewBindings.findChildViewById(view, R.id.handOverBtn) as MaterialButton?
            if (handOverBtn != null) {
                missingId = R.id.itemsRecyclerView
                val itemsRecyclerView = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView) as RecyclerView?
                if (itemsRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                        if (swipeRefresh != null) {
                            val root = view as ConstraintLayout
                            binding = PhotoMatchBinding(
                                root,
                                emptyListMessage,
                                handOverBtn,
                                itemsRecyclerView,
                                progressBar,
                                swipeRefresh
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Every lookup above must succeed, so a layout lacking any of the five views fails here at
        // inflation, naming the first one not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dropping the adapters and binding here keeps the fragment from holding views after they are
     * gone while it stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        pit2Adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scopeHolder = ApiComponent.scopeHolderOf(this)
        // vm is lateinit and assigned only here, so the adapters and flows below need this to run
        // first.
        vm = a_2.h(
            ViewModelProvider(this, vmFactory),
            CardsHeldViewModel::class.java,
            scopeHolder,
            this.view
        ) as CardsHeldViewModel

        // Exactly one of pit2Adapter and adapter is assigned per view, so the ?. calls on the
        // other stay no-ops.
        if (configuration.configuration.isPit2Enabled) {
            val listAdapter = CardsHeldListAdapter(
                vm,
                SsDuplicateIdSelectionLambda(29, this),
                DistributeScannerCallbacks(2, this)
            )
            listAdapter.t(AddCardsLambda(this, 3, listAdapter))
            pit2Adapter = listAdapter
            // The RecyclerView gets the concatenated adapter with load-state header and footer,
            // while pit2Adapter keeps the paging adapter that data is submitted to.
            binding!!.noChip.adapter = pit2Adapter?.withLoadStateHeaderAndFooter(
                d_2(),
                d_2()
            )
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    vm.cardsFlow.collectLatest {
                        pit2Adapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    srfRefreshHelper.refreshEvents.collectLatest {
                        pit2Adapter?.v()

                        refreshRequested = true
                    }
                }
            }
        } else {
            val boxAdapter = CardsHeldBoxAdapter(
                vm,
                CardVerificationSuccessLambda(21, this),
                ScreenEventHandler(24, this)
            )
            boxAdapter.t(ComposeActionFunction(this, 27, boxAdapter))
            adapter = boxAdapter
            binding!!.noChip.adapter = adapter?.withLoadStateHeaderAndFooter(
                d_2(),
                d_2()
            )
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    vm.boxesFlow.collectLatest {
                        adapter?.submitData(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
                    srfRefreshHelper.refreshEvents.collectLatest {
                        adapter?.v()

                        refreshRequested = true
                    }
                }
            }
        }

        binding!!.rootLayout.setOnClickListener(TDScopecardsClickListener2(this, 8))
        binding!!.photoMatchPicker.setOnRefreshListener(CompositeCallback(5, this))

    }

    /**
     * If any payment instrument is IPP, only "report as lost" is offered; otherwise both lost and
     * damaged are offered. An empty instrument list matches no IPP, so both options appear.
     */
    fun showReportOptions(view: View?, box: Box) {
        if (box.paymentInstrumentList.any { PaymentInstrumentUtils.isIPP(it) }) {
            // Index 1 goes to the only option; in the two-option branch the lost option uses index
            // 0 instead.
            PopupHelper.create(
                requireContext(), view, getString(R.string.report_as_lost),
                BackPressCallback(this, box, 1)
            )
        } else {
            PopupHelper.create(
                requireContext(),
                view,
                getString(R.string.report_as_lost),
                getString(R.string.report_as_damaged),
                SearchByNameActionHandler(this, 3, box),
                BackPressCallback(this, box, 0),
                null,
                null
            )
        }
    }

}
