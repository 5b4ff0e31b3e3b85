/*
 * Unregistration call with request code 4. It looks up a registration stored under the given key
 * by RegisterTaskCall. Feature checks use that registration's register method. An unknown key
 * gives no required features and no auto-resolve.
 */
package api.internal.calls;

import app.dispatch2.TaskSource;

import com.google.android.gms.common.Feature;

/** Call that removes a stored registration and unregisters its listener. */
public final class UnregisterTaskCall extends TaskCompletingCall {
  public final WitnessViewState.Token registrationKey;

  public UnregisterTaskCall(WitnessViewState.Token key, TaskSource taskSource) {
    super(4, taskSource);
    this.registrationKey = key;
  }

  @Override
  public final boolean autoResolves(ClientContext client) {
    ScreenInjectorBuilder registration = (ScreenInjectorBuilder) client.registrations.get(registrationKey);
    return registration == null ? false : registration.registerMethod.autoResolve;
  }

  @Override
  public final Feature[] requiredFeatures(ClientContext client) {
    ScreenInjectorBuilder registration = (ScreenInjectorBuilder) client.registrations.get(registrationKey);
    return registration == null ? null : registration.registerMethod.features;
  }

  @Override
  public final void doExecute(ClientContext client) {
    TaskSource taskSource2 = taskSource;
    // Removing the entry before unregistering means a second call with the same key finds nothing
    // and completes its task with false, so nothing is unregistered twice.
    ScreenInjectorBuilder registration = (ScreenInjectorBuilder) client.registrations.remove(registrationKey);
    if (registration != null) {
      registration.unregisterMethod.methods.unregisterCall.accept(client.apiClient, taskSource2);
      // After the unregister call, clears the holder's listener and key, so the holder no longer
      // refers to the removed registration.
      WitnessViewState holder = registration.registerMethod.holder;
      holder.listener = null;
      holder.key = null;
    } else
      taskSource2.task.setResult(Boolean.FALSE);
  }

  @Override
  public final void updateListenerState(
      ModifyIdArgs listenerMap, boolean enabled) {}
}
