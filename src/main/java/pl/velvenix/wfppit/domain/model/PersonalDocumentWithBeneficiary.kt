package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One of a beneficiary's personal documents, with the beneficiary it belongs to.
 */
@Parcelize
data class PersonalDocumentWithBeneficiary(val document: PersonalDocument, val beneficiary: Beneficiary) : Parcelable
