package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The collector's ID document added or edited in the flow.
 */
@Parcelize
data class TEZINLIBeneficiaryDocumentFlowData(
    val type: String,
    val number: String,
    val operationType: TEZINLILorraTraOperationType,
) : Parcelable
