package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.q0_2
import com.google.android.gms.internal.mlkit_vision_barcode.th_2
import app.injection2.ViewModelFactory
import app.mapping.DomainMapper
import app.support.DropDownTouchListener
import app.ui.adapters.OfficeDropdownAdapter
import app.ui.adapters.OfficeSpinnerAdapter
import app.ui.adapters.PaymentCardAdapter
import app.ui.binding.ItemsRecyclerBinding
import navigation.scopeOf
import backpress.addBackPressedCallback
import javax.inject.Inject
import kotlin.jvm.internal.a_2
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.network.OfficeHelper
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.databinding.SrfHandOverScreenBinding
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.ScreenClickListener
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.searchbyname.SearchByNameActionHandler
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.ScreenCallbackDispatcher
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.returnselectoffice.OfficeSelectedListener
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerCallbacks

class SRFHandOverScreen : BaseFragment() {
    /**
     * Both bindings are nulled in onDestroyView, so every `!!` access is valid only between
     * onCreateView and onDestroyView.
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
        // Binds the same root, so both bindings refer to one view hierarchy.
        contentBinding =ItemsRecyclerBinding.bind(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        contentBinding = null
        unitsAdapter = null
    }

    /**
     * onStart runs after onViewCreated, which is what makes vm initialised here.
     */
    override fun onStart() {
        super.onStart()
        val data = this.arguments
        val boxes = data?.getParcelableArrayList<Box>("box_key")?.toList()
        val paymentInstruments = data?.getParcelableArrayList<PaymentInstrument>("pi_key")?.toList()

        if (boxes != null) {
            // Boxes are applied before instruments, and each step reads the latest vm.viewState,
            // so the second builds on the first.
            val viewState = DomainMapper.addBoxItems(vm.viewState.withLoading(true), boxes, vm.messageDisplayer)
            vm.setValue(viewState)
        }

        if (paymentInstruments != null) {
            val viewState = DomainMapper.addInstruments(vm.viewState.withLoading(true), paymentInstruments, vm.messageDisplayer)
            vm.setValue(viewState)
        }

        val preSelectedBox = data?.getSerializable("box_details_key") as Box?
        val isSentProcess = data?.getSerializable("is_send_process_key") as Boolean?

        if(preSelectedBox != null) {
            // A missing send-process flag counts as false, so loading is then switched off.
            val viewState = vm.viewState.withLoading(isSentProcess ?: false).copy(selectedBox = preSelectedBox)
            vm.setValue(viewState)

            // An id with no matching office passes null to withSelectedOffice.
            preSelectedBox.getOfficeId()?.let { officeId ->
                val selectedOffice = vm.officeProvider.repository.offices().find { it.id == officeId }
                val officeSelectionViewState = vm.viewState.withSelectedOffice(selectedOffice)
                vm.setValue(officeSelectionViewState)
            }

            // The box's own instruments replace the list after the office is chosen.
            vm.setValue(vm.viewState.withInstruments(instruments = preSelectedBox.getPaymentInstruments()))
        }
        // Clearing the arguments keeps a later onStart from re-adding the same items or
        // re-selecting the box.
        data?.clear()

        // Loads only when nothing came from the arguments and nothing is already shown.
        if (vm.viewState.items.isEmpty())
           vm.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = a_2.h(q0_2(this, vmFactory), SRFHandOverSharedViewModel::class.java, scopeOf(), this.view)

        th_2.t(binding!!.toolbar, scopeOf(), appBarConfiguration())

        val paymentCardsAdapter = PaymentCardAdapter(registrator = DistributeScannerCallbacks(requireFragment = this),
            placeholderActionHandler = ScreenCallbackDispatcher(requireFragment = this)
        )

        paymentCardsAdapter.selectionMode = configuration.configuration.selectionMode

        contentBinding!!.itemsRecyclerView.adapter = paymentCardsAdapter

        offices = officeHelper.getOffices()

        val officesAdapter = OfficeSpinnerAdapter(requireContext(), offices)

        binding!!.officesSpinner.setAdapter(officesAdapter)

        binding!!.officesSpinner.setOnTouchListener(OfficeDropdownTouchListener(officesAdapter, this))

        // The position indexes the same offices list given to the adapter. Choosing an office
        // regenerates units, then blanks and locks the unit field and drops the selected unit, so
        // no unit from another office remains.
        binding!!.officesSpinner.setOnItemClickListener { _, _, position, _ ->
            vm.setSelectedOffice(offices[position])
            vm.generateUnitsForOffice(offices[position])
            binding!!.unitsSpinner.inputType = EditorInfo.TYPE_NULL
            binding!!.unitsSpinner.setText("")
            vm.setSelectedUnit(null)
        }

        // With showUnits off, both unit controls are hidden, and the unit field can then only
        // change through the office listener.
        binding!!.unitSpinnerDescription.isVisible = configuration.configuration.showUnits
        binding!!.unitsSpinner.isVisible = configuration.configuration.showUnits

        unitsAdapter = OfficeDropdownAdapter(requireContext(), mutableListOf())

        binding!!.unitsSpinner.setAdapter(unitsAdapter)

        binding!!.unitsSpinner.setOnTouchListener(DropDownTouchListener(requireFragment = this))

        binding!!.unitsSpinner.setOnItemClickListener(OfficeSelectedListener(requireFragment = this))

        binding!!.handOverBtn.setOnClickListener(HandOverClickListener(requireFragment = this))

        binding!!.cancelBtn.setOnClickListener(TDScopecardsClickListener2(requireFragment = this))

        binding!!.toolbar.setNavigationOnClickListener(ScreenClickListener(requireFragment = this))

        observe(vm.data, SearchByNameActionHandler(requireFragment = this, paymentCardsAdapter = paymentCardsAdapter))
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addBackPressedCallback(
            this,
            BackPressedCallback(
                requireFragment = this
            )
        )
    }

    /**
     * False whenever selectedOffice is null, because the text is never null.
     */
    fun isOfficeInputMatchingSelection(): Boolean {
        return binding!!.officesSpinner.text.toString() ==
                selectedOffice?.name
    }

    /**
     * Both arguments are cast to PaymentInstrument. Any other element type throws
     * ClassCastException.
     */
    class PaymentInstrumentComparator<T> : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            val bpi1 = o1 as PaymentInstrument
            val bpi2 = o2 as PaymentInstrument
            return compareValues(bpi1.sortKey, bpi2.sortKey)
        }
    }


}
