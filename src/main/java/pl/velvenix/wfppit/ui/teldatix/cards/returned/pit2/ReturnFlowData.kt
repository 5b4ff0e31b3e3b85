/*
 * Wraps a list of distribution items in a Parcelable holder so it can travel in a Bundle.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.ui.common.adapters.singleitem.model.StandaloneItem

@Parcelize
data class ReturnFlowData(
    val distributionItems: ArrayList<StandaloneItem>
) : Parcelable
