/*
 * Fragment for handing gathered boxes and payment instruments over to a chosen office, with an
 * optional unit. `onCreateView` inflates the bindings. `onViewCreated` then creates `vm` and wires
 * the card list, the office and unit drop-downs and the buttons. `onStart` runs after that,
 * applies the fragment arguments to `vm`'s view state once, and loads only when no items are
 * present. `offices` and `selectedOffice` are shared between the listeners, `onStart` and the
 * hand-over check.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.injection2.ViewModelFactory
import app.ui.adapters.OfficeDropdownAdapter
import app.ui.adapters.OfficeSpinnerAdapter
import app.ui.adapters.PaymentCardAdapter
import app.ui.binding.ItemsRecyclerBinding
import javax.inject.Inject
import mapping.addBoxItems
import mapping.addInstruments
import mapping.removeInstrument
import pl.velvenix.domain.common.types.Office
import pl.velvenix.domain.common.units.models.Unit
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.MessageDisplayer
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.productiontest.databinding.SrfHandOverScreenBinding
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.ScreenClickListener
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.ScreenCallbackDispatcher
import pl.velvenix.wfppit.utils.DialogHelper

class SRFHandOverScreen : BaseFragment() {
    /**
     * Both bindings are null outside the span from `onCreateView` to `onDestroyView`, and every
     * `!!` use relies on that span.
     */
    var binding : SrfHandOverScreenBinding? = null
    var contentBinding : ItemsRecyclerBinding? = null
    lateinit var vm: SRFHandOverSharedViewModel

    @Inject
    lateinit var officeHelper: OfficeHelper

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFHandOverSharedViewModel>

    var selectedOffice: Office? = null
    var offices: List<Office> = listOf()

    var unitsAdapter : OfficeDropdownAdapter? = null

    @Inject
    lateinit var configuration :SessionConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       binding = SrfHandOverScreenBinding.inflate(inflater, container, false)
        // Binds the same root view, so the recycler inside the inflated layout is reached through
        // this binding.
        contentBinding =ItemsRecyclerBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        contentBinding = null
        unitsAdapter = null
    }

    override fun onStart() {
        super.onStart()
        val data = this.arguments
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val boxes = (data?.getSerializable("box_key") as ArrayList<Box>?)?.toList()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val paymentInstruments = (data?.getSerializable("pi_key") as ArrayList<PaymentInstrument>?)?.toList()

        if (boxes != null) {
            val viewState = addBoxItems(vm.viewState, boxes, vm.messageDisplayer)
            vm.setValue(viewState)
        }

        if (paymentInstruments != null) {
            val viewState = addInstruments(vm.viewState, paymentInstruments, vm.messageDisplayer)
            vm.setValue(viewState)
        }

        // For a preselected box, the send-process flag becomes the loading flag, and false is used
        // when the flag is absent.
        val preSelectedBox = data?.getSerializable("box_details_key") as Box?
        val isSentProcess = data?.getSerializable("is_send_process_key") as Boolean?

        if(preSelectedBox != null) {
            val viewState = vm.viewState.withLoading(isSentProcess ?: false).copy(selectedBox = preSelectedBox)
            vm.setValue(viewState)

            // The office is looked up in `offices`, which `onViewCreated` filled earlier. An
            // office id with no matching office passes null to `withSelectedOffice`.
            preSelectedBox.toOfficeId()?.let { officeId ->
                val selectedOffice = offices.find { it.id == officeId }
                val officeSelectionViewState = vm.viewState.withSelectedOffice(selectedOffice)
                vm.setValue(officeSelectionViewState)
            }

            // The view state's instruments are replaced with the instruments of the preselected
            // box.
            vm.setValue(vm.viewState.withInstruments(instruments = preSelectedBox.paymentInstruments))
        }
        // Clearing the arguments keeps a later `onStart`, for example after returning to this
        // screen, from adding the same items again.
        data?.clear()

        if (vm.viewState.items.isEmpty())
           vm.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `vm` must exist before `onStart` reads it, and fragments call `onViewCreated` first.
        vm = createViewModel(ViewModelProvider(this, vmFactory), SRFHandOverSharedViewModel::class.java, findNavController(), this.view)

        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration())

        // A tapped card opens its details; a removed one leaves the list, and with none left the
        // screen goes up.
        val paymentCardsAdapter = PaymentCardAdapter(
            null,
            {
                vm.updateState(removeInstrument(vm.currentState(), it))
                if (vm.currentState().instruments.isEmpty()) {
                    vm.navigator.navigateUp()
                }
            },
            { ScreenCallbackDispatcher(18, this).invoke(it) },
        )

        paymentCardsAdapter.selectionMode = configuration.configuration.selectionMode

        contentBinding!!.itemsRecyclerView.adapter = paymentCardsAdapter

        // The office list is fetched once for each created view.
        offices = officeHelper.getOffices()

        val officesAdapter = OfficeSpinnerAdapter(requireContext(), offices)

        binding!!.officesSpinner.setAdapter(officesAdapter)

        // The drop-down opens on touch only if there is an office to choose.
        binding!!.officesSpinner.setOnTouchListener { _, _ ->
            if (officesAdapter.count > 0) {
                binding!!.officesSpinner.showDropDown()
            }
            // Returning false lets the field go on handling the touch itself.
            false
        }

        // Choosing an office rebuilds its units and empties the unit field and the unit selection,
        // so a unit from the previously chosen office cannot stay selected. `TYPE_NULL` keeps the
        // keyboard from typing into the unit field.
        binding!!.officesSpinner.setOnItemClickListener { _, _, position, _ ->
            selectedOffice = officesAdapter.getItem(position) as Office
            vm.setSelectedOffice(selectedOffice!!)
            vm.generateUnitsForOffice(selectedOffice!!)
            binding!!.unitsSpinner.inputType = EditorInfo.TYPE_NULL
            binding!!.unitsSpinner.setText("")
            vm.setSelectedUnit(null)
        }

        binding!!.unitSpinnerDescription.isVisible = configuration.configuration.hasUnits
        binding!!.unitsSpinner.isVisible = configuration.configuration.hasUnits

        // Starts empty; the touch listener below refills it from `vm` on every lift.
        unitsAdapter = OfficeDropdownAdapter(requireContext(), mutableListOf())

        binding!!.unitsSpinner.setAdapter(unitsAdapter)

        // On lift the units of the office chosen are listed, all of them: the empty filter drops the typed text.
        binding!!.unitsSpinner.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                unitsAdapter?.clear()
                unitsAdapter?.addAll(vm.currentState().units)
                unitsAdapter?.filter?.filter("")
                binding!!.unitsSpinner.showDropDown()
                view.performClick()
            }
            false
        }

        binding!!.unitsSpinner.setOnItemClickListener { _, _, position, _ ->
            vm.setSelectedUnit(unitsAdapter?.getItem(position) as Unit?)
        }

        // Only an office chosen from the list, whose name the field still shows, is handed over to.
        binding!!.handOverBtn.setOnClickListener {
            if (isOfficeInputMatchingSelection()) {
                DialogHelper.showConfirmationDialogWithDefaults(
                    requireContext(),
                    getString(R.string.are_you_sure_you_want_to_hand_over, vm.currentState().items.size, selectedOffice!!.name),
                ) { vm.onHandoverConfirmed() }
            } else {
                vm.messageDisplayer.showLabel(MessageDisplayer.SimpleLabelProvider(getString(R.string.chosen_office_is_not_valid)))
            }
        }

        // Leaving drops what was gathered.
        binding!!.cancelBtn.setOnClickListener {
            vm.navigator.navigateBack()
            // The back navigation is started before the gathered state is cleared.
            vm.clearState()
        }

        binding!!.toolbar.setNavigationOnClickListener(ScreenClickListener(this, 9))

        observe(vm.data, SearchByNameActionHandler(this, 5, paymentCardsAdapter))
        // The system back button behaves like the cancel button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            vm.navigator.navigateBack()
            vm.clearState()
        }
    }

    /**
     * The text is always a non-null String, so a true result also means `selectedOffice` is set.
     * That is why `selectedOffice!!` is reached only after this check passes.
     */
    fun isOfficeInputMatchingSelection(): Boolean {
        return binding!!.officesSpinner.text.toString() ==
                selectedOffice?.name
    }

    /**
     * Any argument that is not a `PaymentInstrument` throws `ClassCastException`. `compareValues`
     * sorts a null barcode before any other barcode.
     */
    class PaymentInstrumentComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val bpi1 = o1 as PaymentInstrument
            val bpi2 = o2 as PaymentInstrument
            return compareValues(bpi1.barcode, bpi2.barcode)
        }
    }


}
