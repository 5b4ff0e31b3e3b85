/*
 * Base for calls whose outcome goes to a TaskSource. Subclasses implement doExecute, and execute
 * converts each thrown failure into an exception on that task source. Unlike ExecuteTaskCall,
 * failWith always uses a plain ApiException.
 */
package api.internal.calls;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.dispatch2.TaskSource;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A call which completes a TaskSource.
 */
public abstract class TaskCompletingCall extends RemoteCallBase {
  public final TaskSource taskSource;

  public TaskCompletingCall(int requestCode, TaskSource taskSource) {
    super(requestCode);
    this.taskSource = taskSource;
  }

  public abstract void doExecute(ClientContext client) throws RemoteException;

  @Override
  public final void failWith(Status status) {
    ApiException exception = new ApiException(status);
    taskSource.setException(exception);
  }

  @Override
  public final void failWithException(Exception exception) {
    taskSource.setException(exception);
  }

  @Override
  public final void execute(ClientContext context) throws DeadObjectException {
    // A DeadObjectException first fails the task with a status-19 error and is then rethrown, so
    // the caller still sees the dead connection. Its catch must come before the RemoteException
    // catch because it is a subclass.
    try {
      doExecute(context);
    } catch (DeadObjectException e) {
      failWith(RemoteCallDispatcher.statusFromRemoteException(e));
      throw e;
    } catch (RemoteException e) {
      failWith(RemoteCallDispatcher.statusFromRemoteException(e));
    } catch (RuntimeException e) {
      taskSource.setException(e);
    }
  }
}
