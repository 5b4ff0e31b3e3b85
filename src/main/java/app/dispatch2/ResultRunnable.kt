/*
 * Dispatches one of three deferred deliveries, chosen by the integer type fixed at construction,
 * and casts target and payload to whatever that branch expects. Type 0 hands a finished
 * WitnessViewState to a GetCardByBarcodeUseCaseHolder listener under the holder's lock. Type 1
 * waits on an ObservableFuture and passes its outcome to a coroutine object. Any other type
 * finishes a sign-in step on a SignInHandler and then disconnects its sign-in client. The casts
 * are unchecked, so a mismatched type and argument pair fails with ClassCastException when run,
 * not when constructed.
 */
package app.dispatch2

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.b_2
import com.google.android.gms.common.internal.c_2
import com.google.android.gms.signin.internal.zak
import apiclient.SignInHandler
import checks.Checks
import futures.ObservableFuture
import io.sentry.android.core.k0_2
import java.util.concurrent.ExecutionException

class ResultRunnable(
    val target: Any?,
    val type: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val o = target as GetCardByBarcodeUseCaseHolder
                // Calling onComplete while holding o.lock keeps this delivery from overlapping any
                // other code that synchronizes on the same lock object.
                synchronized(o.lock) {
                    o.listener.onComplete(payload as WitnessViewState)
                }
            }
            1 -> {
                val o = target as kotlinx.coroutines.i_2<Any?>
                val p = payload as ObservableFuture<*>
                when {
                    p.isCancelled -> o.x(null)
                    else -> {
                        var obj: Any? = p
                        var interrupted = false
                        // Each InterruptedException only sets a flag and retries get, so the wait
                        // ends only when the future yields a value or throws something else. The
                        // interrupt is then restored on the thread instead of being lost.
                        while (true) {
                            try {
                                obj = p.get()
                                break
                            } catch (e: InterruptedException) {
                                interrupted = true
                            } catch (e2: Throwable) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                                // Only an ExecutionException is unwrapped. Any other throwable
                                // propagates out of run after the interrupt flag has been
                                // restored.
                                if (e2 !is ExecutionException) {
                                    throw e2
                                }
                                val th = e2.cause!!
                                o.l(Result.failure(th))
                                return
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        o.l(Result.success(obj))
                    }
                }
            }
            else -> {
                val p = target as SignInHandler
                val o = payload as zak
                when {
                    // The outer check is on o.k and the inner one on the account's m. A failure at
                    // either stage goes to onSignInFailure with the object that failed its check,
                    // and every normal path ends at the disconnect below.
                    o.k.b() -> {
                        val account = o.m
                        Checks.notNull(account)
                        val resolveResult = account.m
                        when {
                            resolveResult.b() -> {
                                val connection = p.connection
                                val binder = account.k
                                var accessor: b_2? = null
                                // Without a binder, accessor stays null and control reaches the
                                // else branch, which reports ConnectionResult(4).
                                if (binder != null) {
                                    b_2.a_2.d
                                    val queryLocalInterface =
                                        binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                                    // A local object that already implements b_2 is used directly.
                                    // Otherwise the binder is wrapped in c_2 under the same
                                    // interface name.
                                    accessor =
                                        if (queryLocalInterface is b_2) queryLocalInterface else c_2(
                                            binder, "com.google.android.gms.common.internal.IAccountAccessor",
                                            3
                                        )
                                }
                                val scopes = p.scopes
                                when {
                                    // Accessor and scopes are stored on the connection even when
                                    // it is not connected yet. requestService is called right away
                                    // only if it is connected.
                                    accessor != null && scopes != null -> {
                                        connection.accountAccessor = accessor
                                        connection.scopes = scopes
                                        if (connection.connected) {
                                            connection.client.requestService(accessor, scopes)
                                        }
                                    }
                                    else -> {
                                        k0_2.g(
                                            "GoogleApiManager", "Received null response from onSignInSuccess",
                                            Exception()
                                        )
                                        connection.onSignInFailure(ConnectionResult(4))
                                    }
                                }
                            }
                            else -> {
                                k0_2.g(
                                    "SignInCoordinator",
                                    "Sign-in succeeded with resolve account failure: $resolveResult",
                                    Exception()
                                )
                                p.connection.onSignInFailure(resolveResult)
                            }
                        }
                    }
                    else -> {
                        p.connection.onSignInFailure(o.k)
                    }
                }
                // This runs after each branch above that completes normally, so the sign-in client
                // is disconnected whether sign-in succeeded or failed.
                p.signInClient.disconnect()
            }
        }
    }

    /**
     * Reorders the arguments to (continuation, 1, future), so this constructor always routes
     * through the type 1 branch.
     */
    constructor(
        future: ObservableFuture<*>,
        continuation: kotlinx.coroutines.i_2<*>,
    ) : this(
        continuation,
        1,
        future
    )
}
