package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PaymentCardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.b3_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.binding.ItemsRecyclerBinding
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import app.injection2.ViewModelFactory
import navigation.NavigationHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionUtils
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.countries.ne.verification.nohousehold.ScreenEventHandler
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.NoIdentityDigitsAction
import pl.velvenix.wfppit.utils.ViewUtils

class ForDistributionBoxDetailsScreen : BaseFragment() {

    private val args : ForDistributionBoxDetailsArgs by navArgs()

    lateinit var vmFactory: ViewModelFactory<ForDistributionBoxDetailsScreenViewModel>

    var binding: n1_2? = null
    var toolbarBinding: oc_2? = null
    var recyclerBinding : ItemsRecyclerBinding? = null
    lateinit var vm: ForDistributionBoxDetailsScreenViewModel
    var adapter: PaymentCardAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.for_distribution_box_details_screen, container, false)
        // Binds the layout's views; fails with the id of the first missing one.
        var id = R.id.boxDetails
        val boxDetails = ViewBindings.findChildViewById(view, R.id.boxDetails) as BoxDetailsView?
        if (boxDetails != null) {
            id = R.id.customRecyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.customRecyclerView) as CustomRecyclerView?
            if (recyclerView != null) {
                id = R.id.itemDetailsLayout
                // This layout is only checked for presence; it is not passed on to the binding.
                if (ViewBindings.findChildViewById(view, R.id.itemDetailsLayout) as ConstraintLayout? != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        id = R.id.toolbarDetails
                        val toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarDetails)
                        if (toolbarView != null) {
                            val toolbarDetails = oc_2.a(toolbarView)
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            binding = n1_2(view as ConstraintLayout, boxDetails, recyclerView, progressBar,
                                    toolbarDetails)
                            toolbarBinding = oc_2.a(toolbarDetails.a as Toolbar)
                            recyclerBinding = ItemsRecyclerBinding.bind(binding!!.d as ConstraintLayout)
                            return binding!!.d as ConstraintLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The bindings and adapter hold views from this view hierarchy. Clearing them keeps the
     * destroyed views from being retained while the fragment lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toolbarBinding = null
        recyclerBinding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set toolbarBinding. The !! throws if this runs after
        // onDestroyView.
        th_2.t(toolbarBinding!!.f as Toolbar, NavigationHelper.navController(this), getNavigation())
        (toolbarBinding!!.c as ImageButton).visibility = View.GONE

        // vmFactory is lateinit and must be injected before this point, or the read throws
        // UninitializedPropertyAccessException.
        val factory = vmFactory
        val navController = NavigationHelper.navController(this)
        // Not null here, since onCreateView has already returned the view.
        val rootView = this.view
        vm = kotlin.jvm.internal.a_2.h(ViewModelProvider(this, factory),
                ForDistributionBoxDetailsScreenViewModel::class.java, navController, rootView)

        // A new adapter is made for each view; onDestroyView drops it.
        adapter = PaymentCardAdapter(b3_2(11), null, ScreenEventHandler(17, this), 5)
        recyclerBinding!!.itemsRecyclerView.adapter = adapter

        val boxDetails = args.box

        (binding!!.e as BoxDetailsView).showBox(boxDetails, "")
        // Only the first payment instrument labels the box. With an empty list the name passed on
        // is null.
        val instrument: PaymentInstrument? = boxDetails.paymentInstruments.firstOrNull()
        ViewUtils.setInstrumentLabel((binding!!.c as oc_2).b as TextView,
                instrument?.name,
                boxDetails.quantity)
        ((binding!!.c as oc_2).d as TextView).text = SessionUtils.formatNumber(boxDetails.quantity)

        observe(vm.viewState, NoIdentityDigitsAction(6, this))
    }
}
