// Stand-in for Play services' TaskCompletionSource: ends its Task once, with a result or a failure.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(Object result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
            return true;
        }
    }

    public void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /**
     * A null exception is accepted here and leaves the task successful, unlike Play services,
     * which rejects null.
     */
    public boolean trySetException(Exception exception) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
            return true;
        }
    }
}
