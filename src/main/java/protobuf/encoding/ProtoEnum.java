package protobuf.encoding;

/** An enum written by its own protobuf number rather than its ordinal. */
public interface ProtoEnum {
    int getNumber();
}
