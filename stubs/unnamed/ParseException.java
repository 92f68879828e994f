// Stands in for the protobuf-lite runtime's exception for bytes that are not a valid message,
// which the app's messages were generated against.
package unnamed;

import java.io.IOException;

public class ParseException extends IOException {
    private AbstractMessage<?, ?> unfinishedMessage;

    public ParseException(String message) {
        super(message);
    }

    /**
     * Records the message read so far and returns this exception.
     */
    public ParseException setUnfinishedMessage(AbstractMessage<?, ?> unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }
}
