// Stands in for the protobuf-lite runtime's interface shared by messages and their builders,
// which the app's messages were generated against.
package unnamed;

public interface MessageOrBuilder {
}
