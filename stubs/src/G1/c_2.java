// Stand-in for datatransport's DefaultScheduler: its work scheduler, backends, event store and guard.
package G1;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import I1.h_2;
import java.util.logging.Logger;

public final class c_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public final WorkScheduler b;
    public final BackendRegistry c;
    public final h_2 d;
    public final J1.c_2 e;

    /**
     * Takes no executor and schedules nothing itself, unlike datatransport's DefaultScheduler.
     */
    public c_2(WorkScheduler workScheduler, BackendRegistry backendRegistry, h_2 eventStore, J1.c_2 guard) {
        this.b = workScheduler;
        this.c = backendRegistry;
        this.d = eventStore;
        this.e = guard;
    }
}
