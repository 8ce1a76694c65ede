// Stand-in for the runtime's lookup of a process state by its char code.
package process;

public class ProcessStates {
    public static ProcessState of(char code) {
        return code == ProcessState.UNINITIALIZED.code ? ProcessState.UNINITIALIZED : new ProcessState(code);
    }
}
