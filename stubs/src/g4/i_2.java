// Stand-in for the library exception that PayloadMessage extends: it carries its message.
package g4;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
