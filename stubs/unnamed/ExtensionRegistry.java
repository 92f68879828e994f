// Stands in for the protobuf-lite runtime's extension registry that the app's messages were
// generated against. The messages only require one to be passed; none of them has extensions.
package unnamed;

public final class ExtensionRegistry {
}
