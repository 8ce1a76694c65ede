// Stand-in for the messaging payload type that an Envelope carries.
package messaging;

public class Payload {
}
