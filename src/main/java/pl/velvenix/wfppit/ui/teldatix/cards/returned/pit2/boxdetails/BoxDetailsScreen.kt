package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.boxdetails

import ui.adapter.standalone.StandaloneItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.q0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ed_2
import app.ui.binding.ItemsRecyclerBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.NavigationProvider
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner.ScreenActionHandler
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler

/**
 * Shows the returned items of one box, loaded from the box number and destination office passed as
 * navigation arguments.
 */
class BoxDetailsScreen : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.box_details_screen, container, false)
        // Every required child view is looked up in turn; the first missing one is reported
        var missingId = R.id.boxContainer
        // missingId is set before each lookup, so an early return@run leaves the ID of the view
        // that was not found.
        run {
            if (wa_2.C<ConstraintLayout>(rootView, R.id.boxContainer) == null) return@run
            missingId = R.id.boxLabel
            if (wa_2.C<TextView>(rootView, R.id.boxLabel) == null) return@run
            missingId = R.id.boxNumber
            val boxNumber = wa_2.C<TextView>(rootView, R.id.boxNumber) ?: return@run
            missingId = R.id.customRecyclerView
            if (wa_2.C<CustomRecyclerView>(rootView, R.id.customRecyclerView) == null) return@run
            missingId = R.id.itemDetailsLayout
            if (wa_2.C<ConstraintLayout>(rootView, R.id.itemDetailsLayout) == null) return@run
            missingId = R.id.progressBar
            val progressBar = wa_2.C<ProgressBar>(rootView, R.id.progressBar) ?: return@run
            missingId = R.id.status
            if (wa_2.C<TextView>(rootView, R.id.status) == null) return@run
            missingId = R.id.statusIcon
            if (wa_2.C<ImageView>(rootView, R.id.statusIcon) == null) return@run
            missingId = R.id.toolbar
            val toolbar = wa_2.C<View>(rootView, R.id.toolbar) ?: return@run
            val toolbarBinding = oc_2.a(toolbar)
            // The cast assumes the layout's top-level view is a ConstraintLayout; any other root
            // type throws ClassCastException.
            val root = rootView as ConstraintLayout
            binding = ed_2(root, boxNumber, progressBar, toolbarBinding)
            // The recycler binding is bound to the same root, so both bindings share one view
            // hierarchy.
            recyclerBinding = ItemsRecyclerBinding.bind(root)
            return binding!!.a as ConstraintLayout
        }
        // Reached only when a lookup returned null, so inflation fails loudly instead of returning
        // a partial view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private lateinit var viewModel: BoxDetailsViewModel
    private var binding: ed_2? = null
    private var recyclerBinding: ItemsRecyclerBinding? = null
    @Inject lateinit var vmFactory: ViewModelFactory<BoxDetailsViewModel>

    private val args: BoxDetailsScreenArgs by navArgs()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment stays on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the distribution cards navigation graph
        val backStackEntry = lazy(NavigationProvider(this, R.id.distribution_cards_navigation))
        viewModel = kotlin.jvm.internal.a_2.h(
            q0_2(backStackEntry.value.viewModelStore, factory, 0),
            BoxDetailsViewModel::class.java,
            navController,
            fragmentView
        ) as BoxDetailsViewModel

        // binding!! relies on onCreateView having set it; onViewCreated always runs after
        // onCreateView.
        th_2.t((binding!!.d as oc_2).a as Toolbar, findNavController(), requireActivity())

        val liveBoxNumber = args.boxNumber
        val toOfficeId = args.toOfficeId

        // Runs on every view creation, including returning to this screen, so the items are
        // fetched again each time.
        viewModel.loadFlowData(liveBoxNumber, toOfficeId)

        adapter = StandaloneItemAdapter(
          eventHandler = ScreenEventHandler(this),
          abortEditHandler = null,
          isDarkThemeEnabled = false
        )
        recyclerBinding!!.recyclerView.adapter = adapter
        observe(viewModel.data, ScreenActionHandler(this))
    }

    private lateinit var adapter: StandaloneItemAdapter
}
