/*
 * Lets the user collect payment instruments to return and send them to a chosen office. Items
 * arrive through the fragment arguments in onStart and either replace or merge into the list held
 * by ReturnCardsSharedViewModel. That list drives the RecyclerView through vm.data. The office
 * dropdown sets selectedOffice, and the return button opens a confirm dialog whose callback,
 * ConfirmReturnAction, hands that office to vm.confirmReturn. The call order matters: onCreateView
 * sets binding, onViewCreated creates vm, and onStart, which runs after both in the fragment
 * lifecycle, reads vm.
 */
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
import com.google.android.material.button.MaterialButton
import app.ui.adapters.OfficeSpinnerAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.ui.adapters.PaymentCardAdapter
import app.ui.binding.ReturnCardsScreenBinding
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.mvvm.showMessage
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

    /**
     * Used with a ViewModelProvider built on the activity, so the view model instance belongs to
     * the activity rather than to this fragment.
     */
    @field:Inject
    lateinit var vmFactory: ViewModelFactory<ReturnCardsSharedViewModel>

    /**
     * Supplies the office list, which is read once each time the view is created.
     */
    @field:Inject
    lateinit var officeHelper: OfficeHelper

    @field:Inject
    lateinit var session: SessionConfig

    /**
     * Assigned in onViewCreated. onStart and every listener read it, so they depend on that step
     * having run first.
     */
    lateinit var vm: ReturnCardsSharedViewModel

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through binding!!, so
     * callbacks that fire outside that window would throw.
     */
    internal var binding: ReturnCardsScreenBinding? = null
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
                                        // The cast requires the layout's top-level view to be a
                                        // ConstraintLayout.
                                        val root = view as ConstraintLayout
                                        binding = ReturnCardsScreenBinding(root, cancelBtn, itemsRecyclerView, officesSpinner,
                                            progressBar, returnBtn, toolbar)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name, such as package:id/name, so the exception
        // names the view that is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so references to the old views are dropped here.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val args = arguments
        if (args != null) {
            // When the key is missing, the default of false means the incoming list replaces the
            // current one.
            val returnMoreItems = args.getBoolean("return_more_key", false)
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val pis = (args.getSerializable("pis_to_return") as ArrayList<PaymentInstrument>?)?.toList()
            // A null or empty list leaves the current items untouched, but the arguments are still
            // cleared below.
            if (pis?.isNotEmpty() == true) {
                if (returnMoreItems) {
                    // Works on a mutable copy, so the view model is updated only once, after the
                    // whole merge.
                    val nextReturnItems = vm.value.returnedItems.toMutableList()

                    var alreadyContained = 0

                    // Duplicates are detected by barcode, and the list grows as items are added, so
                    // repeats within pis also count. Example: current [A, B], incoming [B, C, C]
                    // gives [A, B, C] with alreadyContained = 2 and one message.
                    pis.forEach { pi ->
                        if (nextReturnItems.map { it.barcode }.contains(pi.barcode)) {
                            alreadyContained++
                        } else {
                            nextReturnItems.add(pi)
                        }
                    }
                    if (alreadyContained > 0) {
                        // Only one message is shown, however many duplicates there were.
                        vm.messageDisplayer.showMessage(R.string.some_items_are_already_is_in_list)
                    }
                    vm.value = vm.value.copy(returnedItems = nextReturnItems)
                } else {
                    // Replace mode: with current [A, B] and incoming [C], the result is [C], and
                    // no duplicate check is made.
                    vm.value = vm.value.copy(returnedItems = pis)
                }
            }
            // Clearing the arguments applies the items only once, so a later onStart, such as
            // after coming back from the details screen, does not add them again.
            args.clear()
        }
    }

    /**
     * The items to return that had been distributed.
     */
    private val distributedInstruments: List<PaymentInstrument>
        get() = vm.value.returnedItems.filter { it.boxTab == DistributionBoxTab.DISTRIBUTED }

    /**
     * Filled in onViewCreated. selectOffice looks ids up only in this list.
     */
    private var offices : List<Office> = emptyList()
    var paymentInstruments: List<PaymentInstrument> = emptyList()
    /**
     * Set only through selectOffice. While it is null, ConfirmReturnAction does nothing.
     */
    var selectedOffice: Office? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the provider is built on requireActivity(), the same instance and its
        // returnedItems outlive this fragment's view.
        vm = createViewModel(
            ViewModelProvider(requireActivity(), vmFactory),
            ReturnCardsSharedViewModel::class.java,
            findNavController(),
            this.view
        )

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration())

        // A tapped item opens its details; a removed one leaves the list.
        val adapter = PaymentCardAdapter(
            { _, pi ->
                vm.navigator.navigate(
                    FlowDestinations.InstrumentDetails(pi)
                )
            },
            null,
            { pi -> vm.value = vm.value.copy(returnedItems = vm.value.returnedItems - pi) }
        )

        binding!!.itemsRecyclerView.adapter = adapter
        // The list is shown again on every data change, including merges from onStart.
        observe(vm.data) { data ->
            adapter.submitList(data.returnedItems.sortedWith(InstrumentComparator()))
            // The progress bar is visible only while the data reports isLoading.
            binding!!.progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        }

        offices = officeHelper.getOffices()

        val officesAdapter = OfficeSpinnerAdapter(requireContext(), offices)
        binding!!.officesSpinner.setAdapter(officesAdapter)
        // On release of a touch, this opens the full dropdown instead of waiting for typed text.
        binding!!.officesSpinner.setOnTouchListener(DropdownTouchListener(officesAdapter))
        // Picking a row goes through selectOffice, which sets both selectedOffice and the field's
        // text.
        binding!!.officesSpinner.setOnItemClickListener(ReturnCardsOfficeClickListener(officesAdapter))


        binding!!.returnBtn.setOnClickListener {
            // The count covers every listed item. For example, 3 items and an office named X give
            // "Confirm returning\n 3 items to\nX". With no office chosen, the last line is empty.
            val msg = "Confirm returning\n ${vm.value.returnedItems.size} items to" +
                    "\n" +
                    selectedOffice?.name.orEmpty()
            // ConfirmReturnAction is passed as the dialog callback, so the return starts from the
            // dialog and not from the button itself.
            DialogHelper.showInfoDialog(
                context = requireContext(),
                title = getString(R.string.confirm_title),
                description = msg,
                isCancelable = true,
                callback = ConfirmReturnAction())
        }


        binding!!.cancelBtn.setOnClickListener {
            vm.navigator.navigateBack()
            // The list is cleared after leaving, so the shared view model is empty the next time
            // this screen opens.
            vm.value = vm.value.copy(returnedItems = emptyList())
        }



    }


    fun selectOffice(id: String) {
        // singleOrNull yields null when no office, or more than one office, has this id.
        selectedOffice = offices.singleOrNull { it.id == id }
        binding!!.officesSpinner.setText(selectedOffice?.name.toString())
        // Places the cursor after the text that was just set.
        binding!!.officesSpinner.setSelection(binding!!.officesSpinner.text.length)
    }

    private inner class DropdownTouchListener(private val officeAdapter: OfficeSpinnerAdapter) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    officeAdapter.filter.filter("")
                    binding!!.officesSpinner.showDropDown()
                    // performClick keeps the view's normal click handling, and returning false
                    // lets the view process the touch as well.
                    v.performClick()
                }
            }
            return false
        }
    }

    private inner class ReturnCardsOfficeClickListener(private val officeAdapter: OfficeSpinnerAdapter) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, rowId: Long) {
            // Maps the clicked position to an office through the adapter. A null item produces an
            // empty id.
            selectOffice(officeAdapter.getItem(position)?.id.orEmpty())
        }

    }

    inner class ConfirmReturnAction : () -> Unit {
        override fun invoke() {
            // Without a selected office, the action returns before any dialog is shown or any
            // return is made.
            val office = selectedOffice ?: return
            if (distributedInstruments.isNotEmpty()) {
                // The warning is only informational. Its callback is empty, and confirmReturn runs
                // straight after without waiting for it.
                DialogHelper.showInfoDialog(context = requireContext(),
                    title = getString(R.string.status_change),
                    description = getString(R.string.you_have_returned_cards_which_previously_had_distributed_status, distributedInstruments.size),
                    isCancelable = true,
                    callback = {}
                )
            }

            // An office must be selected first; otherwise nothing is returned.
            vm.confirmReturn(office)
        }
    }

    /**
     * Orders by barcode alone, the same key used to detect duplicates.
     */
    class InstrumentComparator : Comparator<PaymentInstrument>{
        override fun compare(o1: PaymentInstrument, o2: PaymentInstrument): Int {
            // compareValues sorts nulls before non-null values, so items without a barcode come
            // first if barcode is nullable.
            return compareValues(o1.barcode, o2.barcode)
        }
    }
}
