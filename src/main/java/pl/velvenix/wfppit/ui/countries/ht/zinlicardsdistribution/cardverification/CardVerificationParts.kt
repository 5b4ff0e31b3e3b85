/*
 * Supplies the argument, state and view model of the ZINLI card check. The argument is unparcelled
 * from the flowData key, and the view model starts from a default state with loading on and no
 * witnesses. The finish action only navigates back.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardverification

import android.os.Bundle
import androidx.navigation.NavArgs
import confirmation.ConfirmationInfo
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIViewModel
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIWitnessFlowData
import pl.velvenix.wfppit.utils.DocumentResolver
import pl.velvenix.wfppit.utils.StringResources

/**
 * Haiti's ZINLI card check's argument: the flow data with the collector and their witnesses.
 */
data class CardVerificationArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardVerificationArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return CardVerificationArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}

/**
 * isLoading starts true, so the screen shows loading until a new state replaces this one.
 */
data class CardVerificationState(
    val isLoading: Boolean = true,
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val witnesses: List<ConfirmationInfo> = emptyList(),
)

/**
 * The collector before their card is handed out: their ID document, or the witnesses vouching for
 * them; Finish goes back.
 */
class CardVerificationViewModel(
    val documentResolver: DocumentResolver,
    val stringResources: StringResources,
) : HTZINLIViewModel<CardVerificationState>() {
    /**
     * This is lateinit, so reading it before the screen assigns it throws.
     */
    lateinit var cardTeldaTixData: HTZINLIPridaTiaFlowData

    /**
     * The override is required because this view model passes no initial state to the base, whose
     * default would throw.
     */
    override fun createInitialState() = CardVerificationState()

    fun backPressed() = navigator.navigateBack()
}

/**
 * These extensions expose a witness's ID number as id and their ID type as documentId.
 */
val HTZINLIWitnessFlowData.id: String get() = idNumber
val HTZINLIWitnessFlowData.documentId: String get() = idType

fun StringResources.format(id: Int, vararg args: Any?) = getFormattedString(id, *args)
