/*
 * A protobuf message type with no fields of its own. Every framework request is routed through
 * dynamicMethod by its MethodToInvoke constant. When parsed, each tag is stored in unknownFields,
 * and writing and sizing go through that set alone. A frozen default instance is shared by
 * builders, and a parser is made on first request.
 */
package unnamed;

import java.io.IOException;

/**
 * Node's child (field 2). It declares no fields of its own: whatever it holds on the wire is kept
 * as unknown fields and written back.
 */
public final class Link extends AbstractMessage<Link, Link.LinkBuilder> implements MessageOrBuilder {
    /**
     * Must exist before the static block and before any LinkBuilder, which passes it to super.
     */
    private static final Link DEFAULT_INSTANCE = new Link();
    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully built
     * parser.
     */
    private static volatile MessageParser<Link> PARSER;

    public static final class LinkBuilder extends Builder<Link, LinkBuilder> implements MessageOrBuilder {
        private LinkBuilder() {
            super(Link.DEFAULT_INSTANCE);
        }
    }

    private Link() {
    }

    static {
        // Freezes the shared default; builders copy it before changing anything.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static Link getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        switch (methodToInvoke) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new Link();
            case MethodToInvoke.NEW_BUILDER:
                return new LinkBuilder();
            case MethodToInvoke.VISIT:
                return this;
            case MethodToInvoke.MERGE_FROM_STREAM:
                CodedInputStream cis = (CodedInputStream) arg0;
                // The loop stops at end of input, tag 0, or when parseUnknownField declines a tag.
                boolean done = false;
                while (!done) {
                    try {
                        // Every tag but 0 (end of input) is unknown here.
                        int tag = cis.readTag();
                        if (tag == 0 || !parseUnknownField(tag, cis)) {
                            done = true;
                        }
                    } catch (ParseException e) {
                        // The exception is made unchecked and carries the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An IOException becomes a ParseException, so callers see one kind of
                        // failure.
                        throw new RuntimeException((new ParseException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // Results live in this; the value returned here is only the default instance.
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
            case MethodToInvoke.GET_DEFAULT_INSTANCE_OF_TYPE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                if (PARSER == null) {
                    synchronized (Link.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                // No required fields, so the message is always reported as initialized.
                return (byte) 1;
            case MethodToInvoke.MAKE_IMMUTABLE:
            case MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream cos) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        this.unknownFields.writeTo(cos);
    }

    @Override
    public final int getSerializedSize() {
        // A stored size other than -1 is reused instead of being computed again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
