// Stand-in for datatransport's SQLiteEventStore: keeps the events per backend (in memory here) and is
// the guard under which they are written.
package I1;

import B1.i_2;
import B1.j_2;
import J1.b_2;
import J1.c_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class h_2 implements c_2 {
    private final HashMap<String, List<i_2>> events = new HashMap<>();

    public synchronized void persist(j_2 transportContext, i_2 event) {
        events.computeIfAbsent(transportContext.a, k -> new ArrayList<>()).add(event);
    }

    public synchronized List<i_2> loadBatch(j_2 transportContext) {
        return new ArrayList<>(events.getOrDefault(transportContext.a, new ArrayList<>()));
    }

    @Override
    public synchronized Object r(b_2 section) {
        return section.execute();
    }
}
