// Stand-in for the Play services result callback type that w0_2.F takes.
package callback;

public interface ResultCallback {
}
