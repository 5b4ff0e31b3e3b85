package welbevia

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.countries.zw.pridatia.ZWPridaTiaFlowData

/**
 * The flow data Zimbabwe's search by name passes on under "zimbabwePridaTiaFlowData" (as
 * ZWWelbeViaScreen reads it).
 */
data class WelbeViaArgs(val zWPridaTiaFlowData: ZWPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelbeViaArgs {
            bundle.classLoader = WelbeViaArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return WelbeViaArgs(requireNotNull(bundle.getParcelable<ZWPridaTiaFlowData>("zimbabwePridaTiaFlowData")) {
                "Required argument \"zimbabwePridaTiaFlowData\" is missing"
            })
        }
    }
}

/**
 * The collector without an ID as the screen shows them.
 */
data class WelbeViaState(
    val loading: Boolean = true,
    val title: String = "",
    val beneficiaryFullName: String = "",
    val householdInfo: String = "",
    val showLeaveDialog: Boolean = false,
) {
    /** Who collects and their household, as DuplicateIdSelectionContent's case 26 reads them. */
    val matchedKitId: String get() = beneficiaryFullName
    val householdIdentification: String get() = householdInfo
}

/**
 * Holds the flow data the screen was opened with and the state it shows.
 */
class WelbeViaViewModel : BaseViewModelData<WelbeViaState>(WelbeViaState()) {

    lateinit var pridaTiaFlowData: ZWPridaTiaFlowData

    @Composable
    fun collectAsState(): State<WelbeViaState> = data.observeAsState(state) as State<WelbeViaState>
}
