/*
 * Label is a message holding one string, text, serialized as field 1. Its dynamicMethod switch,
 * keyed through LabelOrdinalMap, answers the base class's generic requests. These are new
 * instances, the shared immutable default, builders, merging through a Visitor, parsing from a
 * CodedInputStream, and a lazily created parser. writeTo and getSerializedSize must agree on which
 * fields they emit, because the size is cached after the first computation.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Label extends AbstractMessage<Label, Label.LabelBuilder> implements MessageOrBuilder {
    private static final Label DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request and shared afterwards; it is volatile so the
     * double-checked lock in dynamicMethod publishes it fully.
     */
    private static volatile MessageParser<Label> PARSER;
    /**
     * Empty counts as unset: writeTo skips it and the Visitor merge treats it as absent.
     */
    private String text = "";

    public static final class LabelBuilder extends Builder<Label, LabelBuilder> implements MessageOrBuilder {
        /**
         * Private, so a LabelBuilder comes only from dynamicMethod's NEW_BUILDER case; it declares
         * no setters.
         */
        private LabelBuilder() {
            super(Label.DEFAULT_INSTANCE);
        }
    }

    private Label() {
    }

    static {
        DEFAULT_INSTANCE = new Label();
        // Freezes the shared default before any caller sees it; for Label this case changes no
        // field.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Label parseFrom(ByteString input) throws ParseException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int readTag;
        switch (LabelOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Label();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new LabelBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Label label = (Label) arg1;
                // The Visitor gets each side's presence, meaning non-empty text, plus its value;
                // the result replaces this.text and this instance is returned.
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !label.text.isEmpty(), label.text);
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                if (((ExtensionRegistry) arg1) == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        readTag = codedInputStream.readTag();
                        // Tag 10 is field 1 length-delimited (1 << 3 | 2 = 10), as writeString(1,
                        // ...) emits it; a repeated field 1 overwrites, so the last one read wins.
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.text = codedInputStream.readString();
                                break;
                            default:
                                // Other tags go to parseUnknownField; a false result ends the loop
                                // as if the input had run out.
                                if (parseUnknownField(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new ParseException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking: once PARSER exists no lock is taken, and the inner check
                // keeps two racing threads from creating two parsers.
                if (PARSER == null) {
                    synchronized (Label.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        if (!this.text.isEmpty()) {
            codedOutputStream.writeString(1, this.text);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed. The cached total must match what writeTo() writes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.text.isEmpty()) {
            // Example: text of two one-byte characters costs 1 tag byte, 1 length byte and 2 data
            // bytes, so 4 before unknown fields are added.
            size = CodedOutputStream.computeStringSize(1, this.text) + 0;
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
