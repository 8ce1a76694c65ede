// Stand-in for datatransport's TransportScheduleCallback, which the scheduler is given with each event.
package A4;

public interface g_2 {
    /** Told null once the event is stored and scheduled, else the failure. */
    void a(Exception exception);
}
