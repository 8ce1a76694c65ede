// Stand-in for the runtime process state (R8 names process.ProcessState and r3.ProcessState), keyed by a char.
package process;

public class ProcessState {
    public static final ProcessState UNINITIALIZED = new ProcessState('\0');

    public final char code;

    public ProcessState(char code) {
        this.code = code;
    }
}
