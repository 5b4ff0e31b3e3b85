package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A beneficiary of a disbursement transaction, as loaded with it by token id.
 */
@Parcelize
data class DisbursementBeneficiary(
    val id: String,
    val name: String?,
    val idNumber: String?,
    val isMainBeneficiary: Boolean,
) : Parcelable
