// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package J1;

public interface b_2 {
    Object execute();
}
