/*
 * Carries a witness's ID number, ID type, first name and last name as a Parcelable, so it can
 * travel in a Bundle.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class CDSimcardsWitnessFlowData(val idNumber: String, val idType: String, val firstName: String, val lastName: String) : Parcelable {

	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<CDSimcardsWitnessFlowData> = object : Parcelable.Creator<CDSimcardsWitnessFlowData> {
			override fun createFromParcel(parcel: Parcel): CDSimcardsWitnessFlowData =
				CDSimcardsWitnessFlowData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

			override fun newArray(size: Int): Array<CDSimcardsWitnessFlowData?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(idNumber)
			writeString(idType)
			writeString(firstName)
			writeString(lastName)
		}
	}


}
