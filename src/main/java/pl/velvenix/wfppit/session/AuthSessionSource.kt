/*
 * Session contract that also exposes the signed-in principal as observable LiveData.
 */
package pl.velvenix.wfppit.session

import androidx.lifecycle.MutableLiveData

interface AuthSessionSource : FlowSession {
  fun getPrincipalLiveData(): MutableLiveData<AuthenticatedPrincipal?>
}
