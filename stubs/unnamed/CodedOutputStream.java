// Stands in for the protobuf-lite runtime's output stream that the app's messages were generated
// against. The writing itself is protobuf-javalite's com.google.protobuf.CodedOutputStream.
package unnamed;

import java.io.IOException;

public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream output;

    /**
     * Thrown when the bytes do not fit the output.
     */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(Throwable cause) {
            super(cause);
        }
    }

    CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
        this.output = output;
    }

    public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
        try {
            this.output.writeString(fieldNumber, value);
        } catch (IOException e) {
            // Any IOException from the wrapped stream becomes OutOfSpaceException in this stub,
            // while protobuf's CodedOutputStream throws OutOfSpaceException only when a fixed-size
            // buffer runs out of room and passes other stream errors through unchanged.
            throw new OutOfSpaceException(e);
        }
    }

    public void writeInt32(int fieldNumber, int value) throws OutOfSpaceException {
        try {
            this.output.writeInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public void writeEnum(int fieldNumber, int value) throws OutOfSpaceException {
        try {
            this.output.writeEnum(fieldNumber, value);
        } catch (IOException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public void writeMessage(int fieldNumber, AbstractMessage<?, ?> value) throws OutOfSpaceException, UninitializedException {
        try {
            this.output.writeTag(fieldNumber, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
            this.output.writeUInt32NoTag(value.getSerializedSize());
        } catch (IOException e) {
            throw new OutOfSpaceException(e);
        }
        value.writeTo(this);
    }

    void writeRawBytes(byte[] value) throws OutOfSpaceException {
        try {
            this.output.writeRawBytes(value);
        } catch (IOException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeEnumSize(fieldNumber, value);
    }

    public static int computeMessageSize(int fieldNumber, AbstractMessage<?, ?> value) {
        int size = value.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
