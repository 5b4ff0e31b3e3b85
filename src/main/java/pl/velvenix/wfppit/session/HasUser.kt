package pl.velvenix.wfppit.session

/**
 * True while the session holds a signed-in user.
 */
fun hasUser(flowSession: AuthSessionSource): Boolean {
    return flowSession.getUserLiveData().value != null
}

/**
 * hasUser, under the name the main activity asks it.
 */
fun AuthSessionSource.isLoggedIn(): Boolean = hasUser(this)
