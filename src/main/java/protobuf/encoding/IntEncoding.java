/*
 * Integer encoding choices for protobuf fields; DEFAULT is the only one.
 */
package protobuf.encoding;

public enum IntEncoding {
    DEFAULT
}
