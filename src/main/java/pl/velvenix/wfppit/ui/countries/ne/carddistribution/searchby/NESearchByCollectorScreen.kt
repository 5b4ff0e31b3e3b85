/*
 * Lets the user pick a beneficiary or household from a search result, then route on to ID editing,
 * document scanning, witnesses or the interviews step. onCreateView binds the layout by hand,
 * looking up each child view in turn and failing fast on the first one that is absent.
 * onViewCreated wires the buttons to navigator destinations and fills the spinner once from the
 * view model's current value. Its data observer then toggles only the progress bar and the proceed
 * button. onBackClicked, shared by the toolbar and the system back action, decides how much of the
 * state to clear before leaving.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import backpress.cursorUtil
import com.google.android.material.progressindicator.LinearProgressIndicator
import binding.CollectorInfoBinding
import databinding.NESearchByCollectorScreenBinding
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import states.CardDistributionState
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import androidx.navigation.ui.NavigationUI
import navigation.scopeOf

class NESearchByCollectorScreen : NESearchByBaseScreen() {

    /**
     * Used to look up the personal ID document for the scanner, so it must be assigned before the
     * verify ID layout is clicked.
     */
    lateinit var documentHelper: DocumentHelper

    /**
     * Set only between onCreateView and onDestroyView; the !! in onViewCreated relies on this.
     */
    var binding: NESearchByCollectorScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.ne_search_by_collector_screen, container, false)
        // Looks up every required child view; the first one missing is reported by its resource name.
        var missingId = R.id.addIdBtn
        run bind@{
            // A view of a different type than the cast throws ClassCastException here rather than
            // reaching the missing-view error.
            val addIdBtn = ViewBindings.findChildViewById(view, R.id.addIdBtn) as Button? ?: return@bind
            missingId = R.id.dravoDorBtn
            val dravoDorBtn = ViewBindings.findChildViewById(view, R.id.dravoDorBtn) as Button? ?: return@bind
            missingId = R.id.beneficiaryInfo
            val beneficiaryInfo = ViewBindings.findChildViewById(view, R.id.beneficiaryInfo) as BeneficiaryInfoView? ?: return@bind
            missingId = R.id.buttonsContainer
            // Some views are only checked for presence, and the binding does not keep them.
            ViewBindings.findChildViewById(view, R.id.buttonsContainer) as LinearLayout? ?: return@bind
            missingId = R.id.collectorInfo
            val collectorInfoView = ViewBindings.findChildViewById<View>(view, R.id.collectorInfo) ?: return@bind
            // The included collector layout gets its own binding, built from the view found here.
            val collectorInfo = CollectorInfoBinding.bind(collectorInfoView)
            missingId = R.id.distributedCardInfo
            ViewBindings.findChildViewById(view, R.id.distributedCardInfo) as DistributedCardInfoView? ?: return@bind
            missingId = R.id.editIdBtn
            ViewBindings.findChildViewById(view, R.id.editIdBtn) as TextView? ?: return@bind
            missingId = R.id.idLayout
            val idLayout = ViewBindings.findChildViewById(view, R.id.idLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.idMessage
            val idMessage = ViewBindings.findChildViewById(view, R.id.idMessage) as TextView? ?: return@bind
            missingId = R.id.idType
            val idType = ViewBindings.findChildViewById(view, R.id.idType) as TextView? ?: return@bind
            missingId = R.id.messageBarrier
            ViewBindings.findChildViewById(view, R.id.messageBarrier) as Barrier? ?: return@bind
            missingId = R.id.proceedBtn
            val proceedBtn = ViewBindings.findChildViewById(view, R.id.proceedBtn) as Button? ?: return@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as LinearProgressIndicator? ?: return@bind
            missingId = R.id.selectBeneficiaryFromListLabel
            val selectBeneficiaryFromListLabel =
                ViewBindings.findChildViewById(view, R.id.selectBeneficiaryFromListLabel) as TextView? ?: return@bind
            missingId = R.id.selectBeneficiaryLayout
            val selectBeneficiaryLayout =
                ViewBindings.findChildViewById(view, R.id.selectBeneficiaryLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.selectBeneficiarySpinner
            val selectBeneficiarySpinner = ViewBindings.findChildViewById(view, R.id.selectBeneficiarySpinner) as Spinner? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@bind
            missingId = R.id.toolbarTitle
            ViewBindings.findChildViewById(view, R.id.toolbarTitle) as TextView? ?: return@bind
            missingId = R.id.verifyIdLayout
            val verifyIdLayout = ViewBindings.findChildViewById(view, R.id.verifyIdLayout) as ConstraintLayout? ?: return@bind
            missingId = R.id.verifyIdTitle
            ViewBindings.findChildViewById(view, R.id.verifyIdTitle) as TextView? ?: return@bind
            missingId = R.id.verifyIdType
            val verifyIdType = ViewBindings.findChildViewById(view, R.id.verifyIdType) as TextView? ?: return@bind
            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = NESearchByCollectorScreenBinding(
                root,
                addIdBtn,
                dravoDorBtn,
                beneficiaryInfo,
                collectorInfo,
                idLayout,
                idMessage,
                idType,
                proceedBtn,
                progressBar,
                selectBeneficiaryFromListLabel,
                selectBeneficiaryLayout,
                selectBeneficiarySpinner,
                toolbar,
                verifyIdLayout,
                verifyIdType,
            )
            // This returns from onCreateView itself, skipping the error path; only an early
            // return@bind reaches the code below.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a required view is absent. For example, a layout without proceedBtn
        // reports that id's resource name.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            NavigationUI.setupWithNavController(toolbar, scopeOf(this@NESearchByCollectorScreen), navigationHost())
            toolbar.setNavigationOnClickListener { onBackClicked() }

            dravoDorBtn.setOnClickListener {
                viewModel.navigator.navigate(R.id.neDistributionStatusWitnessScreen)
            }
            addIdBtn.setOnClickListener {
                viewModel.navigator.navigate(R.id.neModifyIdScreen)
            }
            idLayout.setOnClickListener {
                viewModel.navigator.navigate(R.id.neModifyIdScreen)
            }
            verifyIdLayout.setOnClickListener {
                // The scan type is written to the shared state before navigating, so it is already
                // set when the scanner destination opens.
                viewModel.set(viewModel.value.withScanType(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN))
                // The personal ID document is looked up by key at click time and passed as the
                // scanner destination's argument.
                viewModel.navigator.navigate(NESearchByDestinations.ShowSearchByScannerScreen(documentHelper.findDocument("PERSONAL_ID")))
            }
            proceedBtn.setOnClickListener {
                viewModel.navigator.navigate(R.id.neDistributionStatusBeneficiariesInterviewsScreen)
            }

            // The blank first entry shifts every real entry by one position. Beneficiaries A and B
            // give the list blank, A, B, so position 2 shows B.
            val list = mutableListOf("")
            val document = viewModel.value.document
            // Household name searches list each beneficiary by household name; any other search
            // lists one entry per household group.
            if (document?.key() == "HOUSEHOLD_NAME") {
                val beneficiaryList =
                    viewModel.value.beneficiaries.map { it.displayName(NameSearchDisplayHouseholdType.HH_NAME) }
                list.addAll(beneficiaryList)
            } else {
                // Entries follow the iteration order of the householdGroups keys, and a null map
                // adds nothing.
                viewModel.value.householdGroups?.keys?.forEachIndexed { _, key ->
                    val householdValue = viewModel.value.householdGroups?.get(key)
                    // A null household name is rendered as the text null, because toString is
                    // called on a nullable value.
                    val household = householdValue?.householdName.toString()
                    // Names are joined with a comma and a space between them: members Ana, Bo and
                    // Cy give "Ana, Bo, Cy", a single member gives just its name, and null members
                    // leave this empty.
                    var members = ""
                    householdValue?.members?.let { memberList ->
                        memberList.onEachIndexed { index, beneficiary ->
                            members += when {
                                memberList.size == 1 -> {
                                    beneficiary.name
                                }
                                index == memberList.size - 1 -> {
                                    beneficiary.name
                                }
                                else -> {
                                    beneficiary.name + ", "
                                }
                            }
                        }
                    }
                    // Each label is the household string resource, the household name, a colon and
                    // the joined members.
                    list.add("${getString(R.string.household)} $household: $members")
                }
            }
            // Each entry is rendered into the spinnerText view of the item_spinner layout.
            val adapter = ArrayAdapter(
                requireContext(), R.layout.item_spinner, R.id.spinnerText,
                list,
            )

            selectBeneficiarySpinner.adapter = adapter
            // Selection handling lives in a separate listener object that receives this screen.
            selectBeneficiarySpinner.onItemSelectedListener = NESearchByCollectorItemSelectedListener(this@NESearchByCollectorScreen)
            // The spinner entries are never rebuilt here; only loading and the proceed button
            // follow later states.
            observe(viewModel.data) { state ->
                progressBar.isVisible = state.isLoading
                // Proceeding stays hidden until a payment instrument is present.
                proceedBtn.isVisible = state.paymentInstrument != null
            }
        }
    }

    fun onBackClicked() {
        // Household name searches restart from the verify method screen with an empty state,
        // keeping this screen on the stack.
        if (viewModel.value.document?.key() == "HOUSEHOLD_NAME") {
            viewModel.value = CardDistributionState.empty()
            viewModel.navigator.navigate(R.id.nePridaTiaVerifyMethodScreen, popCurrent = false)
        } else if (viewModel.navigator.isShowing(R.id.neModifyIdScreen)) {
            viewModel.navigator.popBack()
        } else {
            // Otherwise the payment instrument, collector and ID fields are cleared before popping
            // back, so the selection made here is dropped from the shared state.
            viewModel.value = viewModel.value.withPaymentInstrument(null)
                .copy(collector = null)
                .withIdType(null).withIdNumber(null)
            viewModel.navigator.popBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Routes the system back action through the same handler as the toolbar's navigation
        // button.
        requireActivity().onBackPressedDispatcher.cursorUtil(this) {
            onBackClicked()
        }
    }
}
