package pl.velvenix.wfppit.session

import androidx.lifecycle.x_2

interface AuthSessionSource : FlowSession {
  /**
   * Observable principal; null while no session is stored.
   */
  fun getPrincipalLiveData(): x_2<AuthenticatedPrincipal?>
}
