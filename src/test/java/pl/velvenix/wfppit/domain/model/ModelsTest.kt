/*
 * Round-trips two domain models through their transport forms and checks that they come back
 * equal. A Distribution goes to JSON and back with kotlinx.serialization, and its date must keep
 * its milliseconds. A PersonalDocument is put in a Bundle, which is written to a Parcel and read
 * back.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Bundle
import android.os.Parcel
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {

    @Test
    fun distributionTravelsAsJsonWithIsoDates() {
        val distribution = Distribution(
            date = Date(1_700_000_000_123L),
            paymentInstrumentId = "PI-1",
            beneficiaryDocument = BeneficiaryDocument("ID-7", "passport", "ADD"),
            witnesses = listOf(Witness(documentNumber = "W-1", documentType = "id", firstName = "Ana", lastName = "Bel")),
            userId = null,
        )
        // Encoded with the class's generated serializer.
        val json = Json.encodeToString(Distribution.serializer(), distribution)

        val date = Json.parseToJsonElement(json).jsonObject["date"]!!.jsonPrimitive.content
        // Joda parses the JSON date text, and equal millis, down to the final 123, show the
        // milliseconds survive.
        assertEquals(1_700_000_000_123L, org.joda.time.DateTime.parse(date).millis)
        assertEquals(distribution, Json.decodeFromString(Distribution.serializer(), json))
    }

    @Test
    fun personalDocumentTravelsInABundle() {
        val bundle = Bundle().apply { putParcelable("document", PersonalDocument("passport", "AB123")) }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts from the first byte written.
        parcel.setDataPosition(0)
        // Setting the class loader lets the read bundle find PersonalDocument's class when it
        // unparcels it.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = PersonalDocument::class.java.classLoader }

        @Suppress("DEPRECATION")
        assertEquals(PersonalDocument("passport", "AB123"), read.getParcelable<PersonalDocument>("document"))
    }
}
