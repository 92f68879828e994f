/*
 * Wrapper is a message with an int32 value as field 1 and a nested Node child as field 2, so it
 * sits one level above Node, which in turn holds a Link. newBuilder() hands out a builder whose
 * setters copy-on-write and call the private setters; getValue() and getChild() read the result,
 * and getChild() never returns null. dynamicMethod, routed through WrapperOrdinalMap, provides
 * instances, builders, Visitor merges, stream parsing and a lazily created shared parser. writeTo
 * and getSerializedSize both leave out a zero value and a null child, and the size is cached once
 * computed.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Wrapper extends AbstractMessage<Wrapper, Wrapper.WrapperBuilder> implements MessageOrBuilder {
    private static final Wrapper DEFAULT_INSTANCE;
    private static volatile MessageParser<Wrapper> PARSER;
    /**
     * Null until set or parsed; getChild() falls back to Node's default instance, and field 2 is
     * not written.
     */
    private Node child;
    /**
     * Zero is the unset value for writing and merging.
     */
    private int value;

    public static final class WrapperBuilder extends Builder<Wrapper, WrapperBuilder> implements MessageOrBuilder {
        /**
         * Private; reached through newBuilder() or dynamicMethod's NEW_BUILDER case.
         */
        private WrapperBuilder() {
            super(Wrapper.DEFAULT_INSTANCE);
        }

        public final WrapperBuilder setValue(int value) {
            // Both call copyOnWrite() before writing via instance. Keep that order in new setters.
            copyOnWrite();
            this.instance.setValue(value);
            return this;
        }

        public final WrapperBuilder setChild(Node child) {
            copyOnWrite();
            // Passing null throws NullPointerException from Wrapper.setChild after copyOnWrite has
            // run.
            this.instance.setChild(child);
            return this;
        }
    }

    private Wrapper() {
    }

    static {
        DEFAULT_INSTANCE = new Wrapper();
        // Frozen before first use; this case changes no field of Wrapper.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static WrapperBuilder newBuilder() {
        AbstractMessage defaultInstance = DEFAULT_INSTANCE;
        // A fresh builder from NEW_BUILDER is merged with the all-unset default, so value starts
        // at 0 and child at null.
        Builder builder = (Builder) defaultInstance.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(defaultInstance);
        return (WrapperBuilder) builder;
    }

    public static Wrapper parseFrom(ByteString input) throws ParseException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    private final void setValue(int value) {
        this.value = value;
    }

    private final void setChild(Node child) {
        // Null is refused, keeping any earlier child.
        if (child == null) {
            throw new NullPointerException();
        }
        this.child = child;
    }

    public final int getValue() {
        return this.value;
    }

    public final Node getChild() {
        return this.child == null ? Node.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int readTag;
        // method is a MethodToInvoke constant, translated by WrapperOrdinalMap. Unmapped values
        // throw.
        switch (WrapperOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Wrapper();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new WrapperBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Wrapper wrapper = (Wrapper) arg1;
                // An explicit 0 counts as absent for the Visitor, the same as a value never set.
                this.value = visitor.visitInt(this.value != 0, this.value, wrapper.value != 0, wrapper.value);
                this.child = visitor.visitObject(this.child, wrapper.child);
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        readTag = codedInputStream.readTag();
                        // Tag 8 is field 1 as a varint (1 << 3 | 0 = 8); tag 18 is field 2
                        // length-delimited (2 << 3 | 2 = 18); tag 0 stops the loop.
                        switch (readTag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                this.value = codedInputStream.readInt32();
                                continue;
                            case 18:
                                Node.NodeBuilder toBuilder = null;
                                // A child already read from an earlier field 2 is copied to a
                                // builder first, so the next one read is merged onto it rather
                                // than replacing it.
                                if (this.child != null) {
                                    AbstractMessage childMessage = this.child;
                                    Builder childBuilder = (Builder) childMessage.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                                    childBuilder.mergeFrom(childMessage);
                                    toBuilder = (Node.NodeBuilder) childBuilder;
                                }
                                // Node's default instance is the prototype for the nested parse,
                                // and the registry is forwarded to it.
                                this.child = codedInputStream.readMessage(Node.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.mergeFrom(this.child);
                                this.child = toBuilder.buildPartial();
                                break;
                            default:
                                // Unknown tags go to parseUnknownField; a false result ends
                                // parsing as if the input had run out.
                                if (parseUnknownField(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                continue;
                        }
                    } catch (ParseException e) {
                        // Errors leave as unchecked RuntimeException. IOException is wrapped in
                        // ParseException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new ParseException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile PARSER: once it exists callers skip the
                // lock, and only one parser is created.
                if (PARSER == null) {
                    synchronized (Wrapper.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                // The same 1 for every Wrapper, whatever its fields.
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        // Write order: field 1, field 2, unknownFields. getSerializedSize() must sum the same.
        if (this.value != 0) {
            codedOutputStream.writeInt32(1, this.value);
        }
        if (this.child != null) {
            codedOutputStream.writeMessage(2, this.child == null ? Node.getDefaultInstance() : this.child);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 flags an uncomputed size. It is cached in memoizedSerializedSize once counted.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.value != 0) {
            // Example: value 5 takes 1 tag byte and 1 varint byte, so 2.
            size = CodedOutputStream.computeInt32Size(1, this.value) + 0;
        }
        if (this.child != null) {
            // Counts the child's own size plus its tag and length prefix; a Node child of 130
            // bytes needs a 2-byte length, so it adds 133 bytes.
            size += CodedOutputStream.computeMessageSize(2, this.child == null ? Node.getDefaultInstance() : this.child);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
