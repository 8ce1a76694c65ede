// Stand-in for DefaultScheduler's critical section: stores the event and schedules its upload.
package G1;

import B1.i_2;
import B1.j_2;

public final class b_2 implements J1.b_2 {
    private final c_2 scheduler;
    private final j_2 transportContext;
    private final i_2 event;

    // kind selects the lambda R8 merged here; 0, the only one used, is this one.
    public b_2(c_2 scheduler, j_2 transportContext, i_2 event, int kind) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        scheduler.d.persist(transportContext, event);
        scheduler.b.schedule(transportContext, 1);
        return null;
    }
}
