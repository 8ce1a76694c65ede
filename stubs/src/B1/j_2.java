// Stand-in for datatransport's TransportContext: the backend an event goes to.
package B1;

public final class j_2 {
    public final String a;

    public j_2(String backendName) {
        this.a = backendName;
    }
}
