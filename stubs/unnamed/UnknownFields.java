// Stands in for the protobuf-lite runtime's set of unknown fields that the app's messages were
// generated against: the raw bytes of fields a message does not know, written back as read.
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class UnknownFields {
    private ByteString bytes = ByteString.EMPTY;
    private boolean isMutable = true;

    public void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * Keeps the field whose tag was just read. False for an end-group tag.
     */
    boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        ByteString.Output field = ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(field);
        boolean more = input.skipField(tag, output);
        output.flush();
        this.bytes = this.bytes.concat(field.toByteString());
        return more;
    }

    static UnknownFields concat(UnknownFields first, UnknownFields second) {
        UnknownFields result = new UnknownFields();
        result.bytes = first.bytes.concat(second.bytes);
        return result;
    }

    public void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException {
        output.writeRawBytes(this.bytes.toByteArray());
    }

    public int getSerializedSize() {
        return this.bytes.size();
    }
}
