package pl.velvenix.wfppit.session

import androidx.lifecycle.LiveData
import app.enums.CodifiedEnumLookup
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.domain.model.User

/**
 * Reads the LiveData's current value; null when no user is set.
 */
fun getCurrentUser(flowSession: FlowSession): User? {
    return flowSession.getUserLiveData().value
}

/** The signed-in user as an observable value (the Template SIM card confirmation reads it so). */
val FlowSession.currentUser: LiveData<User?> get() = getUserLiveData()

/** The signed-in user now, null when none (the mesh API reads its email so). */
fun AuthSessionSource.currentUser(): User? = getCurrentUser(this)

/**
 * Null when there is no user, the user has no country code, or the code names no known country.
 */
fun getUserCountry(flowSession: AuthSessionSource): Country? {
    val user = getCurrentUser(flowSession)
    if (user != null) {
        val country = user.countryCode
        if (country != null) {
            return CodifiedEnumLookup.fromValue(Country::class.java, country).valueOrNull()
        }
    }
    return null
}
