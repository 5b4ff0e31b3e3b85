/*
 * Lazily loads an AuthState from SessionStorage once, keeps it in an in-memory cache, and writes
 * updates through to storage. A ReentrantLock serializes storage reads and writes, while the
 * AtomicReference lets later reads skip the lock entirely.
 */
package auth.manager

import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import net.openid.appauth.AuthState
import pl.velvenix.wfppit.session.SessionStorage

class AuthStateManager(private val sessionStorage: SessionStorage) {

    /**
     * Holds the cached AuthState. It stays null until the first read or save fills it, and it is
     * never reset to null afterwards.
     */
    private val stateLock = AtomicReference<AuthState>(null)
    private val lock = ReentrantLock()

    val authState: AuthState
        get() {
            if (this.stateLock.get() != null) {
                return this.stateLock.get()
            }
            // Concurrent first readers may each load from storage. The compareAndSet loop below
            // makes them all return the same instance.
            lock.lock()
            var state: AuthState
            try {
                // A null result or any exception from storage falls back to a new, empty
                // AuthState.
                state = sessionStorage.getAuthState() ?: AuthState()
            } catch (e: Exception) {
                state = AuthState()
            } finally {
                lock.unlock()
            }
            // Cache the loaded state unless another thread has already cached one.
            while (true) {
                if (this.stateLock.compareAndSet(null, state)) {
                    break
                } else if (this.stateLock.get() != null) {
                    state = this.stateLock.get()!!
                    break
                }
            }
            return state
        }

    fun saveAuthState(state: AuthState) {
        lock.lock()
        try {
            sessionStorage.setAuthState(state)
        } catch (e: Exception) {
            Log.d("AuthManager", "Save auth state exception: " + e.message)
        } finally {
            lock.unlock()
        }
        // The cache is updated even when the storage write failed and was only logged, so memory
        // and storage can disagree.
        this.stateLock.set(state)
    }

    companion object {

    }
}
