// Stands in for the protobuf-lite runtime's exception for a message missing a required field,
// which the app's messages were generated against. Their writeTo declares it; none of them has a
// required field.
package unnamed;

public class UninitializedException extends RuntimeException {
}
