/*
 * Pairs an identity document's type and number, and can be serialized with kotlinx or passed
 * between Android components as a Parcelable.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PersonalDocument(val idType: String, val idNumber: String) : Parcelable
