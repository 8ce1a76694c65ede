package app.messenger;

import android.content.Context;
import android.util.Log;

import app.concurrent.NamedThreadFactory;

import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {

  public final Context appContext;
  public final ScheduledExecutorService scheduledExecutor;

  /**
   * Replaced rather than reused once it refuses a request; it is only read and swapped inside the
   * synchronized enqueue.
   */
  public RequestQueue queue = new RequestQueue(this);
  public int nextId = 1;

  public static MessengerIpcClient instance;

  public MessengerIpcClient(Context context, ScheduledExecutorService executorService) {
    this.scheduledExecutor = executorService;
    // Keeps the application context so the shared instance does not hold on to an Activity.
    this.appContext = context.getApplicationContext();
  }

  /** Returns the shared client, creating it with a single-thread scheduled executor on first use. */
  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      zze.zza();
      instance = new MessengerIpcClient(
          context,
          Executors.unconfigurableScheduledExecutorService(
              Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  /**
   * Queues the request, starting a new queue when the current one does not take it, and returns
   * the request's task.
   */
  public final synchronized Task enqueue(MessengerRequest request) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
    }
    // A refused offer means this queue takes no more work, so a fresh queue gets the request; that
    // second offer's result is not checked.
    if (!queue.offer(request)) {
      queue = new RequestQueue(this);
      queue.offer(request);
    }
    return request.taskSource.getTask();
  }
}
