// Stand-in for datatransport's SynchronizationGuard: runs a critical section exclusively.
package J1;

public interface c_2 {
    Object r(b_2 section);
}
