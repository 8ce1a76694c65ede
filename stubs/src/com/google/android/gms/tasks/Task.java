// Stand-in for Play services' Task: the result or failure of work that ends later.
package com.google.android.gms.tasks;

public class Task {
    boolean complete;
    Object result;
    Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
