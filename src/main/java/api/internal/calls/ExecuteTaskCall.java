/*
 * Wraps a prebuilt FeatureCall so it can be dispatched against a ClientContext, with its outcome
 * delivered through a TaskSource. The FeatureCall supplies the required features and the
 * auto-resolve flag. execute runs the call's listener with the client's API client and the task
 * source. Failures are turned into exceptions set on that same task source.
 */
package api.internal.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.dispatch2.TaskSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import interop.InteropUtils;

/**
 * Call that runs a built FeatureCall against a client and completes a TaskSource.
 */
public final class ExecuteTaskCall extends RemoteCallBase {
  public final FeatureCall request;
  public final InteropUtils executor;
  public final TaskSource taskSource;

  public ExecuteTaskCall(
      int requestCode, FeatureCall request, TaskSource taskSource, InteropUtils executor) {
    super(requestCode);
    this.taskSource = taskSource;
    this.request = request;
    this.executor = executor;
    // Request code 2 marks a best-effort write, so pairing it with auto-resolve is rejected when
    // the call is built, before any dispatch.
    if (requestCode == 2 && request.autoResolve) {
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should "
          + "auto-resolve missing features.");
    }
  }

  @Override
  public final boolean autoResolves(ClientContext context) {
    return request.autoResolve;
  }

  @Override
  public final Feature[] requiredFeatures(ClientContext context) {
    return request.features;
  }

  @Override
  public final void execute(ClientContext context) throws DeadObjectException {
    // DeadObjectException extends RemoteException, so it is caught first and escapes without
    // completing the task. Any other RemoteException becomes a status-19 failure, and runtime
    // errors fail the task directly.
    try {
      request.executor.listener.accept(context.apiClient, taskSource);
    } catch (DeadObjectException e) {
      // A dead connection is left to the caller.
      throw e;
    } catch (RemoteException e) {
      failWith(RemoteCallDispatcher.statusFromRemoteException(e));
    } catch (RuntimeException e) {
      taskSource.setException(e);
    }
  }


  @Override
  public final void failWith(Status status) {
    // A status whose m is set becomes a ResolvableApiException; any other status becomes a plain
    // ApiException.
    taskSource.setException(status.m != null ? new ResolvableApiException(status) : new ApiException(status));
  }

  @Override
  public final void failWithException(Exception exception) {
    taskSource.setException(exception);
  }

  @Override
  public final void updateListenerState(
      ModifyIdArgs listenerMap, boolean enabled) {
    // Records the task source with its enabled flag, then attaches a completion listener built
    // from the map and that same task source.
    listenerMap.tasks.put(taskSource, Boolean.valueOf(enabled));
    TaskSource token = taskSource;
    token.task.addCompletionListener(new androidx.compose.material.ripple.f_2(4, listenerMap, token, false));
  }
}
