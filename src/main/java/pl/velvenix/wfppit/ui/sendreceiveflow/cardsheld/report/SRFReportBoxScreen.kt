/*
 * Builds a screen that reports one box with the report type from the navigation arguments and a
 * typed description. onCreateView builds the view binding by hand, onViewCreated sets the toolbar
 * and its title, creates the ReportViewModel and observes its data, and onStart then puts the
 * argument's box into the view model's state. Each emitted state goes to dismissOnFinished, which
 * draws progress and the box and wires the report button to vm.report. vm is only set in
 * onViewCreated, which runs before onStart reads it, and binding holds views only between
 * onCreateView and onDestroyView.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import databinding.SrfReportBoxScreenBinding
import app.injection2.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.mvvm.createViewModel
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.formatNumber
import pl.velvenix.wfppit.ui.common.customviews.BoxDetailsView
import pl.velvenix.wfppit.utils.formatDateTimeWithUtc
import pl.velvenix.wfppit.utils.formatValue
import androidx.navigation.fragment.NavHostFragment

class SRFReportBoxScreen : BaseFragment() {
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReportViewModel>
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding!!, so a
     * read outside that window throws NullPointerException.
     */
    var binding: SrfReportBoxScreenBinding? = null

    lateinit var vm: ReportViewModel
    /**
     * The arguments are parsed on the first read of value, so a fragment opened without arguments
     * fails with IllegalStateException then, not when the fragment is built.
     */
    val argsLazy = NavArgsLazy(ReportBoxArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.srf_report_box_screen, container, false)
        val R_headerlayout_toolbar = R.id.toolbar
        val R_headerlayout_toolbartitle = R.id.toolbarTitle
        val R_cardsheld_description = R.id.description
        val R_tokenspurchase_cancelbtn = R.id.cancelBtn
        val R_progressbar_progressbar = R.id.progressBar
        val R_cardspurchase_itemlayout_numberofvalue = R.id.numberOfValue
        val R_cardspurchase_itemlayout_itemdetailslayout = R.id.itemDetailsLayout
        val R_cardspurchase_itemlayout_cardtype = R.id.boxCardType
        val R_cardspurchase_itemlayout_cardexpire = R.id.boxDate
        val R_cardspurchase_itemlayout_boxdetialsview = R.id.boxDetails
        val R_reportcard_report = R.id.reportBtn
        // Yields the binding, or the id of the first required view that is missing.
        val id = view.let {
            val cardspurchase_itemlayout_cardtype =
                R_cardspurchase_itemlayout_cardtype.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardspurchase_itemlayout_cardtype
            val cardspurchase_itemlayout_cardexpire =
                R_cardspurchase_itemlayout_cardexpire.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_cardspurchase_itemlayout_cardexpire
            val cardspurchase_itemlayout_boxdetialsview =
                R_cardspurchase_itemlayout_boxdetialsview.let { id ->
                    ViewBindings.findChildViewById<BoxDetailsView>(
                        it,
                        id
                    )
                } ?: return@let R_cardspurchase_itemlayout_boxdetialsview
            val tokenspurchase_cancelbtn =
                R_tokenspurchase_cancelbtn.let { id -> ViewBindings.findChildViewById<MaterialButton>(it, id) }
                    ?: return@let R_tokenspurchase_cancelbtn
            val cardsheld_description =
                R_cardsheld_description.let { id -> ViewBindings.findChildViewById<EditText>(it, id) }
                    ?: return@let R_cardsheld_description
            val cardspurchase_itemlayout_itemdetailslayout =
                R_cardspurchase_itemlayout_itemdetailslayout.let { id ->
                    ViewBindings.findChildViewById<ConstraintLayout>(
                        it,
                        id
                    )
                } ?: return@let R_cardspurchase_itemlayout_itemdetailslayout
            val cardspurchase_itemlayout_numberofvalue =
                R_cardspurchase_itemlayout_numberofvalue.let { id ->
                    ViewBindings.findChildViewById<TextView>(
                        it,
                        id
                    )
                } ?: return@let R_cardspurchase_itemlayout_numberofvalue
            val progressbar_progressbar =
                R_progressbar_progressbar.let { id -> ViewBindings.findChildViewById<ProgressBar>(it, id) }
                    ?: return@let R_progressbar_progressbar
            val reportcard_report = R_reportcard_report.let { id -> ViewBindings.findChildViewById<MaterialButton>(it, id) } ?: return@let R_reportcard_report
            val toolbar_toolbar = R_headerlayout_toolbar.let { id -> ViewBindings.findChildViewById<Toolbar>(it, id) } ?: return@let R_headerlayout_toolbar
            val toolbar_toolbartitle =
                R_headerlayout_toolbartitle.let { id -> ViewBindings.findChildViewById<TextView>(it, id) }
                    ?: return@let R_headerlayout_toolbartitle

            // Reached only when every lookup above found its view; the root is cast to
            // ConstraintLayout, so a layout with another root type throws ClassCastException here.
            return@let SrfReportBoxScreenBinding(
                root = it as ConstraintLayout,
                boxCardType = cardspurchase_itemlayout_cardtype,
                boxDate = cardspurchase_itemlayout_cardexpire,
                boxDetails = cardspurchase_itemlayout_boxdetialsview,
                cancelBtn = tokenspurchase_cancelbtn,
                description = cardsheld_description,
                numberOfValue = cardspurchase_itemlayout_numberofvalue,
                progressBar = progressbar_progressbar,
                reportBtn = reportcard_report,
                toolbar = toolbar_toolbar,
                toolbarTitle = toolbar_toolbartitle
            )
        }
        // An Int means a lookup failed, e.g. a layout without reportBtn throws with the full
        // resource name of that id in the message.
        if (id is Int) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The lambda yields either an Int or the binding, so once the Int case has thrown this
        // cast always succeeds.
        binding = id as SrfReportBoxScreenBinding
        return id.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment itself may live on, e.g.
        // on the back stack.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so vm is already created here.
        val box = argsLazy.value.box
        // copy keeps the other state fields, such as the loading and finished flags, and only
        // replaces the box; this runs on every start, so coming back to the screen sets the box
        // from the arguments again.
        vm.updateState(vm.currentState().copy(box = box))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, NavHostFragment.findNavController(this), appBarConfiguration())
        // Lost and Damaged share one format string filled with the type word. Destroyed has its
        // own string. A report left open (no type) is sent as lost.
        binding!!.toolbarTitle.text = when(argsLazy.value.reportType) {
            ReportType.LOST, null -> getString(R.string.report_box_as, getString(R.string.lost))
            ReportType.DAMAGED -> getString(R.string.report_box_as, getString(R.string.damaged))
            ReportType.DESTROYED -> getString(R.string.destroy_box)
        }

        // Passing this to ViewModelProvider ties the view model to this fragment, so it is shared
        // with nothing else.
        vm = createViewModel(ViewModelProvider(this, vmFactory), ReportViewModel::class.java, findNavController(), this.view)
        observe(vm.data, ::dismissOnFinished)
    }

    /**
     * Shows the box as the state holds it, with its cancel and report buttons; once the report is
     * sent, the screen closes.
     */
    private fun dismissOnFinished(state: ReportState) {
        if (state.isFinished) {
            // Once, when the report's loading has ended (the last change of the state).
            if (!state.isLoading) findNavController().navigateUp()
            // Returning here leaves the views as they were drawn last and sets no new listeners.
            return
        }
        val box = state.box
        binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding!!.boxDetails.showBox(box, "")
        binding!!.numberOfValue.text = formatNumber(box?.number())
        // The type comes from the box's subType, else from its first payment instrument, and the
        // count is the box's number or 0; e.g. a box with no subType and instruments [A, B] is
        // shown with A's type.
        binding!!.boxCardType.text = formatValue(requireContext(), box?.subType?.type ?: box?.paymentInstruments?.firstOrNull()?.type, box?.number() ?: 0)
        binding!!.boxDate.text = box?.createdAt()?.formatDateTimeWithUtc()
        // Listeners are set again on each state, but setOnClickListener replaces the previous one,
        // so each button keeps one handler.
        binding!!.cancelBtn.setOnClickListener { findNavController().navigateUp() }
        // The description is read when the button is clicked, not when the state is drawn, so it
        // holds whatever the user has typed by then.
        binding!!.reportBtn.setOnClickListener { vm.report(argsLazy.value.reportType, binding!!.description.text.toString()) }
    }
}
