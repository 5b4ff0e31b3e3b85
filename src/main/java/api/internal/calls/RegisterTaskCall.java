/*
 * Registration call with request code 3. It runs the registration's register method against the
 * client's API client with this task source. It then records the registration in the client's map
 * under the holder's key. Required features and auto-resolve come from that register method.
 */
package api.internal.calls;

import app.dispatch2.TaskSource;

import com.google.android.gms.common.Feature;

/** Call that registers a listener and stores the registration for later removal. */
public final class RegisterTaskCall extends TaskCompletingCall {
  public final ScreenInjectorBuilder registration;

  public RegisterTaskCall(
      ScreenInjectorBuilder registration, TaskSource taskSource) {
    super(3, taskSource);
    this.registration = registration;
  }

  @Override
  public final boolean autoResolves(ClientContext client) {
    return registration.registerMethod.autoResolve;
  }

  @Override
  public final Feature[] requiredFeatures(ClientContext client) {
    return registration.registerMethod.features;
  }

  @Override
  public final void doExecute(ClientContext client) {
    DistributionDao2 distributionDao2 = registration.registerMethod;

    // Register the entity.
    distributionDao2.methods.registerCall.accept(client.apiClient, taskSource);

    // Store the info internally for unregistration later.
    WitnessViewState.Token key = registration.registerMethod.holder.key;
    // With a null key nothing is stored, so a later UnregisterTaskCall cannot find this
    // registration.
    if (key != null)
      client.registrations.put(key, registration);
  }

  /**
   * Leaves the listener map untouched for registrations.
   */
  @Override
  public final void updateListenerState(ModifyIdArgs listenerMap, boolean enabled) {}
}
