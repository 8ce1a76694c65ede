/*
 * Every method that touches the shared state runs under this object's lock. The first call to
 * offer queues the request and starts the bind. onServiceConnected then drains the queue through
 * send, which moves each request from waiting to sent before it goes out. Replies reach answer on
 * the main thread through replies and are matched by the id carried in arg1. close is the only way
 * into the final state: it unbinds and fails everything held in both collections.
 */
package app.messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * One connection to Play services' messenger service. Requests wait until the service is bound,
 * then go out with their id; each answer ends the request with that id. Once the connection fails
 * every request still open fails with the reason, and the queue takes no more.
 */
public final class RequestQueue implements ServiceConnection {
    /**
     * The state only moves forward: NEW to BINDING on the first offer, BINDING to CONNECTED once
     * bound, and BINDING or CONNECTED to CLOSED, which nothing leaves.
     */
    static final int NEW = 0;
    static final int BINDING = 1;
    static final int CONNECTED = 2;
    static final int CLOSED = 3;

    public final MessengerIpcClient client;
    final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), this::answer));
    final ArrayDeque<MessengerRequest> waiting = new ArrayDeque<>();
    /**
     * Holds the requests already handed to the service, by id; a second request with the same id
     * takes the first one's place here.
     */
    final SparseArray<MessengerRequest> sent = new SparseArray<>();
    Messenger service;
    int state = NEW;

    public RequestQueue(MessengerIpcClient client) {
        this.client = client;
    }

    /** Takes the request unless this connection has already failed. */
    public synchronized boolean offer(MessengerRequest request) {
        if (state == CLOSED) {
            return false;
        }
        waiting.add(request);
        if (state == NEW) {
            state = BINDING;
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
            // A refused bind fails the request just queued through close, yet offer still returns
            // true since the request was taken.
            if (!client.appContext.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                close("Unable to bind to service");
            }
        } else if (state == CONNECTED) {
            send();
        }
        return true;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            close("Null service connection");
            return;
        }
        service = new Messenger(binder);
        state = CONNECTED;
        send();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        close("Service disconnected");
    }

    /**
     * Callers hold the lock. A RemoteException closes the queue, which also fails the request just
     * put in sent and empties waiting, so the loop ends.
     */
    void send() {
        while (!waiting.isEmpty()) {
            MessengerRequest request = waiting.poll();
            sent.put(request.id, request);
            Message message = Message.obtain(null, request.what, request.id, 0);
            message.replyTo = replies;
            Bundle data = new Bundle();
            data.putBundle("data", request.data);
            message.setData(data);
            try {
                service.send(message);
            } catch (RemoteException e) {
                close(e.getMessage());
            }
        }
    }

    /**
     * Returning true marks the message as handled; an id not in sent, such as one already failed
     * by close, is ignored.
     */
    synchronized boolean answer(Message message) {
        MessengerRequest request = sent.get(message.arg1);
        if (request != null) {
            sent.remove(message.arg1);
            request.taskSource.trySetResult(message.getData().getBundle("data"));
        }
        return true;
    }

    void close(String reason) {
        if (state == CLOSED) {
            return;
        }
        // Android asks for the unbind even when bindService refused.
        client.appContext.unbindService(this);
        state = CLOSED;
        IOException failure = new IOException(reason);
        for (MessengerRequest request : waiting) {
            request.taskSource.trySetException(failure);
        }
        for (int i = 0; i < sent.size(); i++) {
            sent.valueAt(i).taskSource.trySetException(failure);
        }
        waiting.clear();
        sent.clear();
    }
}
