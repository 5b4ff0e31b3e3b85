/*
 * Parses the screen's navigation arguments, holds its display state and records the collector's ID
 * document. Each dropdown pick or number edit stores its value and then calls keepDocument, which
 * writes a BFBeneficiaryDocumentFlowData into the flow data's selected beneficiary only once a
 * type is chosen and the number is non-blank. cardTeldaTixData and operationType must be assigned
 * before the first callback reaches that write. isFlowDataInitialized tells whether the flow data
 * has been set yet.
 */
package screen

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import database.query.DocumentDropdownState
import database.query.InputTextFieldState
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.DefaultNavigator
import pl.velvenix.wfppit.mvvm.NullMessageDisplayer
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFBeneficiaryDocumentFlowData
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import pl.velvenix.wfppit.utils.DocumentHelper
import pl.velvenix.wfppit.utils.StringResources

// Burkina Faso's ID form (BFLorraTraScreen): its arguments, state and view model.

/**
 * The collector's flow data and whether their ID is added or edited.
 */
data class ScreenArgs(val flowData: BFPridaTiaFlowData, val operationType: BFLorraTraOperationType) : NavArgs {
    companion object {
        /**
         * A missing flow data throws IllegalArgumentException. A missing operationType makes
         * getSerializable return null, which falls back to ADD.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ScreenArgs(
            BundleCompat.getParcelable(bundle, "bfPridaTiaFlowData", BFPridaTiaFlowData::class.java)
                ?: throw IllegalArgumentException("Required argument \"bfPridaTiaFlowData\" is missing"),
            bundle.getSerializable("operationType") as BFLorraTraOperationType? ?: BFLorraTraOperationType.ADD)
    }
}

/**
 * Starts out loading with every field empty; none of ScreenCloser's methods assign it.
 */
data class ScreenState(
    val isLoading: Boolean = true,
    val title: String? = null,
    val beneficiaryFullName: String? = null,
    val householdInfo: String? = null,
    val documentTypeDropdown: DocumentDropdownState? = null,
    val documentNumberField: InputTextFieldState? = null,
    val isExitFlowDialogVisible: Boolean = false,
)

/**
 * The ID document typed for the collector: the type chosen and the number are kept in the flow data as
 * the ID added or edited.
 */
class ScreenCloser(val documentHelper: DocumentHelper, val stringResources: StringResources) : BaseViewModel() {

    lateinit var cardTeldaTixData: BFPridaTiaFlowData

    lateinit var operationType: BFLorraTraOperationType

    var state = ScreenState()

    val isFlowDataInitialized get() = ::cardTeldaTixData.isInitialized

    private var documentType: String? = null

    /**
     * Starts empty, so keepDocument writes nothing until a number is typed.
     */
    private var documentNumber = ""

    /**
     * Installs a DefaultNavigator over the controller and a NullMessageDisplayer; the view
     * argument is not used.
     */
    fun bindNavigation(navController: NavController, view: View?) {
        navigator = DefaultNavigator(navController)
        messageDisplayer = NullMessageDisplayer()
    }

    fun onDocumentTypeSelected(item: DropdownItem) {
        documentType = item.id
        keepDocument()
    }

    fun onDocumentNumberChanged(value: String) {
        documentNumber = value
        keepDocument()
    }

    private fun keepDocument() {
        // Example: with a type picked and the number "  ", the blank check stops the write. Typing
        // "123" then keeps it.
        val type = documentType ?: return
        if (documentNumber.isBlank()) return
        // Replaces the flow data with a copy whose selected beneficiary carries the number, type
        // and operationType. Each later qualifying edit overwrites it. This throws if
        // cardTeldaTixData was never assigned.
        cardTeldaTixData = cardTeldaTixData.copy(selectedBeneficiary = cardTeldaTixData.selectedBeneficiary.copy(
            addOrEditBeneficiaryId = BFBeneficiaryDocumentFlowData(documentNumber, type, operationType)))
    }
}
