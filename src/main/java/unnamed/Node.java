/*
 * Node is a message with a string text as field 1 and a nested Link message child as field 2.
 * dynamicMethod, routed through NodeOrdinalMap, serves the base class by creating instances and
 * builders, merging through a Visitor, parsing a CodedInputStream, and lazily creating one shared
 * parser. When parsing meets field 2 more than once, the newly read child is merged onto the
 * earlier one instead of replacing it. writeTo and getSerializedSize cover the same fields in the
 * same order.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Node extends AbstractMessage<Node, Node.NodeBuilder> implements MessageOrBuilder {
    private static final Node DEFAULT_INSTANCE;
    private static volatile MessageParser<Node> PARSER;
    /**
     * Null means no child was set or read; getChild() then returns Link's default instance, and
     * writeTo and getSerializedSize skip field 2.
     */
    private Link child;
    /**
     * Empty means unset: it is not written and is treated as absent when merging.
     */
    private String text = "";

    public static final class NodeBuilder extends Builder<Node, NodeBuilder> implements MessageOrBuilder {
        /**
         * Private; reached only through dynamicMethod's NEW_BUILDER case, and it declares no
         * setters.
         */
        private NodeBuilder() {
            super(Node.DEFAULT_INSTANCE);
        }
    }

    private Node() {
    }

    static {
        DEFAULT_INSTANCE = new Node();
        // The default is made immutable before first use; MAKE_IMMUTABLE here changes no field, so
        // the unknown-field set is frozen separately.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static Node getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Node parseFrom(ByteString input) throws ParseException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public final Link getChild() {
        // Never returns null, so callers can chain getters on the child without checking.
        return this.child == null ? Link.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int readTag;
        // A 1-based MethodToInvoke constant, mapped by NodeOrdinalMap. Unmapped values throw.
        switch (NodeOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Node();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new NodeBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Node node = (Node) arg1;
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !node.text.isEmpty(), node.text);
                // visitObject is handed both children, either possibly null; its result becomes
                // this.child.
                this.child = visitor.visitObject(this.child, node.child);
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                // Rejected before the first tag is read, even when the input holds no field 2.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        readTag = codedInputStream.readTag();
                        // Tags follow field number << 3 | wire type: 10 is field 1 and 18 is field
                        // 2 (2 << 3 | 2), both length-delimited; tag 0 ends the loop.
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.text = codedInputStream.readString();
                                break;
                            case 18:
                                Link.LinkBuilder toBuilder = null;
                                // A child from an earlier field 2 is copied into a builder first,
                                // so the one about to be read can be merged onto it.
                                if (this.child != null) {
                                    AbstractMessage childMessage = this.child;
                                    Builder childBuilder = (Builder) childMessage.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                                    childBuilder.mergeFrom(childMessage);
                                    toBuilder = (Link.LinkBuilder) childBuilder;
                                }
                                // Link's default instance serves as the prototype for the nested
                                // parse, and the registry is passed on to it.
                                this.child = codedInputStream.readMessage(Link.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.mergeFrom(this.child);
                                // buildPartial gives the merged child without an initialization
                                // check.
                                this.child = toBuilder.buildPartial();
                                break;
                            default:
                                // Unrecognized tags go to parseUnknownField; a false result stops
                                // the loop as if the input had ended.
                                if (parseUnknownField(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (ParseException e) {
                        // Failures surface as unchecked RuntimeException. IOException is wrapped
                        // in ParseException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new ParseException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile PARSER, so at most one parser is created
                // even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (Node.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                // The same answer for every Node, whatever its fields.
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        // Order: text, child, unknownFields. getSerializedSize() must count exactly these.
        if (!this.text.isEmpty()) {
            codedOutputStream.writeString(1, this.text);
        }
        if (this.child != null) {
            codedOutputStream.writeMessage(2, this.child == null ? Link.getDefaultInstance() : this.child);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not computed. The total is cached in memoizedSerializedSize.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.text.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, this.text) + 0;
        }
        if (this.child != null) {
            // Example: a child whose own encoding is 3 bytes adds 1 tag byte, 1 length byte and
            // those 3 bytes, 5 in total.
            size += CodedOutputStream.computeMessageSize(2, this.child == null ? Link.getDefaultInstance() : this.child);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
