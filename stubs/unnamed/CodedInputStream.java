// Stands in for the protobuf-lite runtime's input stream that the app's messages were generated
// against. The reading itself is protobuf-javalite's com.google.protobuf.CodedInputStream.
package unnamed;

import java.io.IOException;

public final class CodedInputStream {
    private final com.google.protobuf.CodedInputStream input;

    CodedInputStream(com.google.protobuf.CodedInputStream input) {
        this.input = input;
    }

    /**
     * 0 at the end of input or of the message being read.
     */
    public int readTag() throws IOException {
        return this.input.readTag();
    }

    public String readString() throws IOException {
        return this.input.readString();
    }

    public int readEnum() throws IOException {
        return this.input.readEnum();
    }

    public int readInt32() throws IOException {
        return this.input.readInt32();
    }

    /**
     * Reads a length-delimited message of the default instance's type.
     */
    public <T extends AbstractMessage<T, ?>> T readMessage(T defaultInstance, ExtensionRegistry registry) throws IOException {
        int length = this.input.readRawVarint32();
        int oldLimit = this.input.pushLimit(length);
        T message = AbstractMessage.parsePartialFrom(defaultInstance, this, registry);
        this.input.checkLastTagWas(0);
        this.input.popLimit(oldLimit);
        return message;
    }

    void checkLastTagWas(int tag) throws IOException {
        this.input.checkLastTagWas(tag);
    }

    /**
     * Copies the field whose tag was just read, tag included, to output. False for an end-group
     * tag.
     */
    @SuppressWarnings("deprecation")
    boolean skipField(int tag, com.google.protobuf.CodedOutputStream output) throws IOException {
        return this.input.skipField(tag, output);
    }
}
