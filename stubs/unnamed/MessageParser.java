// Stands in for the protobuf-lite runtime's parser type that the app's messages were generated
// against. The messages only create and hand out one (AbstractMessage.DefaultParser).
package unnamed;

public interface MessageParser<T> {
}
