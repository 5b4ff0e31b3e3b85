/*
 * Builds a screen that reports a single payment instrument with the report type from the
 * navigation arguments and a typed description. onCreateView builds the main binding by hand and
 * binds a card-details sub-layout, onViewCreated sets the toolbar and its title, creates the
 * ReportViewModel and observes it, and onStart then puts the argument's instrument into the view
 * model's state. dismissOnFinished draws each state: progress, the card's label, barcode, type,
 * box number and date, and the report and see-more buttons. Both bindings hold views only between
 * onCreateView and onDestroyView, and vm is set in onViewCreated, before onStart reads it.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.SrfReportCardScreenBinding
import app.injection2.ViewModelFactory
import app.ui.binding.LayoutCardDetailsBinding
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution.TDScopecardsClickListener2
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc
import pl.velvenix.wfppit.utils.formatValue
import androidx.navigation.fragment.NavHostFragment

class SRFReportCardScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReportViewModel>
    var binding: SrfReportCardScreenBinding? = null
    /**
     * Separate from binding because the card details are bound from their own layout; it follows
     * the same lifetime as binding.
     */
    private var cardDetailsBinding: LayoutCardDetailsBinding? = null
    var reportSent: Boolean = false

    private lateinit var vm: ReportViewModel
    /**
     * Parsed on the first read of value; a fragment without arguments throws IllegalStateException
     * at that read.
     */
    private val argsLazy = NavArgsLazy(ReportCardArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.srf_report_card_screen, container, false)
        val R_headerlayout_toolbar = R.id.toolbar
        val R_headerlayout_toolbartitle = R.id.toolbarTitle
        val R_cardsheld_description = R.id.description
        val R_tokenspurchase_cancelbtn = R.id.cancelBtn
        val R_progressbar_progressbar = R.id.progressBar
        val R_cardspurchase_boxno = R.id.boxNo
        val R_cardsheld_card = R.id.cardType
        val R_cardsheld_date = R.id.cardDate
        val R_reportcard_report = R.id.reportBtn
        val R_reportcard_seemore = R.id.seeMoreBtn
        val R_reportcard_morecardgroup = R.id.moreCardGroup
        val R_cardspurchase_boxnolabel = R.id.boxNoLabel
        val R_cardsheld_cardtypelabel = R.id.cardTypeLabel
        val R_reportcard_guideline = R.id.guideline
        val R_cardspurchase_itemlayout_itemdetailslayout = R.id.itemDetailsLayout
        // Yields the binding, or the id of the first required view that is missing.
        val id = view.let {
            val cardspurchase_boxno = R_cardspurchase_boxno.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
            ?: return@let R_cardspurchase_boxno
            val cardspurchase_boxnolabel =
                R_cardspurchase_boxnolabel.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardspurchase_boxnolabel
            val tokenspurchase_cancelbtn =
                R_tokenspurchase_cancelbtn.let { id -> ViewBindings.findChildViewById<MaterialButton>(it, id) }
                    ?: return@let R_tokenspurchase_cancelbtn
            val cardsheld_date =
                R_cardsheld_date.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardsheld_date
            val cardsheld_card =
                R_cardsheld_card.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardsheld_card
            val cardsheld_cardtypelabel =
                R_cardsheld_cardtypelabel.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardsheld_cardtypelabel
            val cardsheld_description =
                R_cardsheld_description.let { id -> ViewBindings.findChildViewById<EditText>(it, id) }
                    ?: return@let R_cardsheld_description
            val reportcard_guideline = R_reportcard_guideline.let { id -> ViewBindings.findChildViewById<Guideline>(it, id) } ?: return@let R_reportcard_guideline
            val cardspurchase_itemlayout_itemdetailslayout =
                R_cardspurchase_itemlayout_itemdetailslayout.let { id -> ViewBindings.findChildViewById<ConstraintLayout>(it, id) }
                    ?: return@let R_cardspurchase_itemlayout_itemdetailslayout
            val reportcard_morecardgroup =
                R_reportcard_morecardgroup.let { id -> ViewBindings.findChildViewById<Group>(it, id) }
                    ?: return@let R_reportcard_morecardgroup
            val progressbar_progressbar =
                R_progressbar_progressbar.let { id -> ViewBindings.findChildViewById<ProgressBar>(it, id) }
                    ?: return@let R_progressbar_progressbar
            val reportcard_report = R_reportcard_report.let { id -> ViewBindings.findChildViewById<MaterialButton>(it, id) } ?: return@let R_reportcard_report
            val reportcard_seemore =
                    R_reportcard_seemore.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                        ?: return@let R_reportcard_seemore
            val headerlayout_toolbar =
                R_headerlayout_toolbar.let { id -> ViewBindings.findChildViewById<Toolbar>(it, id) } ?: return@let R_headerlayout_toolbar
            val headerlayout_toolbartitle =
                R_headerlayout_toolbartitle.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_headerlayout_toolbartitle

            // Reached only when every lookup above found its view; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return@let SrfReportCardScreenBinding(
                root = it as ConstraintLayout,
                boxNo = cardspurchase_boxno,
                cancelBtn = tokenspurchase_cancelbtn,
                cardDate = cardsheld_date,
                cardType = cardsheld_card,
                description = cardsheld_description,
                moreCardGroup = reportcard_morecardgroup,
                progressBar = progressbar_progressbar,
                reportBtn = reportcard_report,
                seeMoreBtn = reportcard_seemore,
                toolbar = headerlayout_toolbar,
                toolbarTitle = headerlayout_toolbartitle
            )
        }
        // An Int is the id of the first view the lookups could not find; its resource name goes
        // into the message.
        if (id is Int) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The Int case has thrown by now, so the result can only be the binding.
        binding = id as SrfReportCardScreenBinding

        // The card's label and number, in the layout's card details.
        cardDetailsBinding = LayoutCardDetailsBinding.bind(view.findViewById(R.id.cardDetails))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both bindings are dropped together, since both point into the view being destroyed.
        cardDetailsBinding = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so vm is set by now.
        val card = argsLazy.value.paymentInstrument
        // Only the instrument is replaced; other state fields carry over, and each start restores
        // the instrument from the arguments.
        vm.updateState(vm.currentState().copy(paymentInstrument = card))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration())
        // Lost and Damaged share one format string filled with the type word. Destroyed uses its
        // own string. A report left open (no type) is sent as lost.
        binding!!.toolbarTitle.text = when(argsLazy.value.reportType) {
            ReportType.LOST, null -> getString(R.string.report_card_as, getString(R.string.lost))
            ReportType.DAMAGED -> getString(R.string.report_card_as, getString(R.string.damaged))
            ReportType.DESTROYED -> getString(R.string.destroy_card)
        }

        // ViewModelProvider(this, ...) keeps the view model per fragment instance.
        vm = createViewModel(ViewModelProvider(this, vmFactory), ReportViewModel::class.java, findNavController(), this.view)
        observe(vm.data, ::dismissOnFinished)
    }

    /**
     * Shows the card as the state holds it, with its buttons; once the report is sent, the screen
     * closes.
     */
    private fun dismissOnFinished(state: ReportState) {
        if (state.isFinished) {
            // Once, when the report's loading has ended (the last change of the state).
            if (!state.isLoading) findNavController().navigateUp()
            // Returning here leaves the views as they were drawn last and sets no new listeners.
            return
        }
        val instrument = state.paymentInstrument
        binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // The count passed is always 1, while the box screen passes the box's number; " #:" is
        // appended even when the instrument or its type is null.
        cardDetailsBinding!!.cardLabel.text = formatValue(requireContext(), instrument?.type, 1) + " #:"
        cardDetailsBinding!!.cardNumber.text = instrument?.barcode
        binding!!.cardType.text = instrument?.subType?.name
        // All these fields are read through ?., so a state without an instrument leaves the texts
        // null.
        binding!!.boxNo.text = instrument?.boxNumber
        // The date stays empty when the card has no custodianship time.
        binding!!.cardDate.text = instrument?.lastCustodianship?.createdAt?.formatDateTimeWithUtc()
        // The button text changes only for DESTROYED reports.
        if (argsLazy.value.reportType == ReportType.DESTROYED) {
            binding!!.reportBtn.text = getString(R.string.destroy)
        }
        // Listeners are set again on each state, and each setOnClickListener call replaces the
        // previous handler.
        binding!!.cancelBtn.setOnClickListener { findNavController().navigateUp() }
        // The report type comes from the arguments and the description is read at click time.
        binding!!.reportBtn.setOnClickListener { vm.report(argsLazy.value.reportType, binding!!.description.text.toString()) }
        // See-more clicks go to a TDScopecardsClickListener2 built with this fragment and a fixed
        // argument.
        binding!!.seeMoreBtn.setOnClickListener(TDScopecardsClickListener2(this, 9))
    }
}
