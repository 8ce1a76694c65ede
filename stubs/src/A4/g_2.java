// Stand-in for datatransport's TransportScheduleCallback, which the scheduler is given with each event.
package A4;

public interface g_2 {
}
