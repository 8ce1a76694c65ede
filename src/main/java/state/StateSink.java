package state;

/** Takes the newest value of a state. */
public interface StateSink {
    void setValue(Object value);
}
