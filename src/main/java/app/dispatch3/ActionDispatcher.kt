/*
 * Routes a single-argument call to one of many unrelated behaviours, picked by the integer given
 * at construction, after casting the stored target and the incoming argument to the types that
 * branch expects. The branches fall into a few groups: refreshing view-based distribution screens
 * from a DistributeViewState snapshot, filling lazy lists with card items for three verification
 * states, forwarding events to view models, analyzers or navigation, small predicates, and Compose
 * text and drawing helpers that work on floats packed into a Long. No state is shared between
 * branches; each reads only its own target and argument. A kind that doesn't match the target's
 * type fails at the first cast. Every branch returns a value, with Unit for branches that only
 * have side effects, so one instance can serve wherever a one-argument function is expected.
 */
package app.dispatch3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.k1_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.u_2
import androidx.compose.foundation.lazy.layout.v_2
import androidx.compose.foundation.text.n1_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.o2_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.layout.v0_2
import androidx.paging.CachedPageEventFlow
import com.google.android.gms.internal.mlkit_vision_common.wa_2
import com.google.android.material.button.MaterialButton
import app.navigation.c0_2
import decoration.DrawableDividerDecoration
import app.clicks.DistributeViewState
import app.zalderen.ZaldeRenViewState
import cardverification4.CardVerificationViewState
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.ui.countries.cg.pridatia.cardverification.ZaldeRenScreen
import pl.velvenix.wfppit.ui.countries.jo.verification.confirmation.JOVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.ReportAsLostBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchByScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.selectcollector.SelectCollectorScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.uniqueidentifier.UniqueIdentifierScreen
import pl.velvenix.wfppit.utils.DateUtils
import app.injection.FormatAnalyzer
import app.injection.ScannedBarcode
import strings.StringConcat
import teverification.TECardVerificationViewState
import witnesses.WitnessesAdapter

/**
 * Runs one of several single-argument callbacks, chosen by [kind], against [target].
 */
class ActionDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Predicate branches (8, 12, 19, 20 and the last one) return a Boolean, side-effect branches
     * return Unit, and the rest return whatever the delegated call returns. Each cast uses `as`,
     * so a null or wrongly typed argument throws instead of being skipped.
     */
    override fun invoke(value: Any?): Any? {
        // Kinds 0 to 28 have their own branches; any other number, negative ones included, falls
        // through to the final else branch.
        when (kind) {
            0 -> {
                val this_ = target as MeshHubScreen
                val it = value as Boolean
                // Only true starts the mesh processor; false does nothing and still returns Unit.
                if (it) {
                    this_.vm.meshProcessor.trigger()
                }
                return Unit
            }

            1 -> {
                val this_ = target as Transition<*>
                return k1_2(0, this_)
            }

            2 -> {
                val this_ = target as ScreenActionHandler
                this_.handle()
                return Unit
            }

            3 -> {
                val this_ = target as v_2.a_2
                return u_2(0, this_)
            }

            4 -> {
                val this_ = target as androidx.compose.foundation.text.contextmenu.internal.e_2
                val it = value as () -> Any?
                val view = this_.a
                // The callback runs synchronously when the current thread's looper is the view
                // handler's looper, and is posted to that handler otherwise. With no handler the
                // left side is null, so it runs at once only on a thread without a looper, and on
                // any other thread the safe call skips the post.
                if (view.handler?.looper == Looper.myLooper()) {
                    it()
                } else {
                    view.handler?.post(androidx.compose.foundation.text.contextmenu.internal.c_2(0, it))
                }
                return Unit
            }

            5 -> {
                // Worked example: a packed size of 100.7f by 40.2f sets the bounds to (0, 0, 100,
                // 40), because toInt truncates toward zero.
                val this_ = target as Drawable
                val it = value as h2.d_2
                val canvas = it.X0().a()
                // The draw size is packed as two float bit patterns: width in the high half, height in the low half.
                this_.setBounds(
                    0,
                    0,
                    Float.fromBits((it.t() shr 32).toInt()).toInt(),
                    Float.fromBits((it.t() and 0xffffffffL).toInt()).toInt()
                )
                // The bounds must be set before this call, since a Drawable paints only inside its
                // current bounds.
                this_.draw(androidx.compose.ui.graphics.c_2.a(canvas))
                return Unit
            }

            6 -> {
                val this_ = target as n1.a_2
                val it = value as (Any?) -> Any?
                it(this_)
                return Unit
            }

            7 -> {
                val this_ = target as androidx.compose.foundation.text.contextmenu.provider.a_2
                return u_2(1, this_)
            }

            // Both Boolean holders on C are set to true before the string from the argument is
            // passed on to b2, and the branch returns true whatever b2 does.
            8 -> {
                val this_ = target as androidx.compose.foundation.text.input.internal.i_2
                val it = value as androidx.compose.ui.autofill.o_2
                (this_.C.t as o2_2<Boolean>).value = true
                (this_.C.s as o2_2<Boolean>).value = true
                val editCommands = it.a() as String
                androidx.compose.foundation.text.input.internal.i_2.b2(this_.C, editCommands, this_.D)
                return true
            }

            9 -> {
                val this_ = target as n1_2
                val it = value as androidx.compose.ui.input.pointer.o_2
                // The result of wa_2.M is passed on before it.a() is called on the same argument,
                // so that order is kept.
                this_.e(wa_2.M(it, false))
                it.a()
                return Unit
            }

            // The rectangle starts as the default g2.c_2.e and is replaced only when a usable
            // state exists.
            10 -> {
                // Bounds of the current selection, mapped into the given layout coordinates.
                val this_ = target as TextFieldSelectionManager
                val it = value as androidx.compose.ui.layout.o_2
                val current = this_.d
                // A state whose p flag is set counts as absent, which leaves the default rectangle
                // in place.
                val state = if (current != null && current.p) null else current
                var contentRect = g2.c_2.e
                if (state != null) {
                    val offsetMapping = this_.b
                    // The selection range is packed with the start in the high 32 bits and the end
                    // in the low 32 bits. Each half is mapped through offsetMapping before it is
                    // used to look up a line.
                    val startOffset = offsetMapping.b((this_.q().b shr 32).toInt())
                    val endOffset = this_.b.b((this_.q().b and 0xffffffffL).toInt())

                    // Handle positions come back packed as well, x high and y low. Missing
                    // coordinates give 0L, which unpacks to (0f, 0f).
                    val startHandle = this_.d?.c()?.Z(this_.o(true)) ?: 0L
                    val endHandle = this_.d?.c()?.Z(this_.o(false)) ?: 0L

                    // The line top is packed as a point with x = 0 and y = lineTop, converted
                    // through coords.Z, and only the y half is kept. For example, lineTop = 12f
                    // packs to 0x0000000041400000.
                    val startTop =
                        this_.d?.c()?.let { coords ->
                            val lineTop = state.d()?.a?.c(startOffset)?.b ?: 0f
                            Float.fromBits(
                                (coords.Z(
                                    (0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                                ) and 0xffffffffL).toInt()
                            )
                        } ?: 0f

                    val endTop =
                        this_.d?.c()?.let { coords ->
                            val lineTop = state.d()?.a?.c(endOffset)?.b ?: 0f
                            Float.fromBits(
                                (coords.Z(
                                    (0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                                ) and 0xffffffffL).toInt()
                            )
                        } ?: 0f

                    // Taking min and max of the two handle x values gives a well-formed rectangle
                    // whichever handle lies further left.
                    val left = Math.min(
                        Float.fromBits((startHandle shr 32).toInt()),
                        Float.fromBits((endHandle shr 32).toInt())
                    )
                    val right = Math.max(
                        Float.fromBits((startHandle shr 32).toInt()),
                        Float.fromBits((endHandle shr 32).toInt())
                    )
                    // Top comes from the line tops and bottom from the handle y values, so the
                    // rectangle runs from the top of the higher line down to the lower handle.
                    val top = Math.min(startTop, endTop)
                    val bottom = Math.max(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt())
                    )
                    // The bottom is pushed down by 25 density-scaled units; at density 2 that adds
                    // 50 to the lower handle's y.
                    contentRect = g2.c_2(left, top, right, state.a.g.density * 25 + bottom)
                }
                // Without layout coordinates the branch returns null rather than a rectangle, even
                // if one was computed above.
                val layoutCoordinates = this_.d?.c() ?: return null
                // If either b() check fails, the untranslated default rectangle is returned
                // instead of the mapped one.
                return if (layoutCoordinates.b() && it.b()) {
                    f3.g_2.b(it.x(v0_2.d(layoutCoordinates), contentRect.d()), contentRect.c())
                } else {
                    g2.c_2.e
                }
            }

            11 -> {
                val this_ = target as () -> Any?
                val it = value as d0_2
                // The supplier is called anew on every invocation; a result that isn't a Number
                // throws at the cast.
                it.m((this_() as Number).toFloat())
                return Unit
            }

            12 -> {
                val this_ = target as Collection<Any?>
                val it = value as MutableList<Any?>
                // The list is changed in place: every element not found in the target collection
                // is removed, and the result is true only if something was removed. For example,
                // [2, 2, 3] retained against [2] becomes [2, 2] and returns true.
                return it.retainAll(this_)
            }

            13 -> {
                val this_ = target as CachedPageEventFlow<*>
                this_.b.h(null)
                return Unit
            }

            // Refreshes the report-as-lost screen from one state emission; binding!! throws if it
            // runs while the binding is null.
            14 -> {
                val this_ = target as ReportAsLostBeneficiaryScreen
                val it = value as DistributeViewState
                val beneficiary = it.beneficiary
                val progressBar = this_.binding!!.e as ProgressBar
                progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

                val saveButton = this_.binding!!.f as MaterialButton
                val isSaveButtonEnabled = !it.isLoading
                // Save and report-as-lost share one enabled flag, so both are disabled while
                // loading and enabled together afterwards.
                saveButton.isEnabled = isSaveButtonEnabled

                val reportAsLostButton = this_.binding!!.c as MaterialButton
                reportAsLostButton.isEnabled = isSaveButtonEnabled

                val beneficiaryInfoView = this_.binding!!.a as BeneficiaryInfoView
                // Both info sections are hidden, so the view shows only the name and the document
                // list set below.
                beneficiaryInfoView.binding.firstSection.visibility = View.GONE

                val previousBeneficiaryProviderLayout = this_.binding!!.a as BeneficiaryInfoView
                previousBeneficiaryProviderLayout.binding.secondSection.visibility = View.GONE

                val beneficiaryInfoView2 = this_.binding!!.a as BeneficiaryInfoView
                beneficiaryInfoView2.setBeneficiaryName(beneficiary?.name)

                val beneficiaryInfoView3 = this_.binding!!.a as BeneficiaryInfoView
                // The selected document comes first, then the additional ones; a null selection is
                // dropped and a null list counts as empty. With selected A and additional [B, C]
                // the list is [A, B, C].
                val lostDocument = listOfNotNull(it.selectedDocument) + (it.additionalDocuments ?: emptyList())
                beneficiaryInfoView3.addDocuments(
                    this_.getDocumentHelper().forType(beneficiary?.documentType)
                        .label(), lostDocument
                )

                val reportedLostItemsList = this_.adapter
                reportedLostItemsList.value.submitList(it.lostItems)
                return Unit
            }

            15 -> {
                val this_ = target as ConfirmationScreen
                val it = value as DistributeViewState
                val beneficiary = it.beneficiary

                // CARD and PIN have their own titles; any other flow type, null included, uses the
                // pi string.
                this_.binding!!.titleText.text = when (it.flowType) {
                    FlowType.CARD -> this_.getString(R.string.card_successfully_distributed)
                    FlowType.PIN -> this_.getString(R.string.pin_successfully_distributed)
                    else -> this_.getString(R.string.pi_successfully_distributed)
                }

                var beneficiaryName: String? = null
                // The beneficiary name is shown for every template except the multiple-documents
                // one, where the title is set with null.
                if (this_.getConfiguration().current().collector.template != CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    beneficiaryName = beneficiary?.name
                }
                ConfirmationScreenItem.setTitle(this_.binding!!.detailsItem, beneficiaryName)
                // The household line is added only for the household-ID and multiple-documents
                // templates.
                if (listOf(
                        CollectorTemplate.HOUSEHOLD_ID_TEMPLATE,
                        CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE
                    ).contains(this_.getConfiguration().current().collector.template)
                ) {
                    this_.binding!!.detailsItem.addLine(
                        this_.requireContext().getString(R.string.household), it.household
                    )
                }

                if (this_.getConfiguration().current().collector.template == CollectorTemplate.HOUSEHOLD_NAME_TEMPLATE) {
                    // The label comes from the configured household-name field when it has one and
                    // falls back to household_name otherwise.
                    this_.binding!!.detailsItem.addLine(
                        this_.requireContext()
                            .getString(
                                this_.getConfiguration().current().options.householdNameField.labelRes
                                    ?: R.string.household_name,
                            ),
                        it.householdName,
                    )
                }
                val documentNumber = it.documentNumber
                val selectedDocument = it.selectedDocument
                val beneficiaryDocument = it.beneficiaryDocument

                // At most one document line is added, checked in this order: the beneficiary
                // document, then the selected document if useSelectedDocument is set, then the raw
                // document number.
                if (beneficiaryDocument != null) {
                    val docHelper = this_.getDocumentHelper().forType(beneficiaryDocument.type)
                    docHelper.setValue(beneficiaryDocument.number)
                    this_.binding!!.detailsItem.addLine(docHelper.label(), docHelper.value())
                } else if (it.useSelectedDocument && selectedDocument != null) {
                    val docHelper = this_.getDocumentHelper().forType(selectedDocument.type())
                    docHelper.setValue(selectedDocument.value())
                    this_.binding!!.detailsItem.addLine(docHelper.label(), docHelper.value())
                } else {
                    // singleOrNull yields null when no document or more than one document has this
                    // number. The type then comes from beneficiary.documentType first and from the
                    // match only after that.
                    val doc =
                        beneficiary?.documents?.singleOrNull { document -> document.number == documentNumber }
                    this_.binding!!.detailsItem.addLine(
                        this_.getDocumentHelper().forType(beneficiary?.documentType ?: doc?.type)
                            .label(), documentNumber
                    )
                }
                if (this_.getConfiguration().current().collector.template == CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE) {
                    // takeLast(3) keeps the last three characters, so "HH-12345" shows "345";
                    // shorter strings are shown whole.
                    this_.binding!!.detailsItem.addLine(
                        this_.requireContext()
                            .getString(R.string.last_3_digits_of_family_booklet),
                        beneficiary?.householdMemberships?.firstOrNull()?.householdId?.takeLast(3)
                    )
                    this_.binding!!.detailsItem.addLine(
                        this_.requireContext()
                            .getString(R.string.last_3_digits_of_national_id),
                        beneficiary?.nationalId?.takeLast(3)
                    )
                    this_.binding!!.detailsItem.addLine(
                        this_.requireContext().getString(R.string.date_of_birth),
                        beneficiary?.dateOfBirth?.let { dateOfBirth -> DateUtils.formatDate(dateOfBirth) }
                    )
                }
                it.additionalDocuments?.let { documents ->
                    documents.forEach { document ->
                        this_.binding!!.detailsItem.addDocument(document)
                    }
                }
                // The scope card and serial lines need both the personal-ID template and their own
                // configuration flags.
                if (this_.getConfiguration().current().collector.template == CollectorTemplate.PERSONAL_ID_TEMPLATE) {
                    if (this_.getConfiguration().current().collector.showScopeCardNumber) {
                        this_.binding!!.detailsItem.addLine(
                            this_.requireContext().getString(R.string.scopecard_number), it.scopeCardNumber
                        )
                    }
                    if (this_.getConfiguration().current().collector.showSerialNumber) {
                        this_.binding!!.detailsItem.addLine(
                            this_.getString(R.string.serial_number), it.paymentInstrument?.serialNumber
                        )
                    }
                }
                val witnesses = it.witnesses
                if (!witnesses.isNullOrEmpty()) {

                    this_.binding!!.witnessesList.visibility = View.VISIBLE

                    val dividerItemDecoration =
                        DrawableDividerDecoration(this_.requireContext().getDrawable(R.drawable.background_divider_24dp))
                    // This branch can run on every state emission; the count check adds the
                    // divider only once so dividers don't pile up.
                    if (this_.binding!!.witnessesList.itemDecorationCount == 0) {
                        this_.binding!!.witnessesList.addItemDecoration(dividerItemDecoration)
                    }
                    val witnessesAdapter =
                        WitnessesAdapter(this_.getDocumentHelper(), witnesses.size)
                    this_.binding!!.witnessesList.adapter = witnessesAdapter
                    witnessesAdapter.submitList(witnesses)
                } else {
                    this_.binding!!.witnessesList.visibility = View.GONE
                }
                // The distributor shown is the latest user from the session at the time this state
                // arrives.
                val user = this_.sessionReader.userState().latest() as User?
                val name = StringConcat.concat(user?.firstName, " ", user?.lastName)
                ConfirmationScreenItem.setTitle(this_.binding!!.distributorItem, name)
                return Unit
            }

            16 -> {
                val this_ = target as androidx.navigation.fragment.a_2
                val it = value as d5.r_2
                return f5.d_2(this_, it)
            }

            17 -> {
                val this_ = target as SearchByScreen
                val it = value as DistributeViewState

                // While loading, the progress view is shown and all three inputs are disabled, so
                // no new search can start.
                this_.binding!!.progressView.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                this_.binding!!.nameField.isEnabled = !it.isLoading
                this_.binding!!.idField.isEnabled = !it.isLoading
                this_.binding!!.householdField.isEnabled = !it.isLoading

                val data: List<Beneficiary> = it.beneficiaries ?: emptyList()
                // All suggestion lists are cleared before they are refilled, so each state
                // replaces the previous suggestions entirely.
                this_.phoneSuggestions.clear()
                this_.nameSuggestions.clear()

                // A beneficiary is kept if at least one of name, date of birth or phone number is
                // non-blank.
                this_.phoneSuggestions.addAll(data.filter { beneficiary ->
                    !beneficiary.name.isNullOrBlank() || !beneficiary.dateOfBirth.isNullOrBlank() || !beneficiary.phoneNumber.isNullOrBlank()
                })

                // Duplicates are judged by name, plus a marker when the national ID is blank, plus
                // the household id or a fixed fallback when household is included. Two "Ana"
                // entries with blank IDs in household H1 both give "AnaidNumberH1", so only the
                // first is kept.
                if (this_.getConfiguration().current().options.search.byBeneficiaryName?.includeHousehold == true) {
                    this_.nameSuggestions.addAll(
                        this_.phoneSuggestions.distinctBy { beneficiary ->
                            beneficiary.name + (if (beneficiary.nationalId.isNullOrBlank()) "idNumber" else "") +
                                (beneficiary.householdMemberships.firstOrNull()?.householdId ?: "householdName")
                        }
                    )
                } else {
                    this_.nameSuggestions.addAll(
                        this_.phoneSuggestions.distinctBy { beneficiary ->
                            beneficiary.name + (if (beneficiary.nationalId.isNullOrBlank()) "idNumber" else "")
                        }
                    )
                }
                this_.allSuggestions.clear()
                // distinctSuggestions picks the deduplicated list; otherwise every filtered
                // beneficiary is offered.
                if (this_.getConfiguration().current().options.distinctSuggestions) {
                    this_.allSuggestions.addAll(this_.nameSuggestions)
                } else {
                    this_.allSuggestions.addAll(this_.phoneSuggestions)
                }
                this_.householdSuggestions.clear()
                // allSuggestions is always taken from phoneSuggestions, so the union equals the
                // distinct filtered beneficiaries. Names are mapped after the union, so two
                // beneficiaries with the same name still add that name twice.
                this_.householdSuggestions.addAll(
                    (this_.phoneSuggestions.toSet() + this_.allSuggestions.toSet()).mapNotNull { beneficiary -> beneficiary.name }
                )
                return Unit
            }

            18 -> {
                val this_ = target as WitnessesListScreen
                val it = value as Witness

                this_.getDistributeSharedVm().selectWitness(it)
                return Unit
            }

            19 -> {
                val this_ = target as g5.h
                val it = value as c0_2
                // Returns true when the map k has no entry under the argument's k.e key.
                return !this_.k.containsKey(it.k.e)
            }

            20 -> {
                val this_ = target as Bundle
                val it = value as String
                // True only when the bundle lacks the key, so it can serve as a filter for keys
                // not yet stored.
                return !this_.containsKey(it)
            }

            21 -> {
                val this_ = target as hc.g_2.b
                val it = value as Int?
                return this_.f(it)
            }

            22 -> {
                val this_ = target as SelectCollectorScreen
                val it = value as DistributeViewState
                // The collector list is read again from the shared view model on each state and
                // the spinner gets a new adapter.
                this_.beneficiaries = this_.getDistributeSharedVm().collectors()
                val beneficiaryNameList =
                    this_.beneficiaries?.map { beneficiary ->
                        beneficiary.displayName(NameSearchDisplayHouseholdType.NONE)
                    }
                        ?: emptyList()
                val beneficiaryNameAdapter = ArrayAdapter(
                    this_.requireContext(),
                    R.layout.item_spinner,
                    R.id.spinnerText, beneficiaryNameList
                )
                this_.binding!!.collectorSpinner.adapter = beneficiaryNameAdapter
                // -1 means nothing was chosen; otherwise the saved position is reapplied after the
                // new adapter is set.
                if (this_.selectedPosition != -1) {
                    this_.binding!!.collectorSpinner.setSelection(this_.selectedPosition)
                }
                this_.binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                this_.binding!!.collectorSpinner.isEnabled = !it.isLoading
                this_.binding!!.confirmButton.isEnabled = !it.isLoading

                // showInfo is nullable, and null is treated the same as false, which hides the
                // info view.
                this_.binding!!.infoView.visibility =
                    if (this_.getConfiguration().current().options.collectorSelection.showInfo == true) View.VISIBLE else View.GONE

                this_.binding!!.householdText.text = it.household
                return Unit
            }

            23 -> {
                val this_ = target as ZaldeRenViewState
                val it = value as LazyListScope
                val data = this_.cards

                // The same card list supplies the item count, the key getter and the content, so
                // the indexes passed to each stay in step.
                it.b(
                    data.size,
                    ZaldeRenScreen.ItemGetter(data),
                    ComposableLambdaImpl(802480018, ZaldeRenScreen.WitnessCardContent(data), true)
                )
                return Unit
            }

            24 -> {
                val this_ = target as JOVerificationConfirmationScreen
                val it = value as OnBackPressedCallback

                // On back press the navigator returns to the document verification destination,
                // with false as the second argument to popBackStack.
                this_.viewModel.navigator.popBackStack(R.id.joDocumentVerificationScreen, false)
                return Unit
            }

            25 -> {
                val this_ = target as UniqueIdentifierScreen
                val it = value as DistributeViewState

                val rawContactValue = it.selectedDocument
                val accountValue = it.additionalDocuments

                this_.binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                // Proceeding is offered only when every document already has a value.
                this_.binding!!.proceedBtn.visibility =
                    if (accountValue != null && accountValue.none { document -> document.value().isBlank() }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                this_.binding!!.documentLabel.text = rawContactValue?.label() + ":"
                this_.binding!!.documentValue.text = rawContactValue?.value()

                // The adapter is optional; when it is null the list isn't submitted and the labels
                // above are still updated.
                this_.adapter?.submitList(accountValue)
                return Unit
            }

            26 -> {
                val this_ = target as FormatAnalyzer
                val it = value as ScannedBarcode
                this_.onBarcode(it)
                return Unit
            }

            27 -> {
                val this_ = target as CardVerificationViewState
                val it = value as LazyListScope
                val data = this_.cards
                // Lays out one lazy item per card, with the getter and the content built from the
                // same list.
                it.b(
                    data.size,
                    LBCardVerificationScreen.ItemGetter(data),
                    ComposableLambdaImpl(802480018, LBCardVerificationScreen.ItemContent(data), true)
                )
                return Unit
            }

            28 -> {
                val this_ = target as TECardVerificationViewState
                val it = value as LazyListScope
                val data = this_.cards
                // Same lazy-list setup as the branch above, using this screen's own getter and
                // content types.
                it.b(
                    data.size,
                    TEGalroViaVerificationScreen.ItemGetter(data),
                    ComposableLambdaImpl(802480018, TEGalroViaVerificationScreen.ItemContent(data), true)
                )
                return Unit
            }

            else -> {
                val this_ = target as androidx.compose.foundation.text.modifiers.b_2
                val it = value as Boolean
                val semantics = this_.O
                // With no semantics object the branch returns false and does nothing else.
                return if (semantics == null) {
                    false
                } else {
                    // K is invoked with the semantics before its c flag is written, and the three
                    // node calls run only after that write.
                    this_.K?.invoke(semantics)
                    this_.O?.c = it
                    androidx.compose.ui.node.f_2.f(this_).e0()
                    androidx.compose.ui.node.f_2.f(this_).c0()
                    androidx.compose.ui.node.l_2.a(this_)
                    true
                }
            }
        }
    }
}
