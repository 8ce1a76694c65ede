// Stand-in for the messaging envelope whose payload field the gated helper reads.
package messaging;

public class Envelope {
    public final Payload payload;

    public Envelope(Payload payload) {
        this.payload = payload;
    }
}
