// Stand-in for datatransport's TransportBackend: decorates the events it will send.
package C1;

import B1.i_2;

public interface g_2 {
    i_2 a(i_2 event);
}
