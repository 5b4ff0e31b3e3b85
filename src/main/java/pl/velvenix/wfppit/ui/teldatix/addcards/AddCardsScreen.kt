package pl.velvenix.wfppit.ui.teldatix.addcards

import androidx.viewbinding.ViewBindings

import app.ui.adapters.PaymentCardAdapter
import additems.addBoxItems
import additems.addInstruments
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import backpress.CursorUtil
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.b_2
import app.ui.binding.ItemsRecyclerBinding
import fragments.ApiComponent
import app.injection2.ViewModelFactory
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.CustomRecyclerView
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView

/**
 * Lists the items added so far. Items arrive through fragment arguments in onResume or through the
 * result of the add flow.
 */
class AddCardsScreen(

) : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<AddCardsViewModel>

    lateinit var vm: AddCardsViewModel

    @Inject
    lateinit var configuration: SessionConfig

    // This property is only valid between onCreateView and
    // onDestroyView.
    var _binding: b_2? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: b_2 get() = _binding!!
    var _listBinding: ItemsRecyclerBinding? = null
    private val listBinding: ItemsRecyclerBinding get() = _listBinding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_cards_screen, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id.
        var missingId = R.id.addBtn
        val addBtn = ViewBindings.findChildViewById(view, R.id.addBtn) as MaterialButton?
        if (addBtn != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.customRecyclerView
                val customRecyclerView = ViewBindings.findChildViewById(view, R.id.customRecyclerView) as CustomRecyclerView?
                if (customRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.receiveHandoverBtn
                        // receiveHandoverBtn is not kept in the binding, but the layout must still
                        // contain it or inflation fails with its id.
                        if ((ViewBindings.findChildViewById(view, R.id.receiveHandoverBtn) as MaterialButton?) != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                missingId = R.id.toolbarTitle
                                val toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView?
                                if (toolbarTitle != null) {
                                    missingId = R.id.totalPICountView
                                    val totalPICountView = ViewBindings.findChildViewById(view, R.id.totalPICountView) as KeyValueInfoView?
                                    if (totalPICountView != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root fails this cast.
                                        val root = view as ConstraintLayout
                                        _binding = b_2(
                                            root, addBtn, cancelBtn, customRecyclerView,
                                            progressBar, toolbar, toolbarTitle, totalPICountView
                                        )
                                        // The list binding is bound to the same root, so both
                                        // bindings refer to one view tree.
                                        _listBinding = ItemsRecyclerBinding.bind(root)
                                        return binding.a as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This turns the id into its resource name so the exception says which view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Arguments are consumed once. They are cleared after being applied so that a later resume
        // does not add the same items again.
        arguments?.let {
            val pisToAdd = it.getParcelableArrayList<PaymentInstrument>("pis_to_add")
            val boxesToAdd = it.getParcelableArrayList<Parcelable>("boxes_to_add")
            if (pisToAdd != null) {
                // Instruments are applied before boxes, and each step replaces vm.data with the
                // combined result.
                vm.data = vm.data.addInstruments(pisToAdd.toList(), vm.config)
            }
            if (boxesToAdd != null) {
                vm.data = vm.data.addBoxItems(boxesToAdd.toList(), vm.config)
            }
            it.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = ApiComponent.scopeHolderOf(this)
        // The provider is built on the activity, not on this fragment. onResume reads vm, which
        // relies on onViewCreated having run first.
        vm = a_2.h(
            ViewModelProvider(requireActivity(), vmFactory),
            AddCardsViewModel::class.java,
            component,
            this.view
        ) as AddCardsViewModel

        th_2.t(binding.f as Toolbar, ApiComponent.scopeHolderOf(this), appBarConfiguration())
        (binding.f as Toolbar).setNavigationOnClickListener {
            onBackPressed?.invoke()
        }

        // The first callback disables the tapped item; the second passes null instead of an item.
        val adapter = PaymentCardAdapter(
            paymentTypesMap = null,
            {
            vm.disableItem(it)
            },
            {
                vm.disableItem(null)

            }
        )

        // The selection mode is set before the adapter is attached, so the first list it shows
        // already uses it.
        adapter.selectionMode = configuration.configuration.selectionMode
        listBinding.itemsRecyclerView.adapter = adapter

        // On each view state emission, the list is re-read from vm.formattedItems rather than
        // taken from the state itself.
        dataBinding(vm.viewState) {
            val list = this@AddCardsScreen.vm.formattedItems
            adapter.submitList(list)
        }
        (binding.c as MaterialButton).setOnClickListener {
            navigateUp()
        }
        (binding.g as TextView).setText(R.string.add_items)

        (binding.b as MaterialButton).setOnClickListener {
            // The result is handled the same way as arguments in onResume: same keys, instruments
            // before boxes. A null result or a missing key adds nothing.
            findTarget<StartForResultCallback>()?.startForResult(CreateRequest(AddCardsFlowScreen())) { resultData ->
                val newPis = resultData?.getParcelableArrayList<PaymentInstrument>("pis_to_add")

                newPis?.let {
                    vm.data = vm.data.addInstruments(it.toList(), vm.config)
                }
                val newBis = resultData?.getParcelableArrayList<Parcelable>("boxes_to_add")
                newBis?.let {
                    vm.data = vm.data.addBoxItems(it.toList(), vm.config)
                }
            }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The system back press goes to navigateUp, the same as the cancel button. The toolbar's
        // navigation icon calls onBackPressed instead.
        CursorUtil.cursor(dispatcher, this) {
            navigateUp()
        }


}
    /**
     * Orders payment instruments by sortKey alone; no other field takes part in the comparison.
     */
    class PaymentInstrumentComparator : Comparator<PaymentInstrument> {

        override fun compare(o1: PaymentInstrument, o2: PaymentInstrument): Int {
            return io.sentry.config.b_2.g(o1.sortKey, o2.sortKey)
        }

    }
}
