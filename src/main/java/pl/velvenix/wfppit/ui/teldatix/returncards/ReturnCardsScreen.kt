package pl.velvenix.wfppit.ui.teldatix.returncards

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.oc_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import app.ui.adapters.OfficeSpinnerAdapter
import app.ui.adapters.PaymentInstrumentAdapter
import components.ApiComponent
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView
import pl.velvenix.wfppit.utils.DialogHelper

class ReturnCardsScreen : BaseFragment() {

    @field:Inject
    lateinit var vmFactory: ViewModelFactory<ReturnCardsSharedViewModel>

    @field:Inject
    lateinit var officeHelper: OfficeHelper

    @field:Inject
    lateinit var session: SessionConfig

    lateinit var vm: ReturnCardsSharedViewModel

    internal var binding: oc_2? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.return_cards_screen, container, false)
        // Binds the layout's views; the last id tried is reported when one is missing
        var missingId = R.id.cancelBtn
        val cancelBtn: MaterialButton? = ViewBindings.findChildViewById(view, R.id.cancelBtn)
        if (cancelBtn != null) {
            missingId = R.id.itemDetailsLayout
            val itemDetailsLayout: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.itemDetailsLayout)
            if (itemDetailsLayout != null) {
                missingId = R.id.itemsRecyclerView
                val itemsRecyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.itemsRecyclerView)
                if (itemsRecyclerView != null) {
                    missingId = R.id.officesSpinner
                    val officesSpinner: InstantAutoCompleteTextView? = ViewBindings.findChildViewById(view, R.id.officesSpinner)
                    if (officesSpinner != null) {
                        missingId = R.id.progressBar
                        val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
                        if (progressBar != null) {
                            missingId = R.id.returnBtn
                            val returnBtn: MaterialButton? = ViewBindings.findChildViewById(view, R.id.returnBtn)
                            if (returnBtn != null) {
                                missingId = R.id.toolbar
                                val toolbar: Toolbar? = ViewBindings.findChildViewById(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.toolbarTitle
                                    val toolbarTitle: TextView? = ViewBindings.findChildViewById(view, R.id.toolbarTitle)
                                    if (toolbarTitle != null) {
                                        // The layout root must be a ConstraintLayout; any other
                                        // root type makes this cast throw.
                                        val root = view as ConstraintLayout
                                        binding = oc_2(root, cancelBtn, itemsRecyclerView, officesSpinner, progressBar,
                                            returnBtn, toolbar)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. getResourceName gives the full
        // "package:type/entry" name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no view after destruction; every binding!! access after
        // this point throws.
        binding = null
    }

    /**
     * Runs after onViewCreated, so vm is already assigned here.
     */
    override fun onStart() {
        super.onStart()
        val args = arguments
        if (args != null) {
            // True merges the incoming instruments into the current list; false replaces the list
            // outright.
            val returnMoreItems = args.getBoolean("return_more_key", false)
            val pis = args.getParcelableArrayList<PaymentInstrument>("pis_to_return")?.toList()
            // A null or empty list leaves returnedItems untouched, though the arguments are still
            // cleared below.
            if (pis?.isNotEmpty() == true) {
                if (returnMoreItems) {
                    val nextReturnItems = vm.data.returnedItems.toMutableList()

                    var alreadyContained = 0

                    // Duplicates are detected by k, and the list grows as items are added, so
                    // repeats within pis also count. Example: current [A, B], incoming [B, C, C]
                    // gives [A, B, C] with alreadyContained = 2 and one message.
                    pis.forEach { pi ->
                        if (nextReturnItems.map { it.k }.contains(pi.k)) {
                            alreadyContained++
                        } else {
                            nextReturnItems.add(pi)
                        }
                    }
                    if (alreadyContained > 0) {
                        vm.messageDisplayer.showMessage(R.string.some_items_are_already_is_in_list)
                    }
                    vm.data = vm.data.copy(returnedItems = nextReturnItems)
                } else {
                    vm.data = vm.data.copy(returnedItems = pis)
                }
            }
            // Clearing the arguments makes them apply once, so a later onStart does not re-add the
            // same instruments.
            args.clear()
        }
    }

    /**
     * Read on first use and cached for the fragment's lifetime. It is null if any link in the
     * session chain is null.
     */
    private val distributedInstruments: List<PaymentInstrument>? by lazy {
        session.distributionRef
            ?.digitalDocumentRequest
            ?.distribution
            ?.distributedInstruments
    }

    private var offices : List<Office> = emptyList()
    private var paymentInstruments: List<PaymentInstrument> = emptyList()
    private var selectedOffice: Office? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scopeHolder = ApiComponent.scopeHolder(this)

        // The provider is built on the activity, not the fragment, so returnedItems survives this
        // screen's view.
        vm = kotlin.jvm.internal.a_2.h(
            ViewModelProvider(requireActivity(), vmFactory),
            ReturnCardsSharedViewModel::class.java,
            scopeHolder,
            this.view
        )

        th_2.t(binding!!.f as Toolbar, ApiComponent.scopeHolder(this), appBarConfiguration())

        val adapter = PaymentInstrumentAdapter(
            selectListener = { pi ->
                vm.navigator.navigate(
                    FlowDestinations.InstrumentDetails(pi)
                )
            },
            items = distributedInstruments,
            selectedPredicate = { it in vm.data.returnedItems }
        )
        adapter.selectable = true

        (binding!!.b as RecyclerView).adapter = adapter
        // Selected flags are recomputed on every data change, including merges from onStart.
        observeData(vm.liveData) {
            adapter.updateSelectedFlags()
        }

        offices = officeHelper.loadOffices()

        val officesAdapter = OfficeSpinnerAdapter(requireContext(), offices)
        (binding!!.c as InstantAutoCompleteTextView).setAdapter(officesAdapter)
        (binding!!.c as InstantAutoCompleteTextView).setOnTouchListener(DropdownTouchListener(officesAdapter))
        (binding!!.c as InstantAutoCompleteTextView).setOnItemClickListener(ReturnCardsOfficeClickListener(officesAdapter))


        (binding!!.e as MaterialButton).setOnClickListener {
            val msg = "Confirm returning\\n ${vm.data.returnedItems.size} items to" +
                    "\\n" +
                    selectedOffice?.name
            DialogHelper.showInfoDialog(
                context = requireContext(),
                header = getString(R.string.confirm_title),
                text = msg,
                cancelable = true,
                onOkTapped = ConfirmReturnAction())
        }


        (binding!!.a as MaterialButton).setOnClickListener {
            vm.navigator.goBack()
            // The list is emptied on cancel so the next visit starts with no selection.
            vm.data = vm.data.copy(returnedItems = emptyList())
        }



    }


    private fun selectOffice(id: String) {
        // Becomes null when no office, or more than one, has this id.
        selectedOffice = offices.singleOrNull { it.id == id }
        (binding!!.c as InstantAutoCompleteTextView).setText(selectedOffice?.name.toString())
        (binding!!.c as InstantAutoCompleteTextView).setSelection((binding!!.c as InstantAutoCompleteTextView).text.length)
    }

    private inner class DropdownTouchListener(private val officeAdapter: OfficeSpinnerAdapter) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // An empty filter restores the full office list, even after the field holds a
                    // selected name.
                    officeAdapter.filter.filter("")
                    (binding!!.c as InstantAutoCompleteTextView).showDropDown()
                    v.performClick()
                }
            }
            // Returning false lets the view handle the touch as well.
            return false
        }
    }

    private inner class ReturnCardsOfficeClickListener(private val officeAdapter: OfficeSpinnerAdapter) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, rowId: Long) {
            selectOffice(officeAdapter.getOfficeId(position))
        }

    }

    inner class ConfirmReturnAction : () -> Unit {
        override fun invoke() {
            // This dialog does not wait. confirmReturn runs straight after, and the count is the
            // whole distributed list, not only the returned items.
            if (distributedInstruments?.isNotEmpty() == true) {
                DialogHelper.showInfoDialog(context = requireContext(),
                    header = getString(R.string.status_change),
                    text = getString(R.string.you_have_returned_cards_which_previously_had_distributed_status, distributedInstruments?.size ?: 0),
                    cancelable = true,
                    onOkTapped = null
                )
            }

            // An office must be selected first; otherwise this throws.
            vm.confirmReturn(selectedOffice!!)
        }
    }

    /**
     * Orders by k alone, the same key used to detect duplicates.
     */
    class InstrumentComparator : Comparator<PaymentInstrument>{
        override fun compare(o1: PaymentInstrument, o2: PaymentInstrument): Int {
            return compareValues(o1.k, o2.k)
        }
    }
}
