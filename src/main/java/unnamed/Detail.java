/*
 * A protobuf message type with no declared fields. dynamicMethod answers every framework request
 * by its MethodToInvoke constant. Parsing keeps each tag as an unknown field, and writeTo and
 * getSerializedSize use only those fields. The default instance is frozen once in the static
 * block, and the parser is created lazily.
 */
package unnamed;

import java.io.IOException;

/**
 * SnapshotEntry's detail (field 1). It declares no fields of its own: whatever it holds on the wire is kept
 * as unknown fields and written back.
 */
public final class Detail extends AbstractMessage<Detail, Detail.DetailBuilder> implements MessageOrBuilder {
    /**
     * Created before the static block runs, so that block and every DetailBuilder can use it.
     */
    private static final Detail DEFAULT_INSTANCE = new Detail();
    /**
     * Volatile so that the double-checked lock in GET_PARSER publishes the finished parser to
     * other threads.
     */
    private static volatile MessageParser<Detail> PARSER;

    public static final class DetailBuilder extends Builder<Detail, DetailBuilder> implements MessageOrBuilder {
        private DetailBuilder() {
            super(Detail.DEFAULT_INSTANCE);
        }
    }

    private Detail() {
    }

    static {
        // Freezes the shared default so builders copy it before writing.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static Detail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        switch (methodToInvoke) {
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return new Detail();
            case MethodToInvoke.NEW_BUILDER:
                return new DetailBuilder();
            case MethodToInvoke.VISIT:
                return this;
            case MethodToInvoke.MERGE_FROM_STREAM:
                CodedInputStream cis = (CodedInputStream) arg0;
                // The loop ends on tag 0 or when parseUnknownField returns false.
                boolean done = false;
                while (!done) {
                    try {
                        // Every tag but 0 (end of input) is unknown here.
                        int tag = cis.readTag();
                        if (tag == 0 || !parseUnknownField(tag, cis)) {
                            done = true;
                        }
                    } catch (ParseException e) {
                        // A parse error escapes as an unchecked exception and carries this partly
                        // read message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // An I/O error is first turned into a ParseException, so both kinds of
                        // failure reach the caller the same way.
                        throw new RuntimeException((new ParseException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // Parsed data stays in this; the value returned is only the default instance.
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
            case MethodToInvoke.GET_DEFAULT_INSTANCE_OF_TYPE:
                return DEFAULT_INSTANCE;
            case MethodToInvoke.GET_PARSER:
                if (PARSER == null) {
                    synchronized (Detail.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                // With no required fields, the message always counts as initialized.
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
        // -1 means the size is not yet known; after the first call the stored size is returned.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
