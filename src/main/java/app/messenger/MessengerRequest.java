package app.messenger;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** One call to Play services' messenger service; its task ends with the answer's data. */
public final class MessengerRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public MessengerRequest(int id, int what, Bundle data) {
        this.id = id;
        this.what = what;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + " id=" + id + "}";
    }
}
